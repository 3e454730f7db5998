/*
 * Shows each tab fragment inside a bare host activity and checks its lists, the screens its items
 * start, and the content that server replies fill in. Every test starts a local server and points
 * HostSetting at it. tearDown also clears AppVariant, so a variant set in one test does not leak
 * into the next. show swaps the fragment into the host's content, runs pending main-looper work
 * and requires the view to be shown. Clicks start activities on the host, and each test builds the
 * started screen from the intent taken with nextStartedActivity.
 */
package com.welveno.wifi.ui

import android.content.ComponentName
import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.view.ViewRootImpl
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welveno.base.data.net.HostSetting
import com.welveno.stub.server.LocalServer
import com.welveno.wifi.ui.netProtection.NetProtectionFragment
import com.welveno.wifi.ui.netProtection.activity.SafetyProtectionActivity
import com.welveno.wifi.ui.tool.SpeedToolSignalKeyFragment
import com.welveno.wifi.ui.tool.ToolFragment
import com.welveno.wifi.ui.wifi.ChartsFragment
import com.welveno.wifi.ui.wifi.activity.FlowProtectActivity
import com.welveno.wifi.ui.wifi.activity.HotspotActivity
import com.welveno.wifi.ui.wifi.activity.TabNetworkInformationActivity
import com.welveno.wifi.ui.wifi.network.NetWorkToolsFragment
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
import org.robolectric.shadows.ShadowWifiInfo
import unnamed.AppVariant

@RunWith(RobolectricTestRunner::class)
class TabFragmentsTest {
    private val server = LocalServer.start().also { HostSetting.address = it.url }
    /**
     * A plain AppCompatActivity is enough, because show only needs its fragment manager and
     * content container.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun tearDown() {
        server.stop()
        HostSetting.address = null
        AppVariant.current = null
    }

    private fun <F : Fragment> show(fragment: F): F {
        // commitNow attaches the fragment synchronously, so requireView works right away; replace
        // drops the previous fragment, which lets one test show several in turn.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.requireView().isShown)
        return fragment
    }

    @Test
    fun toolTabsListTheirToolsAndOpenThem() {
        val app = RuntimeEnvironment.getApplication()
        // Registers this component with the shadow package manager, so an intent naming it by
        // class can resolve when the first network tool is clicked.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, "com.welveno.wifi.ui.wifi.activity.NetWorkActivity"))
        listOf(ToolFragment(), SpeedToolSignalKeyFragment.newInstance()).forEach {
            val list = show(it).requireView().findViewById<RecyclerView>(com.ddx.wifijsq.R.id.recycler_view)
            assertEquals(4, list.childCount)
        }
        // The network tools, then the server's network-knowledge groups; a group opens its articles.
        val networkTools = show(NetWorkToolsFragment.newInstance()).requireView().findViewById<RecyclerView>(com.ddx.wifijsq.R.id.recycler_view)
        // The rows depend on a server reply, so the test waits for the count instead of idling
        // once.
        awaitMain { networkTools.childCount == 6 }
        networkTools.getChildAt(0).performClick()
        assertEquals("com.welveno.wifi.ui.wifi.activity.NetWorkActivity", shadowOf(host).nextStartedActivity.component?.className)
        // Row 5 is the group whose articles and title are checked below.
        networkTools.getChildAt(5).performClick()
        val articles = Robolectric.buildActivity(TabNetworkInformationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("安全知识", articles.findViewById<TextView>(com.ddx.wifijsq.R.id.tv_title).text.toString())
        awaitMain {
            // idleFor moves the looper clock forward, so delayed posts run too, which plain idle
            // does not do.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            articles.mAdapter!!.data.size == 8
        }
        assertEquals("公共WiFi安全吗", articles.mAdapter!!.data[0].title)
    }

    @Test
    fun wifiOnlyToolTabShowsTheConnectedHotspotAndTheTrafficSaved() {
        // Selects the wifiOnly variant, whose tool tab has the hotspot tile at position 2 and the
        // traffic-saving tile at position 3.
        AppVariant.current = "wifiOnly"
        val app = RuntimeEnvironment.getApplication()
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Cafe has the stronger signal at -40 and Home the weaker at -60, while the connection
        // info names Home, so the hotspot screen must show the connected network and not the
        // strongest one.
        shadowOf(wifi).setScanResults(listOf("Cafe" to -40, "Home" to -60).map { (name, rssi) ->
            ScanResult().apply { SSID = name; BSSID = name; capabilities = "[WPA2-PSK-CCMP][ESS]"; level = rssi }
        })
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("Home") })
        val tiles = show(ToolFragment()).requireView().findViewById<RecyclerView>(com.ddx.wifijsq.R.id.recycler_view)
        tiles.getChildAt(2).performClick()
        val hotspot = Robolectric.buildActivity(HotspotActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("Home", hotspot.mDataBinding.tvWifiName.text.toString())

        tiles.getChildAt(3).performClick()
        val saving = Robolectric.buildActivity(FlowProtectActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Robolectric never tells the window it is shown, which Lottie waits for to play.
        (saving.window.decorView.parent as ViewRootImpl).dispatchAppVisibility(true)
        awaitMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            saving.mDataBinding.completeText.visibility == View.VISIBLE
        }
        // The pattern accepts any whole number of megabytes between the fixed words.
        assertTrue(saving.mDataBinding.tvProgress.text.matches(Regex("可节省\\d+M流量")))
    }

    @Test
    fun chartsTabShowsTheServersRanking() {
        // Two users, with 300 and 500 points; the first ranking row must start with rank 1 and the
        // masked mobile of the 500-point user.
        server.newUser().apply { nickname = "小明"; point = 300 }
        server.newUser().apply { mobile = "13800138000"; point = 500 }
        val charts = show(ChartsFragment.newInstance())
        val rows = charts.mDataBinding.llRanking
        awaitMain { rows.childCount == 2 }
        assertTrue((rows.getChildAt(0) as TextView).text.startsWith("1.  138****8000"))
    }

    @Test
    fun protectionTabRunsTheThreeProtectionSteps() {
        val tab = show(NetProtectionFragment.newInstance())
        tab.mDataBinding.tvProtect.performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(SafetyProtectionActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(SafetyProtectionActivity::class.java, intent).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // Two step lengths leave the text at the in-progress message, and one more step reaches
        // the finished one; STEP_MILLIS is read from the activity, so the timing follows it.
        looper.idleFor(Duration.ofMillis(SafetyProtectionActivity.STEP_MILLIS * 2))
        assertEquals("正在开启网络防护…", screen.mDataBinding.tvResult.text.toString())
        looper.idleFor(Duration.ofMillis(SafetyProtectionActivity.STEP_MILLIS))
        assertEquals("网络防护已开启", screen.mDataBinding.tvResult.text.toString())
    }
}
