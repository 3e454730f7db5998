/*
 * Fills one row layout, which the other adapters also use, from each item; the quick adapter calls
 * convert for every row it binds.
 */
package com.welveno.wifi.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddx.wifijsq.R
import unnamed.ScanItem

/**
 * The devices found on the Wi-Fi: icon, address, MAC and label.
 */
class ScanningInternetAdapter(list: MutableList<ScanItem>) :
    BaseQuickAdapter<ScanItem, BaseViewHolder>(R.layout.item_plain_row, list) {

    /**
     * Each setter returns the holder, so the four views are set in one chain.
     */
    override fun convert(holder: BaseViewHolder, item: ScanItem) {
        holder.setImageResource(R.id.iv_icon, item.icon)
            .setText(R.id.tv_name, item.address)
            .setText(R.id.tv_detail, item.mac)
            .setText(R.id.tv_label, item.label)
    }
}
