package com.welveno.wifi.ui.wifi.activity

import android.Manifest
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.view.ViewRootImpl
import com.welveno.base.data.net.HostSetting
import com.welveno.stub.server.LocalServer
import java.io.File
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
class WifiToolScreensTest {
    private val server = LocalServer.start().also { HostSetting.address = it.url }
    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())

    @After
    fun tearDown() {
        server.stop()
        HostSetting.address = null
        AppVariant.current = null
    }

    /** Idles the main looper until [done], while work on other threads goes on. */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            looper.idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun connectWifi(ssid: String, rssi: Int) {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(info).setRssi(rssi)
        shadowOf(info).setNetworkId(1)
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(info)
    }

    @Test
    fun diagnosisShowsItsThreeResultsAndRestarts() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        connectWifi("Home", -45)
        val activity = Robolectric.buildActivity(NetWorkActivity::class.java).setup().get()
        val b = activity.mDataBinding
        val results = listOf(b.tvResult1, b.tvResult2, b.tvResult3)
        assertEquals("Home", b.tvWifiName.text.toString())
        assertEquals("-45dbm", b.tvSignal.text.toString())
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), results.map { it.visibility })
        looper.idleFor(Duration.ofSeconds(4))
        assertTrue(results.all { it.visibility == View.VISIBLE })
        assertEquals(View.GONE, b.layoutDetecting.visibility)
        // The delay is pinged at the local server's address.
        await { b.tvDelay.text.matches(Regex("\\d+ms")) }

        b.tvRestart.performClick()
        assertTrue(results.all { it.visibility == View.GONE })
        assertEquals(View.VISIBLE, b.layoutDetecting.visibility)
        looper.idleFor(Duration.ofSeconds(7))
        assertTrue(results.all { it.visibility == View.VISIBLE })
    }

    @Test
    fun connectedDiagnosisRestartsAfterTheRewardVideo() {
        AppVariant.current = "connected"
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        connectWifi("Home", -70)
        val activity = Robolectric.buildActivity(NetWorkActivity::class.java).setup().get()
        val b = activity.mDataBinding
        assertEquals("已连接WiFi网络 Home", b.tvWifiName.text.toString())
        assertEquals("-70dbm 弱", b.tvSignal.text.toString())
        looper.idleFor(Duration.ofSeconds(6))
        b.tvRestart.performClick()
        await { b.layoutDetecting.visibility == View.VISIBLE }
        looper.idleFor(Duration.ofSeconds(7))
        assertEquals(View.VISIBLE, b.tvResult3.visibility)
    }

    @Test
    fun trafficSavingListsInstalledAppsAndPlaysToTheEnd() {
        val apk = File.createTempFile("app", ".apk")
        for (name in listOf("com.example.notes", "com.oppo.market")) {
            val info = ApplicationInfo().apply { packageName = name; publicSourceDir = apk.path }
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = name; applicationInfo = info })
        }
        val activity = Robolectric.buildActivity(FlowProtectActivity::class.java).setup().get()
        val b = activity.mDataBinding
        // Robolectric never tells the window it is shown, which Lottie waits for to play.
        (activity.window.decorView.parent as ViewRootImpl).dispatchAppVisibility(true)
        await {
            looper.idleFor(Duration.ofMillis(100))
            b.completeText.visibility == View.VISIBLE
        }
        assertEquals(View.GONE, b.lottieView.visibility)
        assertEquals(View.GONE, b.progressView.visibility)
        // The notes app and this one (whose test APK path lacks its name); the vendor app is left out.
        assertEquals(2, activity.mAdapter.data.size)
    }
}
