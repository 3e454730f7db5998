/*
 * Lets the user withdraw the shared Wi-Fi the device is on. The SSID is read once when the screen
 * opens, and the BSSID at the moment of the tap. Both go to the server's unshare call. A success
 * closes the screen; any other result is shown as a toast.
 */
package com.welveno.wifi.ui.wifi.activity

import android.content.Context
import android.net.wifi.WifiManager
import android.widget.ImageView
import android.widget.TextView
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.base.data.net.Result
import com.welveno.base.data.net.api
import com.welveno.base.data.net.execute
import com.welveno.wifi.databinding.ActivityWifiUnshareBinding
import com.welveno.wifi.util.WifiHelper
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.ToastUtil

/**
 * 取消分享申请: asks the server to stop sharing the Wi-Fi the device is connected to.
 */
class WifiUnshareActivity : AdBaseActivity<BaseViewModel<*>, ActivityWifiUnshareBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_wifi_unshare

    override fun initView() {
        ImmersionBar.with(this).titleBar(com.welveno.ad.R.id.title_bar).statusBarDarkFont(true).init()
        findViewById<TextView>(com.welveno.ad.R.id.tv_title).text = "取消分享申请"
        findViewById<ImageView>(com.welveno.base.R.id.iv_back).setOnClickListener { finish() }
        // Captured once and reused by the submit click, so the request names the network that was
        // current when the screen opened.
        val ssid = WifiHelper.getConnectedSsid()
        if (ssid.isNotEmpty()) mDataBinding.tvWifiName.text = ssid
        mDataBinding.btnSubmit.setOnClickListener {
            // A shared network is known to the server by its BSSID.
            val mac = (applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo?.bssid
            // Nothing is sent unless both are present. An empty SSID (not connected, or the name
            // is unreadable) or a null BSSID stops here with a hint.
            if (ssid.isEmpty() || mac == null) {
                ToastUtil.show("请先连接要取消分享的WiFi")
                return@setOnClickListener
            }
            mViewModel.launch({
                execute { api.unshareWifi(hashMapOf("mac" to mac, "name" to ssid)) }
            }, {
                // A Failure shows the server's own message; any other non-success result shows the
                // generic retry text.
                when (it) {
                    is Result.Success -> {
                        ToastUtil.show("已取消分享")
                        finish()
                    }
                    is Result.Failure -> ToastUtil.show(it.msg)
                    else -> ToastUtil.show("网络异常，请重试")
                }
            })
        }
    }

    override fun initDataObserver() {
    }
}
