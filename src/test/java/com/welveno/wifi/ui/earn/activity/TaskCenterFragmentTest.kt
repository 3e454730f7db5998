/*
 * Drives the task-centre tab of the home variant's main screen against the local server. Sign-in,
 * daily tasks, newbie tasks and coins won in games must all show in the tab's balance and rows.
 * openTab launches main, switches to tab 1 and waits until the fragment shows four daily rows and
 * the expected balance. playFrom pauses main, runs a game from the intent the tab started, and
 * resumes main before destroying the game, so the tab is on screen again when its balance is read.
 * tearDown resets the variant and logs out, so one test's login never reaches the next.
 */
package com.welveno.wifi.ui.earn.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ddx.wifijsq.R
import com.welveno.base.data.net.HostSetting
import com.welveno.base.manager.LoginManager
import com.welveno.stub.server.LocalServer
import com.welveno.wifi.databinding.FragmentTaskCenterBinding
import com.welveno.wifi.ui.awaitMain
import com.welveno.wifi.ui.login.activity.LoginWechatActivity
import com.welveno.wifi.ui.main.MainActivity
import com.welveno.wifi.ui.main.closeMains
import com.welveno.wifi.ui.main.launchMain
import com.welveno.wifi.ui.wifi.WifiViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import unnamed.AppVariant
import unnamed.EventBusManager
import unnamed.IdiomProgress
import unnamed.LinkWifiEvent

@RunWith(RobolectricTestRunner::class)
class TaskCenterFragmentTest {
    private val server = LocalServer.start().also { HostSetting.address = it.url }
    /**
     * Kept as a field so playFrom can pause and resume main around a game.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    @After
    fun tearDown() {
        closeMains()
        server.stop()
        HostSetting.address = null
        AppVariant.current = null
        LoginManager.logout()
    }

    /** The home variant's main screen on its task-centre tab, once the tasks and the balance are shown. */
    private fun openTab(point: String = "0"): FragmentTaskCenterBinding {
        // Set before launchMain, so the main screen is built as the home variant.
        AppVariant.current = "home"
        controller = launchMain()
        main = controller.get()
        main.switchTab(1)
        var tab: TaskCenterFragment? = null
        awaitMain {
            // The fragment is looked up on every poll because it may not exist yet; the captured
            // value is returned once all three conditions hold.
            tab = main.supportFragmentManager.fragments.filterIsInstance<TaskCenterFragment>().firstOrNull()
            // The point argument lets a later call wait for a non-zero balance, such as "50" after
            // a Wi-Fi connection.
            tab?.view != null && tab!!.mDataBinding.dailyTaskRoot.rows().childCount == 4 && tab!!.mDataBinding.pointText.text == point
        }
        return tab!!.mDataBinding
    }

    private fun View.rows() = findViewById<RecyclerView>(R.id.my_recyclerview)

    private fun View.row(index: Int, id: Int) = rows().getChildAt(index).findViewById<TextView>(id)

    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    /** Runs the main looper a while, so that replies still on their way arrive. */
    private fun settle() {
        // Used where nothing should change, so there is no condition to wait for; it gives late
        // replies about 600 ms to arrive.
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(200)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Plays the game [root] opens over the task centre, then goes back to it. */
    private fun <T : Activity> playFrom(root: View, game: Class<T>, play: (T) -> Unit) {
        root.performClick()
        // Pause main, start the game, pause the game, resume main, then stop and destroy the game:
        // the same order of lifecycle calls as a game opened over main and closed again.
        controller.pause()
        val played = Robolectric.buildActivity(game, shadowOf(main).nextStartedActivity).setup()
        play(played.get())
        played.pause()
        controller.resume()
        played.stop().destroy()
    }

    @Test
    fun theGamesWinningsShowBackInTheTaskCentre() {
        val b = openTab()
        playFrom(b.removeRedRoot, RemoveRedActivity::class.java) { game ->
            game.findViewById<GridLayout>(R.id.gl_board).apply { awaitMain { childCount == 8 } }.cells().forEach { it.performClick() }
            awaitMain { game.findViewById<TextView>(R.id.tv_progress).text == "第2关（共10关）" }
        }
        // The red-packet level pays 50 and the idiom pays 20, so the balance goes from 50 to 70.
        assertEquals("50", b.pointText.text)
        playFrom(b.idiomsRoot, IdiomActivity::class.java) { game ->
            val count = IdiomProgress.count()
            game.blanks().forEach { blank -> game.findViewById<GridLayout>(R.id.gl_options).cells().first { it.text == blank }.performClick() }
            awaitMain { IdiomProgress.count() == count + 1 }
        }
        assertEquals("70", b.pointText.text)
    }

    @Test
    fun aWifiConnectionCountsOnTheServerToo() {
        val b = openTab()
        // The callback posts a LinkWifiEvent on the event bus, as a finished connection does.
        WifiViewModel().connectWifi("aa") { EventBusManager.getDefault().post(LinkWifiEvent()) }
        // The list may be laid out anew while the reply arrives, with its rows gone for a moment.
        awaitMain { b.dailyTaskRoot.rows().getChildAt(3)?.findViewById<TextView>(R.id.tv_task_title)?.text == "连接WiFi(1/3)" }
        // A freshly launched tab still shows 1/3 with a balance of 50, so both the count and the
        // coins come back from the server.
        assertEquals("连接WiFi(1/3)", openTab("50").dailyTaskRoot.row(3, R.id.tv_task_title).text)
    }

    @Test
    fun signingInPaysOnceADayAndAdvancesTheStrip() {
        val b = openTab()
        assertEquals("看视频领金币(0/5)", b.dailyTaskRoot.row(0, R.id.tv_task_title).text)
        assertEquals("0", b.signDaySize.text)
        // The first sign-in pays 100, shown as 0.01 yuan; the strip count goes from 0 to 1, and
        // tile 1 is selected while tile 2 is not.
        b.signDayImage1.performClick()
        awaitMain { b.pointText.text == "100" }
        assertEquals("+100金币", dialogText(R.id.tv_receive_point))
        assertEquals("1", b.signDaySize.text)
        assertEquals("≈ 0.01元", b.pointCurrencyText.text)
        assertTrue(b.signDayImage1.isSelected)
        assertFalse(b.signDayImage2.isSelected)
    }

    @Test
    fun theDoubledSignInRewardFollowsTheVideoOnce() {
        val b = openTab()
        b.signDayImage1.performClick()
        awaitMain { b.pointText.text == "100" }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_close).performClick()
        // Only today's tile offers the doubled reward.
        b.signDayImage3.performClick()
        settle()
        assertEquals("100", b.pointText.text)
        // A second tap on today's tile pays the doubled part, raising 100 to 200; the tile is then
        // no longer activated, and a third tap pays nothing.
        b.signDayImage1.performClick()
        awaitMain { b.pointText.text == "200" }
        assertEquals("+100金币", dialogText(R.id.tv_receive_point))
        assertFalse(b.signDayImage1.isActivated)
        b.signDayImage1.performClick()
        settle()
        assertEquals("200", b.pointText.text)
    }

    @Test
    fun theVideoTaskPaysAndCounts() {
        val b = openTab()
        // The video task button pays 100 and moves its counter from 0/5 to 1/5.
        b.dailyTaskRoot.row(0, R.id.tv_task_button).performClick()
        awaitMain { b.pointText.text == "100" }
        assertEquals("+100金币", dialogText(R.id.tv_receive_point))
        assertEquals("看视频领金币(1/5)", b.dailyTaskRoot.row(0, R.id.tv_task_title).text)
    }

    @Test
    fun otherDailyTasksOpenWhereTheyAreDone() {
        val b = openTab()
        // Row 1 starts WelfareActivity, and row 2 starts a screen that carries the page in its url
        // extra.
        b.dailyTaskRoot.row(1, R.id.tv_task_button).performClick()
        assertEquals(WelfareActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        b.dailyTaskRoot.row(2, R.id.tv_task_button).performClick()
        assertEquals("https://h5.example/browse", shadowOf(main).nextStartedActivity.getStringExtra("url"))
        // Connecting to Wi-Fi is done on the first tab.
        b.dailyTaskRoot.row(3, R.id.tv_task_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Row 3 starts nothing; it switches the pager to item 0.
        assertEquals(0, main.mDataBinding.viewPager.currentItem)
    }

    @Test
    fun aBoundAccountsNewbieRewardIsReceivedOnceAnUnboundOneSendsToBinding() {
        // A logged-in user with a mobile number sees two newbie rows; receiving the first pays
        // 1000 and leaves one row whose button starts LoginWechatActivity.
        val user = server.newUser().apply { mobile = "13800138000" }
        LoginManager.setLoginInfo(user.loginInfo())
        val b = openTab()
        awaitMain { b.newTaskRoot.rows().childCount == 2 }
        assertEquals("领取", b.newTaskRoot.row(0, R.id.tv_task_button).text)
        b.newTaskRoot.row(0, R.id.tv_task_button).performClick()
        awaitMain { b.pointText.text == "1000" }
        assertEquals("+1000金币", dialogText(R.id.tv_receive_point))
        awaitMain { b.newTaskRoot.rows().childCount == 1 }
        assertEquals("去绑定", b.newTaskRoot.row(0, R.id.tv_task_button).text)
        b.newTaskRoot.row(0, R.id.tv_task_button).performClick()
        assertEquals(LoginWechatActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
