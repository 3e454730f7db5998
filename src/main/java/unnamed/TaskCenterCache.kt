/*
 * Saves the task-centre data as one Gson JSON string, replacing what was stored there before. It
 * also keeps a single sign-in state in memory.
 */
package unnamed

import com.google.gson.Gson
import com.welveno.base.data.bean.TaskCenterData
import com.welveno.base.util.MMKVUtil

/**
 * The task centre's last data, kept as JSON in MMKV under "task_center_data", and today's
 * sign-in state.
 */
object TaskCenterCache {
    /** Today's sign-in state; doubleSigned is 1 once the sign-in reward is doubled. */
    class SignInfo(var doubleSigned: Int = 0)

    /**
     * Held only in memory, so doubleSigned starts at 0 again in a new process.
     */
    private val signInfo = SignInfo()

    fun saveTaskCenterData(data: TaskCenterData) {
        MMKVUtil.save("task_center_data", Gson().toJson(data))
    }

    fun signInfo(): SignInfo = signInfo
}
