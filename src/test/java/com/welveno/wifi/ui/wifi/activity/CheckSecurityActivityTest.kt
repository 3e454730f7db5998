/*
 * Drives the security check screen end to end under Robolectric, against a LocalServer whose url
 * goes into HostSetting.address when each test instance is built and is cleared again in tearDown.
 * Screens are opened the way the app opens them: by name through ActivityRouter from a bare home
 * activity, with the recorded Intent then passed to Robolectric.buildActivity. The check mixes
 * main-looper timers with a real download, so finished alternates real sleeps with looper idling
 * until the start button shows again. The last two tests reach the hardware optimisation and data
 * monitor screens the same way.
 */
package com.welveno.wifi.ui.wifi.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.arialyy.aria.core.Aria
import com.ddx.wifijsq.R
import com.google.gson.Gson
import com.welveno.base.data.bean.WifiGuardBean
import com.welveno.base.data.net.HostSetting
import com.welveno.base.util.MMKVUtil
import com.welveno.base.util.TimeUtil
import com.welveno.stub.server.LocalServer
import com.welveno.wifi.databinding.ActivityCheckSecurityBinding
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowTrafficStats
import unnamed.ActivityRouter

@RunWith(RobolectricTestRunner::class)
class CheckSecurityActivityTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own server, and the
     * address is set before any screen makes a request.
     */
    private val server = LocalServer.start().also { HostSetting.address = it.url }
    private val looper = shadowOf(Looper.getMainLooper())
    private val home = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun tearDown() {
        server.stop()
        HostSetting.address = null
    }

    /** The screen [name] as the app opens it by name from [home]. */
    private fun opened(name: String): Intent {
        ActivityRouter.openActivity(home, name)
        // The router's start is only recorded by the shadow; nextStartedActivity pops that Intent
        // so the caller can build the real screen from it.
        return shadowOf(home).nextStartedActivity
    }

    /** Idles the check's timed steps on the main looper while its download goes on in real time. */
    private fun finished(screen: CheckSecurityActivity): ActivityCheckSecurityBinding {
        val b = screen.mDataBinding
        // This is a twenty-second wall-clock cap. If tvStart never shows, the loop ends and the
        // assertion below fails rather than hanging the run.
        val end = System.currentTimeMillis() + 20_000
        while (!b.tvStart.isShown && System.currentTimeMillis() < end) {
            // The sleep lets the download thread progress in real time, and each idle moves the
            // paused looper clock 100 ms, so the scripted steps keep pace with the transfer.
            Thread.sleep(80)
            looper.idleFor(Duration.ofMillis(100))
        }
        assertTrue(b.tvStart.isShown)
        return b
    }

    @Test
    fun checkRunsItsFiveStepsAfterTheVideoScoresAndOpensEachFix() {
        val app = RuntimeEnvironment.getApplication()
        // Room for Aria's file, and a link slower than the loopback so the download still runs
        // when the speed step reads it.
        ShadowStatFs.registerStats(app.cacheDir, 100_000, 100_000, 100_000)
        Aria.get(app).downloadConfig.setMaxSpeed(2048)
        val screen = Robolectric.buildActivity(CheckSecurityActivity::class.java, opened("CheckSecurityActivity")).setup().get()
        // Before the check starts, the signal tip stays hidden.
        assertEquals(View.GONE, screen.mDataBinding.tvSignalTip.visibility)
        screen.mDataBinding.tvStartCheck.performClick()
        val b = finished(screen)
        // Starting the check stores the video time under last_check_security_ad_time, and that
        // time must fall on today.
        assertTrue(TimeUtil.isToday(MMKVUtil.get("last_check_security_ad_time", 0L) as Long))
        assertTrue(b.tvSignalTip.text.matches(Regex("当前\\d\\d%")))
        assertEquals("0台设备连接", b.tvDeviceCount.text)
        assertEquals("未开启", b.tvWifiGuard.text)
        assertEquals("4项待优化", b.tvOptimizeCount.text)
        val speed = b.tvSpeedValue.text.toString()
        assertTrue(speed, speed.matches(Regex("[\\d.]+[kmg]?b/s")))
        // Signal, guard and hardware.
        assertEquals("网速为$speed，共3项待优化", b.tvCheckResult.text)
        // Three pending items give 80; the second test, with two, expects 85.
        assertEquals("80", b.tvScore.text)

        val fixes = listOf(b.tvSignalEnhance to "SignalEnhanceActivity", b.tvCheckClient to "WifiClientActivity",
            b.tvOpenGuard to "WifiGuardActivity", b.tvHardwareOptimazation to "HardwareOptimazationActivity",
            b.tvSpeedTest to "SpeedTestActivity")
        for ((button, name) in fixes) {
            button.performClick()
            val next = shadowOf(screen).nextStartedActivity
            // shortClassName can be relative to the package, so only the part after the last dot
            // is compared with the routing name.
            assertEquals(name, next.component!!.shortClassName.substringAfterLast('.'))
            // Each fix but the signal boost asks its screen for a reward video first.
            assertEquals(name != "SignalEnhanceActivity", next.getBooleanExtra("showRewardVideo", false))
        }
        // On Wi-Fi with location allowed, a guard opened now after its video reads its first day here.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Only a guard screen is built here; b still belongs to the earlier check screen, which is
        // not rebuilt, yet its guard row must change.
        Robolectric.buildActivity(WifiGuardActivity::class.java, Intent(app, WifiGuardActivity::class.java).putExtra("showRewardVideo", true)).setup()
        // Idling lets the video complete and raises the guard's confirmation dialog.
        looper.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        looper.idle()
        assertTrue(b.tvWifiGuard.text.toString(), b.tvWifiGuard.text.endsWith("已保护1天"))
        b.tvStart.performClick()
        // tvStart closes the finished check screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun entryAfterAnAdRunsTheCheckOnceAndAFailedDownloadReadsSlow() {
        // This saves a guard for Home started two days ago (86,400,000 ms is one day). It must
        // read as protected for 3 days, so the starting day is counted.
        MMKVUtil.save("wifi_guard_data", Gson().toJson(WifiGuardBean("Home", 1, System.currentTimeMillis() - 2 * 86_400_000L)))
        // With the server stopped, the speed download fails, and the screen reports a slow network
        // instead of a rate.
        server.stop()
        // Aria logs the failure under the external files, not in the working folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // The ad entry stamps today's time, which asks for the check a second time.
        val intent = opened("CheckSecurityActivity").putExtra("execution", 1)
        // With the execution extra, setup alone runs the check; no tap on tvStartCheck is needed.
        val b = finished(Robolectric.buildActivity(CheckSecurityActivity::class.java, intent).setup().get())
        assertEquals("Home已保护3天", b.tvWifiGuard.text)
        assertEquals("网速不给力", b.tvSpeedValue.text)
        // Signal and hardware, counted once.
        assertEquals("网速不给力，共2项待优化", b.tvCheckResult.text)
        // One pending item fewer than the first test lifts the score from 80 to 85.
        assertEquals("85", b.tvScore.text)
    }

    @Test
    fun hardwareOptimisationRunsAfterTheRewardVideo() {
        val intent = Intent(home, HardwareOptimazationActivity::class.java).putExtra("showRewardVideo", true)
        val screen = Robolectric.buildActivity(HardwareOptimazationActivity::class.java, intent).setup().get()
        val result = screen.findViewById<TextView>(R.id.tv_optimize_result)
        // At 0.9 s the scan has listed its pending items. Three seconds later the optimisation has
        // finished and marked the fourth row done.
        looper.idleFor(Duration.ofMillis(900))
        assertEquals("3项待优化", result.text)
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals("优化完成", result.text)
        assertEquals("已优化", screen.findViewById<TextView>(R.id.tv_optimize4).text)
    }

    @Test
    fun dataMonitorOpensByNameAndFollowsTheTraffic() {
        // 3 shl 20 is 3 MiB. The expected values fit Wi-Fi usage being all traffic less mobile: (3
        // + 1) − (1 + 0) = 3 MiB, and mobile is 1 MiB.
        ShadowTrafficStats.setTotalRxBytes(3 shl 20)
        ShadowTrafficStats.setTotalTxBytes(1 shl 20)
        ShadowTrafficStats.setMobileRxBytes(1 shl 20)
        ShadowTrafficStats.setMobileTxBytes(0)
        val monitor = Robolectric.buildActivity(DataMonitorActivity::class.java, opened("DataMonitorActivity")).setup().get()
        val text = { id: Int -> monitor.findViewById<TextView>(id).text.toString() }
        assertEquals("1.00MB", text(R.id.tv_mobile_data))
        assertEquals("3.00MB", text(R.id.tv_wifi_data))
        ShadowTrafficStats.setTotalRxBytes(5 shl 20)
        // One second of looper time brings one refresh. rx rose by 2 MiB and tx did not change, so
        // Wi-Fi reads 5 MiB, download reads 2.00MB/s and upload reads 0.00B/s.
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("5.00MB", text(R.id.tv_wifi_data))
        assertEquals("2.00MB/s", text(R.id.tv_download_speed))
        assertEquals("0.00B/s", text(R.id.tv_upload_speed))
    }
}
