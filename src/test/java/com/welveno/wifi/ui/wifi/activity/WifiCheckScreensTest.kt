package com.welveno.wifi.ui.wifi.activity

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper
import android.widget.TextView
import com.ddx.wifijsq.R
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
}
