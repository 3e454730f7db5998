/*
 * Forwards Aria's running upload-task callback to SpeedTestFragment.onUploadTaskRunning.
 * setListener must come first, because obj is lateinit, and it casts its argument to
 * SpeedTestFragment.
 */
package com.welveno.wifi.ui.wifi

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.UploadTask

class `SpeedTestFragment$$UploadListenerProxy` :
    AptNormalTaskListener<UploadTask>() {
    override fun setListener(obj: Any) {
        this.obj = obj as SpeedTestFragment
    }

    override fun onTaskRunning(task: UploadTask) {
        obj.onUploadTaskRunning(task)
    }

    private lateinit var obj: SpeedTestFragment
}
