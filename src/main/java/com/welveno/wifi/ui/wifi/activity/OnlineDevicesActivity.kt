/*
 * Lists the OnlineDevice entries passed in the "list" extra under a header that names the Wi-Fi
 * and counts them. It reuses the scanning adapter, with one icon for every device.
 */
package com.welveno.wifi.ui.wifi.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ddx.wifijsq.R
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.wifi.adapter.ScanningInternetAdapter
import com.welveno.wifi.databinding.ActivityOnlineDevicesBinding
import unnamed.OnlineDevice
import unnamed.ScanItem

/**
 * The devices the safety check found ("list") on the Wi-Fi named "wifi".
 */
class OnlineDevicesActivity : AdBaseActivity<BaseViewModel<*>, ActivityOnlineDevicesBinding>() {

    override fun getLayoutId() = R.layout.activity_online_devices

    override fun initDataObserver() {}

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "在线设备"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        // Without the extra the list is empty, and the header reads 共0台设备.
        val devices = intent.getParcelableArrayListExtra<OnlineDevice>("list").orEmpty()
        findViewById<TextView>(R.id.tv_device_count).text = "${intent.getStringExtra("wifi")} 共${devices.size}台设备"
        findViewById<RecyclerView>(R.id.recycler_view).adapter =
            ScanningInternetAdapter(devices.map { ScanItem(R.drawable.scanning_other, it.address, "", it.name) }.toMutableList())
    }
}
