/*
 * Two list adapters over the same ToolItem data that differ only in layout: the row adapter shows
 * title and description, the tile adapter shows the title only. Each copies the caller's list with
 * toMutableList, so later changes to that list do not reach the adapter. Both register a click
 * handler in init that passes the item's screen string to ActivityRouter.
 */
package com.welveno.wifi.ui.tool

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.wifi.databinding.ItemMyNetToolBinding
import com.welveno.wifi.databinding.ItemMySpeedToolBinding
import com.ddx.wifijsq.R
import unnamed.ActivityRouter

/** A tool a tools tab offers: its name, what it does, and the screen that runs it. */
class ToolItem(val title: String, val screen: String, val desc: String = "")

/** Tools as rows of item_my_net_tool; a tap opens the tool's screen. */
class NetToolAdapter(data: List<ToolItem>) :
    BaseQuickAdapter<ToolItem, BaseDataBindingHolder<ItemMyNetToolBinding>>(R.layout.item_my_net_tool, data.toMutableList()) {
    init {
        // Registered at construction. A caller that sets its own item click listener afterwards
        // replaces it, as ToolFragment does.
        setOnItemClickListener { _, view, position -> ActivityRouter.open(view.context, getItem(position).screen) }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemMyNetToolBinding>, item: ToolItem) {
        holder.dataBinding?.apply {
            tvTitle.text = item.title
            tvContent.text = item.desc
        }
    }
}

/** Tools as tiles of item_my_speed_tool; a tap opens the tool's screen. */
class SpeedToolAdapter(data: List<ToolItem>) :
    BaseQuickAdapter<ToolItem, BaseDataBindingHolder<ItemMySpeedToolBinding>>(R.layout.item_my_speed_tool, data.toMutableList()) {
    init {
        setOnItemClickListener { _, view, position -> ActivityRouter.open(view.context, getItem(position).screen) }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemMySpeedToolBinding>, item: ToolItem) {
        // Only the title is bound; desc is never shown on tiles.
        holder.dataBinding?.tvText?.text = item.title
    }
}
