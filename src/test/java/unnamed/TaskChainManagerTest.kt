/*
 * Runs a four-task chain through TaskChainManager on a Robolectric activity and records each
 * onTaskStart and the final finish, to check that the chain stops at a task until finishTask names
 * it. A local server is started for each test instance and its URL is put in HostSetting.address;
 * tearDown undoes both. Posted steps run only when the main looper is idled.
 */
package unnamed

import android.os.Looper
import com.welveno.base.data.net.HostSetting
import com.welveno.startover_lib.taskchain.TaskType
import com.welveno.stub.server.LocalServer
import com.welveno.wifi.ui.other.activity.AccountSecurityActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskChainManagerTest {
    private val server = LocalServer.start().also { HostSetting.address = it.url }

    @After
    fun tearDown() {
        server.stop()
        HostSetting.address = null
    }

    @Test
    fun tasksRunInOrderAndEachWaitsForItsFinish() {
        val activity = Robolectric.buildActivity(AccountSecurityActivity::class.java).setup().get()
        val seen = ArrayList<String>()
        val callback = object : TaskChainCallback {
            override fun onTaskStart(type: TaskType) {
                seen.add(type.name)
            }

            override fun onTaskChainFinished() {
                seen.add("finished")
            }
        }
        TaskChainManager.start(activity, mutableListOf(TaskType.INTERSTITIAL_1, TaskType.PRIVACY, TaskType.INTERSTITIAL_3, TaskType.CUSTOM_1), callback)
        TaskChainManager.attach(activity)
        // The interstitial is shown and closed by the ad stand-in, then the chain goes on.
        shadowOf(Looper.getMainLooper()).idle()
        // INTERSTITIAL_1 passes during the idle without adding an entry, and the chain then waits
        // at PRIVACY.
        assertEquals(listOf("PRIVACY"), seen)

        // Finishing a task other than the one being waited on changes nothing.
        TaskChainManager.finishTask(activity, TaskType.CUSTOM_1)
        assertEquals(listOf("PRIVACY"), seen)

        TaskChainManager.finishTask(activity, TaskType.PRIVACY)
        shadowOf(Looper.getMainLooper()).idle()
        // INTERSTITIAL_3 also passes without an entry before CUSTOM_1 starts.
        assertEquals(listOf("PRIVACY", "CUSTOM_1"), seen)

        TaskChainManager.finishTask(activity, TaskType.CUSTOM_1)
        // No idle is needed here: finished is recorded within this call, and the repeated finish
        // adds nothing.
        TaskChainManager.finishTask(activity, TaskType.CUSTOM_1)
        assertEquals(listOf("PRIVACY", "CUSTOM_1", "finished"), seen)
    }
}
