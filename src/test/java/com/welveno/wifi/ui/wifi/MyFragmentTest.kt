/*
 * Tests MyFragment, the main screen's last tab, after a consented launch. setUp signs out, saves
 * consent so no agreement dialog covers the tab, launches through launchMain and switches to the
 * last tab. tearDown closes the launched screens with closeMains before stopping the server.
 * Screens opened from the tab are read back from the shadow's next started intent. Some are then
 * built by Robolectric from that intent to carry the flow on.
 */
package com.welveno.wifi.ui.wifi

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ddx.wifijsq.R
import com.welveno.android.extrainfo.ExtraInfoLayout
import com.welveno.base.data.net.HostSetting
import com.welveno.base.manager.LoginManager
import com.welveno.base.util.MMKVUtil
import com.welveno.stub.server.LocalServer
import com.welveno.tools.fragment.TrafficRestrictionFragment
import com.welveno.wifi.ui.awaitMain
import com.welveno.wifi.ui.login.activity.LoginWechatActivity
import com.welveno.wifi.ui.main.MainActivity
import com.welveno.wifi.ui.main.closeMains
import com.welveno.wifi.ui.main.launchMain
import com.welveno.wifi.ui.other.activity.AboutActivity
import com.welveno.wifi.ui.other.activity.WebViewActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MyFragmentTest {
    private val server = LocalServer.start().also { HostSetting.address = it.url }
    private val looper = shadowOf(Looper.getMainLooper())
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        LoginManager.logout()
        // Saved before launching, because the launch reads the flag to decide on the agreement
        // dialog.
        MMKVUtil.save("is_accept_agreement", true)
        controller = launchMain()
        main = controller.get()
        // childCount - 1 picks the last tab whatever the variant's tab count; with three tabs it
        // is index 2.
        main.switchTab(main.mDataBinding.tabLayout.childCount - 1)
        looper.idle()
    }

    @After
    fun tearDown() {
        closeMains()
        server.stop()
        HostSetting.address = null
    }

    /**
     * Reads the binding of the one MyFragment in the activity's fragment manager; single throws if
     * there are none or two.
     */
    private fun myTab() = main.supportFragmentManager.fragments.filterIsInstance<MyFragment>().single().mDataBinding

    /** The simple name of the screen that [view]'s tap opens, if any. */
    private fun opens(view: View): String? {
        // Each call pops the next started intent from the shadow's queue, so it sees only the
        // start its own tap caused.
        view.performClick()
        // 600 ms of looper time lets delayed click handling run before the intent is read.
        looper.idleFor(Duration.ofMillis(600))
        // Taking the text after the last dot turns a.b.AboutActivity into AboutActivity; null
        // means nothing started.
        return shadowOf(main).nextStartedActivity?.component?.className?.substringAfterLast('.')
    }

    @Test
    fun signingInShowsTheNickname() {
        val tab = myTab()
        assertTrue(tab.tvLogin.isShown)
        tab.tvLogin.performClick()
        // The login screen is built from the intent the tab started, so it runs with whatever
        // extras the tab passed.
        val login = Robolectric.buildActivity(LoginWechatActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        login.mDataBinding.tvWechat.performClick()
        awaitMain { login.isFinishing }
        // The nickname comes from the stub server's guest record.
        assertEquals("微信用户1", tab.tvNickname.text.toString())
        assertTrue(tab.tvNickname.isShown && !tab.tvLogin.isShown)
        // Once signed in, tapping the avatar starts nothing.
        assertNull(opens(tab.ivAvatar))

        // Signing out on the about screen brings the prompt back on return.
        tab.itemAbout.performClick()
        val about = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        about.mDataBinding.tvLogout.performClick()
        // Pausing and resuming the main screen brings on the tab's refresh on return.
        controller.pause().resume()
        assertTrue(tab.tvLogin.isShown && !tab.tvNickname.isShown)
    }

    @Test
    fun rowsOpenTheirScreens() {
        val tab = myTab()
        // The expected simple names match the tapped rows one for one, in the same order.
        assertEquals(listOf("AboutActivity", "FeedbackActivity", "MessagesActivity", "IpActivity", "CaptureActivity", "HelpActivity", "AccountSecurityActivity"),
            listOf(tab.itemAbout, tab.itemFeedback, tab.itemMessages, tab.itemIpCheck, tab.itemCapture,
                tab.root.findViewById(R.id.item_help), tab.root.findViewById(R.id.item_account_security)).map { opens(it) })
        // The Wi-Fi tools need a Wi-Fi connection.
        assertNull(opens(tab.itemWifiGuard))
        assertEquals("请先连接WiFi", ShadowToast.getTextOfLatestToast())
        // An active network of type TYPE_WIFI in CONNECTED state satisfies the Wi-Fi check, so the
        // next taps open their tools.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        assertEquals(listOf("WifiGuardActivity", "SpeedTestActivity"), listOf(tab.itemWifiGuard, tab.itemSpeedTest).map { opens(it) })

        tab.itemSupport.performClick()
        // The thanks toast is shown without delay, so one idle is enough.
        looper.idle()
        // The thanks come in DoKit's toast view.
        assertEquals("感谢您的支持", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text)
    }

    @Test
    fun theRestrictedPlatesShowOnceAfterTheScreenIsRecreated() {
        // recreate destroys and rebuilds the activity, so main must be reassigned to the new
        // instance.
        main = controller.recreate().get()
        looper.idle()
        // Searches the top-level fragments and their children, since the plates fragment may sit
        // at either level; exactly one copy must exist after restoring.
        val plates = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }.filterIsInstance<TrafficRestrictionFragment>()
        assertEquals(1, plates.size)
        // Either label shows that the day's data arrived; which one depends on the server's
        // answer.
        awaitMain { plates[0].requireView().findViewById<TextView>(com.welveno.tools.R.id.tv_restriction_numbers).text.let { it == "不限行" || it.startsWith("限行尾号") } }
        assertTrue(plates[0].requireView().isShown)
    }

    @Test
    fun extraInfoListOpensItsPages() {
        val list = myTab().root.findViewById<ExtraInfoLayout>(R.id.extraInfoLayout)
        // The list fills from the server, and two entries are expected.
        awaitMain { list.childCount == 2 }
        list.getChildAt(0).performClick()
        val page = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertTrue(page.getStringExtra("url")!!.startsWith("https://portal.example/collectList?projectId="))
    }
}
