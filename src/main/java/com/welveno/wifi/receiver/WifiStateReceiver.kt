/*
 * Turns three Wi-Fi system broadcasts into events on EventBusManager's default bus: the radio
 * switching on or off, connection state changes, and scan results. Enabled and disabled broadcasts
 * go through dispatchWifiEnabledChange. That method compares WifiHelper's current reading with the
 * cached wifiEnabled field, so a WifiSwitchEvent is posted only when the value actually flips.
 * Connection and scan broadcasts are forwarded every time they arrive.
 */
package com.welveno.wifi.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build

import androidx.annotation.RequiresApi

import com.welveno.base.util.LogUtil
import com.welveno.wifi.util.WifiHelper

import unnamed.EventBusManager
import unnamed.WifiSwitchEvent
import unnamed.WifiScanResultEvent
import unnamed.WifiStateChangeEvent

/**
 * WiFi状态改变的广播
 */
class WifiStateReceiver : BroadcastReceiver() {
    /**
     * Cached when the receiver is created and used as the baseline for dispatchWifiEnabledChange,
     * so repeated broadcasts with no real change post nothing.
     */
    var wifiEnabled = WifiHelper.isWifiEnabled()

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            WifiManager.WIFI_STATE_CHANGED_ACTION -> {//wifi打开或关闭，可以通过intent.getExtra判断
                val wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)
                when (wifiState) {
                    // Transitional states and UNKNOWN (the default when the extra is missing) are
                    // ignored; only settled states can change the on/off reading.
                    WifiManager.WIFI_STATE_ENABLED, WifiManager.WIFI_STATE_DISABLED -> {
                        dispatchWifiEnabledChange()
                    }
                }
                LogUtil.e("接收到wifi广播-->${WifiManager.WIFI_STATE_CHANGED_ACTION}")
            }
            WifiManager.NETWORK_STATE_CHANGED_ACTION -> { //wifi的连接状态改变时，会发起广播 做一些判断
                //获取新的wifi状态（断开？连接？正在连接）
                val networkInfo = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                // A missing extra gives null and no event is posted, but the log line below still
                // runs.
                networkInfo?.let {
                    EventBusManager.getDefault().post(WifiStateChangeEvent(it.state))
                }
                LogUtil.e("接收到wifi广播-->${WifiManager.NETWORK_STATE_CHANGED_ACTION}")
            }
            WifiManager.SCAN_RESULTS_AVAILABLE_ACTION -> { //扫描结果可用，通知列表是否有更新
                // Defaults to false when the extra is absent, so subscribers treat the list as not
                // updated.
                val resultsUpdated = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
                EventBusManager.getDefault().post(WifiScanResultEvent(resultsUpdated))
                LogUtil.e("接收到wifi广播-->${WifiManager.SCAN_RESULTS_AVAILABLE_ACTION}")
            }
        }
    }

    fun dispatchWifiEnabledChange() {
        // Example: the cache is true and the radio is turned off, so the reading is false and
        // differs; the cache becomes false and one WifiSwitchEvent is posted. A second DISABLED
        // broadcast finds the values equal and posts nothing. The event carries no value, so
        // subscribers must read the state themselves.
        if (WifiHelper.isWifiEnabled() != wifiEnabled) {
            wifiEnabled = WifiHelper.isWifiEnabled()
            EventBusManager.getDefault().post(WifiSwitchEvent())
        }
    }
}
