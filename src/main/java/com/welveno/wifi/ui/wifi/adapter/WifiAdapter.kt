/*
 * Binds each WifiObj to its name and to one status line giving its state and signal strength.
 */
package com.welveno.wifi.ui.wifi.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.base.data.model.WifiObj
import com.welveno.wifi.util.WifiHelper
import com.ddx.wifijsq.R

/**
 * Rows of the Wi-Fi list: the name, and whether the network is connected, can be joined without
 * typing a password (shared or remembered), or is locked or open, with its signal.
 */
class WifiAdapter(data: MutableList<WifiObj>) : BaseQuickAdapter<WifiObj, BaseViewHolder>(R.layout.item_wifi, data) {

    override fun convert(holder: BaseViewHolder, item: WifiObj) {
        // The first true case wins, so a connected network reads 已连接 even when it is shared or has
        // a saved password.
        val state = when {
            item.isConnecting -> "已连接"
            item.isSharedWifi -> "共享WiFi·免密连接"
            item.password.isNotEmpty() -> "已保存密码"
            WifiHelper.securityType(item.capabilities) == "无" -> "开放"
            else -> "加密"
        }
        // level is in dBm: -50 gives 强, -62 gives 中, and -80 gives 弱.
        val signal = when {
            item.level >= -55 -> "强"
            item.level >= -70 -> "中"
            else -> "弱"
        }
        holder.setText(R.id.tv_wifi_name, item.name)
            .setText(R.id.tv_wifi_state, "$state  信号$signal")
    }
}
