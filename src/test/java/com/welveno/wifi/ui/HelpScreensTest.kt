/*
 * Opens each help screen from the screen that links to it and checks its title and text. Each test
 * instance starts its own local server and installs its URL as the host address. tearDown closes
 * main screens, stops the server and clears the address, so no server carries over between tests.
 * The open helper clicks a view, takes the intent the caller started, checks that it names the
 * expected class, and builds the target activity from that same intent, so any extras the caller
 * set reach the screen.
 */
package com.welveno.wifi.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.ddx.wifijsq.R
import com.welveno.base.data.net.HostSetting
import com.welveno.base.util.MMKVUtil
import com.welveno.stub.server.LocalServer
import com.welveno.wifi.ui.main.closeMains
import com.welveno.wifi.ui.main.launchMain
import com.welveno.wifi.ui.other.activity.HelpActivity
import com.welveno.wifi.ui.other.activity.HowOpenLocPermissionActivity
import com.welveno.wifi.ui.wifi.activity.CaptureActivity
import com.welveno.wifi.ui.wifi.activity.CaptureIntroActivity
import com.welveno.wifi.ui.wifi.activity.HowAntiRubbingActivity
import com.welveno.wifi.ui.wifi.activity.WifiClientActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpScreensTest {
    /**
     * JUnit creates a new instance for every test method, so each test gets a fresh server.
     */
    private val server = LocalServer.start().also { HostSetting.address = it.url }

    @After
    fun tearDown() {
        closeMains()
        server.stop()
        HostSetting.address = null
    }

    /** The help screen that a tap on [id] in [caller] opens, started from its intent. */
    private fun <A : Activity> open(caller: Activity, id: Int, screen: Class<A>): A {
        caller.findViewById<View>(id).performClick()
        val intent: Intent = shadowOf(caller).nextStartedActivity
        assertEquals(screen.name, intent.component?.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun Activity.title() = findViewById<TextView>(R.id.tv_title).text.toString()

    @Test
    fun helpScreensOpenFromTheirCallersWithTheAppsName() {
        // The Wi-Fi tab without the location permission points to how to allow it.
        MMKVUtil.save("is_accept_agreement", true)
        val main = launchMain().get()
        val location = open(main, R.id.tv_help, HowOpenLocPermissionActivity::class.java)
        assertEquals("如何开启定位", location.title())
        assertEquals("因各个手机机型设置不一致，请参考以下方案检查是否授权WiFi加速器定位服务：", location.mDataBinding.tvTips.text.toString())

        // The capture and client screens are built directly without an intent; only the screens
        // they open go through open.
        val capture = Robolectric.buildActivity(CaptureActivity::class.java).setup().get()
        val intro = open(capture, R.id.album_button, CaptureIntroActivity::class.java)
        assertEquals("可以扫什么", intro.title())
        assertEquals("WiFi加速器可以扫什么？", intro.mDataBinding.introTxt2.text.toString())

        val clients = Robolectric.buildActivity(WifiClientActivity::class.java).setup().get()
        assertEquals("如何防蹭网", open(clients, R.id.btn_how, HowAntiRubbingActivity::class.java).title())

        // nextStartedActivity already consumed the first start from main, so this reads only the
        // start caused by this click.
        assertEquals("帮助与反馈", open(main, R.id.item_help, HelpActivity::class.java).title())
    }
}
