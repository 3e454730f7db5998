/*
 * Binds each drawable from the caller's list into the row's icon view. There is no other data and
 * no click handling.
 */
package com.welveno.wifi.ui.earn.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddx.wifijsq.R

/**
 * Icons of the apps whose traffic is being optimised.
 */
class FlowProtectAdapter(list: MutableList<Drawable>) :
    BaseQuickAdapter<Drawable, BaseViewHolder>(R.layout.item_flow_protect, list) {

    override fun convert(holder: BaseViewHolder, item: Drawable) {
        holder.getView<ImageView>(R.id.iv_icon).setImageDrawable(item)
    }
}
