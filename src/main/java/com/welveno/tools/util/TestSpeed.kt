/*
 * Runs the test as one eagerly created singleton whose fields describe the single step in
 * progress. startTestSpeed launches a main-thread coroutine that writes the upload file and
 * measures latency on IO, and then begin starts the download. Aria's running and end events, or
 * the timeout, lead to end, which records the average and begins the upload; the upload's end
 * reports 9. Events whose task id is not the current one are ignored, which drops other Aria tasks
 * and those of a stopped test. stopTestSpeed clears the job, the task, the timeout and the
 * callback, so nothing more is reported.
 */
package com.welveno.tools.util

import android.os.Handler
import android.os.Looper
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.common.HttpOption
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.arialyy.aria.core.task.UploadTask
import com.arialyy.aria.core.upload.UploadTaskListener
import com.welveno.base.data.net.HostSetting
import com.welveno.base.util.Utils
import com.welveno.tools.model.TestSpeedBean
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.FileDownloader

/**
 * The network speed test: the latency to the speed-test host, then a download from it and an
 * upload to it as Aria tasks, so every registered Aria listener sees them run, each for MAX_TIME
 * at most. Every step reaches the callback on the main thread as (what was measured so far, type):
 * 8 latency, 7 latency failed; 1 a download sample, 2 download done, 3 download failed;
 * 4 an upload sample, 5 upload done, 6 upload failed; 9 the test is over.
 * A sample is the task's speed at each Aria running report, and its average speed at the end.
 */
class TestSpeed private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private val app get() = Utils.getApp()
    private val upload get() = File(app.cacheDir, "speed_test_upload")
    private var job: Job? = null
    private var bean = TestSpeedBean()
    private var callback: ((TestSpeedBean, Int) -> Unit)? = null

    /** The step that runs: its Aria task (-1 for none), sample type, start and bytes moved. */
    private var taskId = -1L
    private var type = 1
    private var start = 0L
    private var moved = 0L
    /**
     * Reads taskId and moved when it fires, so a step cut off at MAX_TIME ends with its progress
     * so far and counts as done if any bytes moved.
     */
    private val timeout = Runnable { end(taskId, moved) }

    private inner class Downloads : AptNormalTaskListener<DownloadTask>(), DownloadTaskListener {
        override fun onTaskRunning(task: DownloadTask) = running(task.entity.id, task.speed, task.currentProgress)

        override fun onTaskComplete(task: DownloadTask) = end(task.entity.id, task.fileSize)

        override fun onTaskFail(task: DownloadTask, e: Exception?) = end(task.entity.id, 0)
    }

    private inner class Uploads : AptNormalTaskListener<UploadTask>(), UploadTaskListener {
        override fun onTaskRunning(task: UploadTask) = running(task.entity.id, task.speed, task.currentProgress)

        override fun onTaskComplete(task: UploadTask) = end(task.entity.id, task.fileSize)

        // Aria 3.8.16 fails each finished HTTP upload when it finds no blocks to merge; the
        // server's answer (not Aria's note of a refused one) shows that the file arrived.
        override fun onTaskFail(task: UploadTask, e: Exception?) = end(task.entity.id,
            if (task.entity.responseStr.orEmpty().run { isNotEmpty() && !startsWith("response msg") }) task.fileSize else 0)
    }

    /**
     * Runs once with the singleton, and sets up Aria before the listeners are registered.
     */
    init {
        Aria.get(app)
        Aria.download(Downloads()).register()
        Aria.upload(Uploads()).register()
    }

    /**
     * Starts a test, stopping the one that runs.
     */
    fun startTestSpeed(callback: (TestSpeedBean, Int) -> Unit) {
        stopTestSpeed()
        this.callback = callback
        bean = TestSpeedBean()
        job = CoroutineScope(Dispatchers.Main).launch {
            val delay = withContext(Dispatchers.IO) {
                // The file holds UPLOAD_SIZE zero bytes and is rewritten for each test.
                upload.writeBytes(ByteArray(UPLOAD_SIZE))
                WifiUtils.probe(HOST)
            }
            // A failed probe leaves netDelay at 0 and reports 7.
            bean.netDelay = delay ?: 0
            report(if (delay == null) 7 else 8)
            begin(1, FileDownloader.download(app, "https://$HOST/download_test", "speed_test"))
        }
    }

    fun stopTestSpeed() {
        job?.cancel()
        cancelTask()
        // Reset so that late events of the cancelled task fail the id check.
        taskId = -1
        handler.removeCallbacks(timeout)
        callback = null
    }

    private fun cancelTask() {
        if (taskId == -1L) return
        // type tells which Aria queue holds the task, which is why begin sets type before taskId.
        if (type == 1) Aria.download(app).load(taskId).ignoreCheckPermissions().cancel(true)
        else Aria.upload(app).load(taskId).ignoreCheckPermissions().cancel(true)
    }

    /** Follows the Aria task [id] of the step whose samples have [type]; -1 (none made) fails. */
    private fun begin(type: Int, id: Long) {
        this.type = type
        taskId = id
        start = System.nanoTime()
        moved = 0
        // An id of -1 ends the step at once as failed, and the test still moves on to the upload
        // or to the end.
        if (id == -1L) end(id, 0) else handler.postDelayed(timeout, MAX_TIME)
    }

    private fun samples() = if (type == 1) bean.listDownloadingSpeed else bean.listUploadSpeed

    private fun running(id: Long, speed: Long, progress: Long) {
        // progress is kept for the timeout. The speed is appended before the report, so the list
        // is never empty when it is reported.
        if (id != taskId) return
        moved = progress
        samples().add(speed)
        report(type)
    }

    /**
     * Ends the step of the task [id], and removes the task: done with its average speed as the
     * last sample if it moved [bytes], else failed. The upload follows the download, the end the upload.
     */
    private fun end(id: Long, bytes: Long) {
        if (id != taskId) return
        cancelTask()
        taskId = -1
        handler.removeCallbacks(timeout)
        if (bytes > 0) {
            // The average is in bytes a second: 4194304 bytes in 2 s (2e9 ns) gives 2097152. maxOf
            // avoids dividing by zero.
            samples().add(bytes * 1_000_000_000 / maxOf(System.nanoTime() - start, 1))
            report(type)
        }
        // Done is reported as type+1 (2 or 5) and failure as type+2 (3 or 6).
        report(if (bytes > 0) type + 1 else type + 2)
        if (type == 4) {
            report(9)
            // Clearing the callback stops all reports after 9.
            callback = null
        } else {
            // The upload posts the cache file as the form attachment named file.
            begin(4, Aria.upload(app).load(upload.path).setUploadUrl(HostSetting.rewrite("https://$HOST/upload_test"))
                .option(HttpOption().setAttachment("file")).ignoreFilePathOccupy().ignoreCheckPermissions().create())
        }
    }

    private fun report(type: Int) = callback?.invoke(bean, type)

    companion object {
        private const val HOST = "resource.speedtest.example"
        private const val UPLOAD_SIZE = 4 * 1024 * 1024
        private const val MAX_TIME = 8_000L
        // Created with the companion, so the listeners are registered the first time TestSpeed is
        // used.
        private val instance = TestSpeed()

        @JvmStatic
        fun getInstance(): TestSpeed = instance
    }
}
