/*
 * Puts each mark's network name and signal text into the shared row layout; this adapter never
 * sets the row's detail or icon views.
 */
package com.welveno.wifi.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddx.wifijsq.R
import unnamed.SignalRecord

/**
 * The signal meter's marks, newest first: network and signal.
 */
class SignalTestingHistoryAdapter(list: MutableList<SignalRecord>) :
    BaseQuickAdapter<SignalRecord, BaseViewHolder>(R.layout.item_plain_row, list) {

    /**
     * Called for each bound row; the signal value goes in as the label text.
     */
    override fun convert(holder: BaseViewHolder, item: SignalRecord) {
        holder.setText(R.id.tv_name, item.ssid).setText(R.id.tv_label, item.signal)
    }
}
