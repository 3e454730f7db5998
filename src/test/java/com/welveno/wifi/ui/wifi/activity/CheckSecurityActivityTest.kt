package com.welveno.wifi.ui.wifi.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.ddx.wifijsq.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTrafficStats
import unnamed.ActivityRouter

@RunWith(RobolectricTestRunner::class)
class CheckSecurityActivityTest {
    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun hardwareOptimisationRunsAfterTheRewardVideo() {
        val intent = Intent().putExtra("showRewardVideo", true)
        val screen = Robolectric.buildActivity(HardwareOptimazationActivity::class.java, intent).setup().get()
        val result = screen.findViewById<TextView>(R.id.tv_optimize_result)
        looper.idleFor(Duration.ofMillis(900))
        assertEquals("3项待优化", result.text)
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals("优化完成", result.text)
        assertEquals("已优化", screen.findViewById<TextView>(R.id.tv_optimize4).text)
    }

    @Test
    fun dataMonitorOpensByNameAndFollowsTheTraffic() {
        ShadowTrafficStats.setTotalRxBytes(3 shl 20)
        ShadowTrafficStats.setTotalTxBytes(1 shl 20)
        ShadowTrafficStats.setMobileRxBytes(1 shl 20)
        ShadowTrafficStats.setMobileTxBytes(0)
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityRouter.openTargetActivity(home, "DataMonitorActivity")
        val opened = shadowOf(home).nextStartedActivity
        val monitor = Robolectric.buildActivity(DataMonitorActivity::class.java, opened).setup().get()
        val text = { id: Int -> monitor.findViewById<TextView>(id).text.toString() }
        assertEquals("1.00MB", text(R.id.tv_mobile_data))
        assertEquals("3.00MB", text(R.id.tv_wifi_data))
        ShadowTrafficStats.setTotalRxBytes(5 shl 20)
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("5.00MB", text(R.id.tv_wifi_data))
        assertEquals("2.00MB/s", text(R.id.tv_download_speed))
        assertEquals("0.00B/s", text(R.id.tv_upload_speed))
    }
}
