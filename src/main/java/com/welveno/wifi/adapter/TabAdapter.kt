/*
 * Shows only each article's title in the shared row layout; the list passed in is the adapter's
 * data.
 */
package com.welveno.wifi.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddx.wifijsq.R
import com.welveno.base.data.bean.NetWorkKeysArticle

/**
 * The articles of a network-knowledge group, by title.
 */
class TabAdapter(list: MutableList<NetWorkKeysArticle>) :
    BaseQuickAdapter<NetWorkKeysArticle, BaseViewHolder>(R.layout.item_plain_row, list) {

    /**
     * This adapter never sets the row's other views, so they keep what the layout defines.
     */
    override fun convert(holder: BaseViewHolder, item: NetWorkKeysArticle) {
        holder.setText(R.id.tv_name, item.title)
    }
}
