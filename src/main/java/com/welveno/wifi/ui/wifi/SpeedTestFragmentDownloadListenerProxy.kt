/*
 * Forwards Aria's running download-task callback to SpeedTestFragment.onDownloadTaskRunning.
 * setListener must run before onTaskRunning, because obj is lateinit, and it casts its argument to
 * SpeedTestFragment.
 */
package com.welveno.wifi.ui.wifi

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

class `SpeedTestFragment$$DownloadListenerProxy` :
    AptNormalTaskListener<DownloadTask>() {
    override fun setListener(obj: Any) {
        this.obj = obj as SpeedTestFragment
    }

    override fun onTaskRunning(task: DownloadTask) {
        obj.onDownloadTaskRunning(task)
    }

    private lateinit var obj: SpeedTestFragment
}
