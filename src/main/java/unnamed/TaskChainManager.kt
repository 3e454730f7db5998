/*
 * The queue, the running type and the callback are process-wide state, so a call to start()
 * discards any chain already in progress. Control goes from start to next, and next either starts
 * an ad or calls onTaskStart. Each finishTask carrying the running type calls next again, until
 * the queue is empty and the chain reports that it finished.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.welveno.base.base.AdBaseActivity
import com.welveno.startover_lib.taskchain.TaskType

/**
 * Runs the start-up tasks one after another. An interstitial task shows its ad itself and is
 * finished when the ad closes; every other task goes to [TaskChainCallback.onTaskStart] and waits
 * for [finishTask]. After the last task the callback's onTaskChainFinished runs.
 */
object TaskChainManager {

    private val tasks = ArrayDeque<TaskType>()
    private var current: TaskType? = null
    private var callback: TaskChainCallback? = null

    /**
     * The types are copied into the queue, so later changes to the caller's list don't touch the
     * chain.
     */
    fun start(activity: Activity, types: MutableList<TaskType>, callback: TaskChainCallback) {
        tasks.clear()
        tasks.addAll(types)
        current = null
        this.callback = callback
        next(activity)
    }

    /**
     * Ties the chain to [activity]: it is dropped when the activity is destroyed.
     */
    fun attach(activity: Activity) {
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    tasks.clear()
                    current = null
                    callback = null
                }
            }
        })
    }

    /**
     * Marks [type] done and starts the next task. Finishing a task that is not the running one
     * does nothing.
     */
    fun finishTask(activity: Activity, type: TaskType) {
        // A duplicate or late finish is ignored because current has moved on. With chain [A, B],
        // finishTask(A) starts B, and a second finishTask(A) then does nothing.
        if (type != current) return
        next(activity)
    }

    private fun next(activity: Activity) {
        val type = tasks.removeFirstOrNull()
        current = type
        // With no callback, because the chain finished or its activity was destroyed, the task is
        // popped but nothing is started or reported.
        val callback = callback ?: return
        when (type) {
            null -> {
                // Cleared before the call, so a start() made from inside onTaskChainFinished keeps
                // its new callback.
                this.callback = null
                callback.onTaskChainFinished()
            }
            TaskType.INTERSTITIAL_1, TaskType.INTERSTITIAL_2, TaskType.INTERSTITIAL_3 -> {
                val adActivity = activity as? AdBaseActivity<*, *>
                // Without an ad-capable activity the interstitial is skipped at once: finishTask
                // recurses straight into the next task.
                if (adActivity == null) finishTask(activity, type)
                else adActivity.startInterstitial(onClose = { finishTask(activity, type) })
            }
            else -> callback.onTaskStart(type)
        }
    }
}
