/*
 * Passes Aria's download callbacks for CheckSecurityActivity on to that activity. setListener must
 * be called first, with that activity, because obj is lateinit and the cast accepts no other type.
 * Only onTaskRunning is handled.
 */
package com.welveno.wifi.ui.wifi.activity

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

class `CheckSecurityActivity$$DownloadListenerProxy` :
    AptNormalTaskListener<DownloadTask>() {
    override fun setListener(obj: Any) {
        this.obj = obj as CheckSecurityActivity
    }

    /**
     * Only running updates are forwarded, to the activity's download handler.
     */
    override fun onTaskRunning(task: DownloadTask) {
        obj.onDownloadTaskRunning(task)
    }

    private lateinit var obj: CheckSecurityActivity
}
