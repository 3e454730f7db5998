package com.welveno.wifi.ui.wifi.activity

import android.content.Context
import android.content.Intent
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ddx.wifijsq.R
import com.welveno.base.data.bean.NetWorkKeysBean
import com.welveno.base.data.net.HostSetting
import com.welveno.stub.server.LocalServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class WifiCheckScreensTest {
    private val looper = shadowOf(Looper.getMainLooper())
    private val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager

    private fun connect(rssi: Int) {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("Home")
        shadowOf(info).setRssi(rssi)
        shadowOf(wifi).setConnectionInfo(info)
    }

    /** Puts this device on a LAN with the DHCP lease [ip]/[mask] (little-endian, as DhcpInfo has them). */
    private fun onLan(ip: Int, mask: Int) {
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { ipAddress = ip; netmask = mask })
    }

    /** Runs the main looper until [done], while background work (LAN probes, requests) goes on. */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            looper.idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun safetyCheckCountsLanDevicesAndFinishes() {
        connect(-55)
        // This machine's loopback as a two-address LAN: this device and one more.
        onLan(0x0100007F, 0xFCFFFFFF.toInt())
        val a = Robolectric.buildActivity(NetWorkSafeCheckActivity::class.java).setup().get()
        val b = a.mDataBinding
        idleUntil { b.tvDeviceCount.text.isNotEmpty() }
        assertEquals("发现2台设备连接此Wi-Fi", b.tvDeviceCount.text.toString())
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals(View.VISIBLE, b.layoutCheckFinish.visibility)
        assertEquals("127.0.0.1", b.tvIpResult.text.toString())
        assertEquals("255.255.255.252", b.tvMaskResult.text.toString())
        b.clSet.performClick()
        val devices = Robolectric.buildActivity(OnlineDevicesActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        assertEquals("Home 共2台设备", devices.findViewById<TextView>(R.id.tv_device_count).text.toString())
    }

    @Test
    fun signalMeterShowsTheWifiSignalMarksItAndStops() {
        connect(-55)
        val b = Robolectric.buildActivity(SignalTestingActivity::class.java).setup().get().mDataBinding
        b.tvStart.performClick()
        looper.idleFor(Duration.ofMillis(600))
        assertEquals("-55dbm", b.tvSignalDbm.text.toString())
        assertEquals("一般", b.tvSignalQuality.text.toString())
        assertEquals(45, b.percentView.percent)
        b.tvMark.performClick()
        looper.idle()
        val row = b.rvHistory.getChildAt(0)
        assertEquals("Home", row.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("-55dbm", row.findViewById<TextView>(R.id.tv_label).text.toString())
        b.tvStop.performClick()
        connect(-80)
        looper.idleFor(Duration.ofMillis(600))
        assertEquals("0", b.tvSignalValue.text.toString())
        assertEquals(0, b.percentView.percent)
    }

    @Test
    fun articlesLoadAPageTheNextOneAndRefresh() {
        val server = LocalServer.start().also { HostSetting.address = it.url }
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), TabNetworkInformationActivity::class.java)
                .putExtra("data", NetWorkKeysBean("1", "WiFi知识"))
            val a = Robolectric.buildActivity(TabNetworkInformationActivity::class.java, intent).setup().get()
            val articles = a.mAdapter!!.data
            idleUntil { articles.size == 20 }
            assertEquals("1", articles[0].id)
            a.mDataBinding.refreshLayout.autoLoadMore()
            idleUntil { articles.size > 20 }
            // Group 1 has 24 articles: the second page adds the last 4, none twice.
            assertEquals((1..24).map { "$it" }, articles.map { it.id })
            a.mDataBinding.refreshLayout.autoRefresh()
            idleUntil { articles.size == 20 }
            a.mDataBinding.recyclerView.getChildAt(1).performClick()
            assertEquals("https://common-h5.example/networkNews_detail?id=2", shadowOf(a).nextStartedActivity.getStringExtra("url"))
        } finally {
            server.stop()
            HostSetting.address = null
        }
    }

    @Test
    fun whoIsOnMyWifiListsTheDevicesAndSurvivesAnEmptyScan() {
        connect(-55)
        onLan(0x0100007F, 0xFCFFFFFF.toInt())
        val b = Robolectric.buildActivity(ScanningInternetActivity::class.java).setup().get().mDataBinding
        idleUntil { b.scanAnimation.visibility == View.GONE }
        assertEquals("2", b.countText.text.toString())
        assertEquals("127.0.0.1 本机", b.statusText.text.toString())
        val rows = (0 until b.recyclerView.childCount).map { b.recyclerView.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
        assertEquals(listOf("127.0.0.1", "127.0.0.2"), rows)
        // Off Wi-Fi the scan finds nothing.
        onLan(0, 0)
        val empty = Robolectric.buildActivity(ScanningInternetActivity::class.java).setup().get().mDataBinding
        idleUntil { empty.scanAnimation.visibility == View.GONE }
        assertEquals("0", empty.countText.text.toString())
        assertEquals(" 本机", empty.statusText.text.toString())
        assertEquals(0, empty.recyclerView.childCount)
    }
}
