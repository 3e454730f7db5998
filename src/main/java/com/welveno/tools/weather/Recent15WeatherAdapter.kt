/*
 * Binds each daily forecast item into an item_tab_date row, setting its selected state, date and
 * weekday labels derived from its list position, and a status text derived from the morning sky
 * condition.
 */
package com.welveno.tools.weather

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R
import com.welveno.tools.model.WeatherDailyBeanV2
import com.welveno.tools.util.TimeUtil

/**
 * 日期选择
 */
class Recent15WeatherAdapter(list: List<WeatherDailyBeanV2.ItemWeatherDailyBeanV2>) :
    BaseQuickAdapter<WeatherDailyBeanV2.ItemWeatherDailyBeanV2, BaseViewHolder>(
        R.layout.item_tab_date,
        list.toMutableList()
    ) {


    override fun convert(
        holder: BaseViewHolder,
        item: WeatherDailyBeanV2.ItemWeatherDailyBeanV2
    ) {
        holder.getView<View>(R.id.must_item_tab_date_any).isSelected = item.isSelect()
        // The position is found by looking the item up in the adapter's data.
        val actualPosition = getItemPosition(item)
        // Subtracting one maps position 0 to offset -1 and position 1 to offset 0, so the second
        // row gets offset zero.
        holder.setText(R.id.must_date_tv, TimeUtil.getDelayDay(actualPosition - 1))
        holder.setText(R.id.must_date_str_tv, TimeUtil.getDelayWeek(actualPosition - 1))
        holder.setText(
            R.id.must_status_tv, WeatherStatusUtil.getStringEntityByDesc(
                item
                    .getMorningSkyconNum()
            )
        )
    }


}
