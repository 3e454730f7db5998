/*
 * Exercises the Wi-Fi check screens under Robolectric with shadowed WifiManager and
 * ConnectivityManager state: the safety check, signal meter, article list, LAN device scan, signal
 * boost and Wi-Fi guard. connect and onWifi set the connected network, onLan sets the DHCP lease,
 * and open starts screens through ActivityRouter. idleUntil interleaves paused-looper idling with
 * real sleeps, because LAN probes and HTTP requests finish on other threads. Dialog flows go
 * through confirm, which checks the message, presses the positive button and idles so its
 * callbacks run. Only the article test starts a LocalServer, and it restores HostSetting.address
 * itself.
 */
package com.welveno.wifi.ui.wifi.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ddx.wifijsq.R
import com.google.gson.Gson
import com.welveno.base.constants.CacheKey
import com.welveno.base.data.bean.NetWorkKeysBean
import com.welveno.base.data.bean.WifiGuardBean
import com.welveno.base.data.net.HostSetting
import com.welveno.base.util.MMKVUtil
import com.welveno.stub.server.LocalServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import unnamed.ActivityRouter
import unnamed.AppVariant

@RunWith(RobolectricTestRunner::class)
class WifiCheckScreensTest {
    private val looper = shadowOf(Looper.getMainLooper())
    private val app = RuntimeEnvironment.getApplication()
    /**
     * connect and onLan configure this manager's shadow, and the screens under test read from it.
     */
    private val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * Only the SSID and RSSI are set; every caller uses the SSID Home.
     */
    private fun connect(rssi: Int) {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("Home")
        shadowOf(info).setRssi(rssi)
        shadowOf(wifi).setConnectionInfo(info)
    }

    /** On the Wi-Fi "Home" (GPS is on), with the location permission when [located]. */
    private fun onWifi(located: Boolean) {
        connect(-55)
        // This reports an active, connected TYPE_WIFI network, so the guard and boost screens see
        // a Wi-Fi connection.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        if (located) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** Opens [screen] as the Wi-Fi tab does, through the router. */
    private fun <T : Activity> open(screen: Class<T>): T {
        ActivityRouter.openActivity(app, screen.simpleName)
        // nextStartedActivity pops the Intent the router just recorded, so each router start is
        // consumed by exactly one build.
        return Robolectric.buildActivity(screen, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** Confirms the latest dialog, after checking its [message]. */
    private fun confirm(message: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(message, dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs whatever the button's listener posted before the caller asserts.
        looper.idle()
    }

    /** Puts this device on a LAN with the DHCP lease [ip]/[mask] (little-endian, as DhcpInfo has them). */
    private fun onLan(ip: Int, mask: Int) {
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { ipAddress = ip; netmask = mask })
    }

    /** Runs the main looper until [done], while background work (LAN probes, requests) goes on. */
    private fun idleUntil(done: () -> Boolean) {
        // Up to 100 rounds of 50 ms looper time plus a 50 ms sleep, about 5 s of wall time. On
        // timeout it returns quietly and the caller's assertion reports the failure.
        repeat(100) {
            looper.idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    @Config(shadows = [WifiToolScreensTest.WifiOffShadow::class])
    fun safetyCheckNamesTheWifiWithNoSavedNetworkList() {
        connect(-55)
        assertEquals("Home", Robolectric.buildActivity(NetWorkSafeCheckActivity::class.java).setup().get().mDataBinding.tvWifiName.text.toString())
    }

    @Test
    fun safetyCheckCountsLanDevicesAndFinishes() {
        connect(-55)
        // This machine's loopback as a two-address LAN: this device and one more.
        onLan(0x0100007F, 0xFCFFFFFF.toInt())
        val a = Robolectric.buildActivity(NetWorkSafeCheckActivity::class.java).setup().get()
        val b = a.mDataBinding
        // The count is filled from background probes, so the test waits for any text before
        // comparing it.
        idleUntil { b.tvDeviceCount.text.isNotEmpty() }
        assertEquals("发现2台设备连接此Wi-Fi", b.tvDeviceCount.text.toString())
        // Ten seconds of looper time let every check row reach the finish layout.
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals(View.VISIBLE, b.layoutCheckFinish.visibility)
        assertEquals("127.0.0.1", b.tvIpResult.text.toString())
        assertEquals("255.255.255.252", b.tvMaskResult.text.toString())
        // The Wi-Fi edition's key row is hidden: no row is left spinning.
        assertEquals(View.GONE, (a.findViewById<View>(R.id.tv_fake_result_key).parent as View).visibility)
        b.clSet.performClick()
        // clSet starts the online devices screen, which repeats the count after the SSID.
        val devices = Robolectric.buildActivity(OnlineDevicesActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        assertEquals("Home 共2台设备", devices.findViewById<TextView>(R.id.tv_device_count).text.toString())
        // The Wi-Fi edition shows the key row and completes it.
        AppVariant.current = "wifiEdition"
        try {
            val w = Robolectric.buildActivity(NetWorkSafeCheckActivity::class.java).setup().get()
            looper.idleFor(Duration.ofSeconds(10))
            val key = w.findViewById<TextView>(R.id.tv_fake_result_key)
            assertEquals(View.VISIBLE, (key.parent as View).visibility)
            // The key row ends on its result text with the iv_fake_key spinner icon hidden.
            assertEquals(listOf("正常", View.GONE), listOf(key.text.toString(), w.findViewById<View>(R.id.iv_fake_key).visibility))
        } finally {
            AppVariant.current = null
        }
    }

    @Test
    fun signalMeterShowsTheWifiSignalMarksItAndStops() {
        connect(-55)
        val b = Robolectric.buildActivity(SignalTestingActivity::class.java).setup().get().mDataBinding
        b.tvStart.performClick()
        // 600 ms after tvStart is enough for at least one signal reading.
        looper.idleFor(Duration.ofMillis(600))
        assertEquals("-55dbm", b.tvSignalDbm.text.toString())
        assertEquals("一般", b.tvSignalQuality.text.toString())
        // A reading of -55 dBm maps to 45 percent on the meter.
        assertEquals(45, b.percentView.percent)
        // Marking adds the current SSID and dBm as the first history row.
        b.tvMark.performClick()
        looper.idle()
        val row = b.rvHistory.getChildAt(0)
        assertEquals("Home", row.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("-55dbm", row.findViewById<TextView>(R.id.tv_label).text.toString())
        b.tvStop.performClick()
        connect(-80)
        looper.idleFor(Duration.ofMillis(600))
        // After tvStop the meter reads 0 even though the connection now reports -80 dBm, so no
        // further readings were taken.
        assertEquals("0", b.tvSignalValue.text.toString())
        assertEquals(0, b.percentView.percent)
    }

    @Test
    fun articlesLoadAPageTheNextOneAndRefresh() {
        // The server is started inside the test so the address is set before the screen's first
        // request; the finally stops it and clears the address.
        val server = LocalServer.start().also { HostSetting.address = it.url }
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), TabNetworkInformationActivity::class.java)
                .putExtra("data", NetWorkKeysBean("1", "WiFi知识"))
            val a = Robolectric.buildActivity(TabNetworkInformationActivity::class.java, intent).setup().get()
            // This holds the adapter's own list, which is appended to in place, so size changes
            // show without re-reading it.
            val articles = a.mAdapter!!.data
            idleUntil { articles.size == 20 }
            assertEquals("1", articles[0].id)
            // autoLoadMore asks for page two of group 1. With pages of 20, only the remaining 4
            // arrive.
            a.mDataBinding.refreshLayout.autoLoadMore()
            idleUntil { articles.size > 20 }
            // Group 1 has 24 articles: the second page adds the last 4, none twice.
            assertEquals((1..24).map { "$it" }, articles.map { it.id })
            a.mDataBinding.refreshLayout.autoRefresh()
            // Refresh replaces the list with page one, back to 20 items.
            idleUntil { articles.size == 20 }
            // The second row is article 2, whose id ends the detail url passed in the url extra.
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
        // The activity is only created here, so the observer is attached before start and resume
        // begin the scan. Attached later, it could miss the inserts.
        val screen = Robolectric.buildActivity(ScanningInternetActivity::class.java).create()
        val b = screen.get().mDataBinding
        // Each device found is announced at the row it fills.
        val inserted = mutableListOf<Int>()
        b.recyclerView.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart }
        })
        screen.start().postCreate(null).resume().visible()
        idleUntil { b.scanAnimation.visibility == View.GONE }
        // Inserts at 0 and then 1 show rows added one at a time, in order, not as one range.
        assertEquals(listOf(0, 1), inserted)
        assertEquals("2", b.countText.text.toString())
        // The status line is the device IP followed by a label. With no address, only the label
        // and its leading space remain, as the empty scan below shows.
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

    @Test
    fun signalBoostRunsItsGroupsAfterTheVideoAndOpensTheCompletedScreen() {
        onWifi(true)
        val a = open(SignalEnhanceActivity::class.java)
        val b = a.mDataBinding
        b.tvEnhance.performClick()
        // With no video watched today, the tap plays the reward video first; idling completes it
        // and starts the boost.
        looper.idle()
        // The video was watched, and the boost starts from 50.
        assertTrue(a.isTodayVideoChecked("last_signal_enhance_ad_time"))
        assertEquals("50", b.tvLevel.text.toString())
        assertEquals(View.VISIBLE, b.rvOptimization.visibility)
        // One item every 0.8 s, seven in all.
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals("正在优化：优化无线网络多线程", b.tvOptimizing.text.toString())
        looper.idleFor(Duration.ofSeconds(4))
        assertEquals("优化完成", b.tvOptimizing.text.toString())
        // The final level lands somewhere in 85..92, so only the range is checked.
        assertTrue(b.tvLevel.text.toString().toInt() in 85..92)
        // One more second starts the completed screen with optimazationType 0 and finishes this
        // one.
        looper.idleFor(Duration.ofSeconds(1))
        val next = shadowOf(a).nextStartedActivity
        assertEquals(OptimazationCompletedActivity::class.java.name, next.component!!.className)
        assertEquals(0, next.getIntExtra("optimazationType", -1))
        assertTrue(a.isFinishing)
    }

    @Test
    fun signalBoostAfterTodaysVideoAsksForLocationFirst() {
        // Stamping today's time marks the video as already watched, so the tap skips it.
        MMKVUtil.save("last_signal_enhance_ad_time", System.currentTimeMillis())
        onWifi(false)
        val a = open(SignalEnhanceActivity::class.java)
        // No video this time: the tap goes straight to the location request.
        a.mDataBinding.tvEnhance.performClick()
        val request = shadowOf(a).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        val tips = ShadowDialog.getLatestDialog()
        assertTrue(tips.isShowing)
        // Idling shows the toast about the missing Wi-Fi name while the tips dialog stays up.
        looper.idle()
        assertEquals("无法获取到WiFi名称，暂时无法使用此功能", ShadowToast.getTextOfLatestToast())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Robolectric does not deliver the permission result itself. The test grants the
        // permission and calls onRequestPermissionsResult by hand, after which the dialog closes
        // and the boost starts at 50.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        looper.idle()
        assertFalse(tips.isShowing)
        assertEquals("50", a.mDataBinding.tvLevel.text.toString())
    }

    @Test
    fun wifiGuardOpensAfterTheVideoAndIsCancelledAfterAnother() {
        onWifi(true)
        val a = open(WifiGuardActivity::class.java)
        val b = a.mDataBinding
        // clGuard stays hidden until a guard is opened.
        assertEquals(View.GONE, b.clGuard.visibility)
        b.tvOpen.performClick()
        looper.idle()
        confirm("确定为「Home」开启WiFi保镖吗？")
        assertEquals("已开启保护", ShadowToast.getTextOfLatestToast())
        assertEquals("Home", a.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.VISIBLE, b.clGuard.visibility)
        assertEquals("已保护1天", b.tvProtectDays.text.toString())
        // Six seconds of looper time run the guard's timed status updates.
        looper.idleFor(Duration.ofSeconds(6))
        assertEquals("0次", b.tvInterceptNum.text.toString())
        assertEquals(View.VISIBLE, b.tvLoginIng.visibility)

        b.tvCancelGuard.performClick()
        looper.idle()
        confirm("取消WiFi保镖你的WiFi将不再受到安全保护，确认退出吗？")
        assertEquals("已取消保护", ShadowToast.getTextOfLatestToast())
        // Cancelling leaves wifi_guard_data as an empty string and finishes the screen.
        assertEquals("", MMKVUtil.get("wifi_guard_data"))
        assertTrue(a.isFinishing)
        // Opened again four days after that last visit, the new guard holds.
        MMKVUtil.save(CacheKey.lastEnterWifiGuardTime, System.currentTimeMillis() - Duration.ofDays(4).toMillis())
        // open consumes a fresh router start. The earlier screen is finishing but is not destroyed
        // here.
        val again = open(WifiGuardActivity::class.java).mDataBinding
        again.tvOpen.performClick()
        looper.idle()
        confirm("确定为「Home」开启WiFi保镖吗？")
        assertEquals(View.VISIBLE, again.clGuard.visibility)
    }

    @Test
    fun wifiGuardLapsesAfterMoreThanItsDaysWithoutAVisit() {
        onWifi(true)
        val day = Duration.ofDays(1).toMillis()
        val now = System.currentTimeMillis()
        // A guard started ten days ago must show 11 days, since the starting day counts.
        MMKVUtil.save("wifi_guard_data", Gson().toJson(WifiGuardBean("Home", 0, now - 10 * day)))
        // Three whole days away (and some hours) still count as three: the guard holds, and the visit restarts the window.
        MMKVUtil.save(CacheKey.lastEnterWifiGuardTime, now - 4 * day + 3_600_000)
        assertEquals("已保护11天", open(WifiGuardActivity::class.java).mDataBinding.tvProtectDays.text.toString())
        // Opening the screen rewrites lastEnterWifiGuardTime to the current time.
        assertTrue(MMKVUtil.get(CacheKey.lastEnterWifiGuardTime, 0L) as Long >= now)

        // Four days away: it lapses. Opened as the safety check does, the video for a new guard is offered at once.
        MMKVUtil.save(CacheKey.lastEnterWifiGuardTime, now - 4 * day)
        val intent = Intent(app, WifiGuardActivity::class.java).putExtra("showRewardVideo", true)
        val b = Robolectric.buildActivity(WifiGuardActivity::class.java, intent).setup().get().mDataBinding
        // The lapsed guard is cleared, and clGuard is hidden before any confirmation.
        assertEquals(View.GONE, b.clGuard.visibility)
        assertEquals("", MMKVUtil.get("wifi_guard_data"))
        // With showRewardVideo set, idling completes the video and raises the open confirmation
        // without a tap on tvOpen.
        looper.idle()
        confirm("确定为「Home」开启WiFi保镖吗？")
        assertEquals(View.VISIBLE, b.clGuard.visibility)
    }
}
