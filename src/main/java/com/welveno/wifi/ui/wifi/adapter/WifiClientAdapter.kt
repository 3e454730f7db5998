/*
 * Binds each client's IP and MAC to a row. It shows MAC未知 when the MAC is empty, as for a device
 * that answered the probe but has no ARP entry.
 */
package com.welveno.wifi.ui.wifi.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddx.wifijsq.R
import com.welveno.base.data.bean.WifiClientBean

/**
 * 连接当前WiFi的设备：IP and MAC of each.
 */
class WifiClientAdapter(list: MutableList<WifiClientBean>) :
    BaseQuickAdapter<WifiClientBean, BaseViewHolder>(R.layout.item_wifi_client, list) {

    override fun convert(holder: BaseViewHolder, item: WifiClientBean) {
        holder.setText(R.id.tv_ip, item.ip)
        holder.setText(R.id.tv_mac, item.mac.ifEmpty { "MAC未知" })
    }
}
