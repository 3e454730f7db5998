/*
 * Implementers answer each onTaskStart by calling TaskChainManager.finishTask with the same type.
 */
package unnamed

import com.welveno.startover_lib.taskchain.TaskType

/**
 * Told by [TaskChainManager] when a task of the chain is due and when the chain is done.
 */
interface TaskChainCallback {
    fun onTaskStart(type: TaskType)
    fun onTaskChainFinished()
}
