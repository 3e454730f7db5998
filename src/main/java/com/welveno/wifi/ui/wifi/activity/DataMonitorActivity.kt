/*
 * Shows the traffic since boot and the current speed, refreshed every second by refresh re-posting
 * itself on the activity's handler. Each tick reads the total and mobile byte counters, shows
 * mobile traffic and the remainder as Wi-Fi, and takes the growth of the totals since the previous
 * tick as bytes per second. initView seeds the previous totals first, so the first speed, shown at
 * once, is about 0/s instead of the whole total.
 */
package com.welveno.wifi.ui.wifi.activity

import android.net.TrafficStats
import android.view.View
import android.widget.TextView
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.wifi.databinding.ActivityDataMonitorBinding
import com.ddx.wifijsq.R
import com.didichuxing.doraemonkit.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar

/**
 * 流量监控: the traffic since the device started, mobile data and Wi-Fi apart, and the current
 * download and upload speed, read from TrafficStats every second.
 */
class DataMonitorActivity : AdBaseActivity<BaseViewModel<*>, ActivityDataMonitorBinding>() {

    /**
     * Totals at the previous tick. With the 1 s delay, their difference to the current totals is
     * the speed.
     */
    private var lastRx = 0L
    private var lastTx = 0L

    override fun getLayoutId(): Int = R.layout.activity_data_monitor

    override fun initView() {
        ImmersionBar.with(this).titleBar(com.welveno.ad.R.id.title_bar).statusBarDarkFont(true).init()
        findViewById<TextView>(com.welveno.ad.R.id.tv_title).text = "流量监控"
        findViewById<View>(com.welveno.base.R.id.iv_back).setOnClickListener { finish() }
        lastRx = bytes(TrafficStats.getTotalRxBytes())
        lastTx = bytes(TrafficStats.getTotalTxBytes())
        refresh()
    }

    private fun refresh() {
        // A device that keeps no counts answers UNSUPPORTED (-1); that reads as nothing used.
        val rx = bytes(TrafficStats.getTotalRxBytes())
        val tx = bytes(TrafficStats.getTotalTxBytes())
        val mobile = bytes(TrafficStats.getMobileRxBytes()) + bytes(TrafficStats.getMobileTxBytes())
        findViewById<TextView>(R.id.tv_mobile_data).text = ConvertUtils.byte2FitMemorySize(mobile, 2)
        findViewById<TextView>(R.id.tv_wifi_data).text =
            ConvertUtils.byte2FitMemorySize((rx + tx - mobile).coerceAtLeast(0), 2)
        findViewById<TextView>(R.id.tv_download_speed).text = ConvertUtils.byte2FitMemorySize(rx - lastRx, 2) + "/s"
        findViewById<TextView>(R.id.tv_upload_speed).text = ConvertUtils.byte2FitMemorySize(tx - lastTx, 2) + "/s"
        lastRx = rx
        lastTx = tx
        mHandler.postDelayed({ refresh() }, 1000)
    }

    private fun bytes(count: Long) = count.coerceAtLeast(0)

    override fun initDataObserver() {
    }
}
