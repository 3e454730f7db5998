/*
 * Runs the broadband speed-up screen on a simulated Wi-Fi connection and checks its state just
 * before and just after the run ends. ConnectivityManager reports an active, connected Wi-Fi
 * network, and WifiManager reports a connection named Home. The screen is reached by name through
 * ActivityRouter and then built from the intent it started. The looper clock is moved to 8.9 s,
 * where the running text must still show, and then 100 ms further. By then the progress layout is
 * gone and the result shows the SSID and a percentage.
 */
package com.welveno.wifi.ui.earn.activity

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ddx.wifijsq.R
import com.welveno.base.data.net.HostSetting
import com.welveno.stub.server.LocalServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import unnamed.ActivityRouter

@RunWith(RobolectricTestRunner::class)
class BroadbandSpeedActivityTest {
    private val server = LocalServer.start().also { HostSetting.address = it.url }

    @After
    fun tearDown() {
        server.stop()
        HostSetting.address = null
    }

    @Test
    fun speedUpOnWifiFinishesWithItsResult() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The arguments are: connected detailed state, TYPE_WIFI, subtype 0, available, connected
        // state.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("Home")
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(info)

        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityRouter.open(home, "BroadbandSpeedActivity")
        val screen = Robolectric.buildActivity(BroadbandSpeedActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val text = { id: Int -> screen.findViewById<TextView>(id).text.toString() }
        val looper = shadowOf(Looper.getMainLooper())
        // The timings are exact: at 8900 ms the run is not finished and 100 ms later it is, so a
        // change to the screen's duration breaks both assertions.
        looper.idleFor(Duration.ofMillis(8900))
        assertEquals("正在加速…", text(R.id.must_running_tv))

        looper.idleFor(Duration.ofMillis(100))
        assertEquals("加速完成…", text(R.id.must_running_tv))
        assertEquals("Home", text(R.id.title_tv))
        assertEquals(View.GONE, screen.mDataBinding.progressLayout.visibility)
        assertTrue(screen.findViewById<View>(R.id.ll_result).isShown)
        // The pattern accepts 10 to 19 percent.
        assertTrue(text(R.id.tv_up).matches(Regex("已加速1\\d%")))
    }
}
