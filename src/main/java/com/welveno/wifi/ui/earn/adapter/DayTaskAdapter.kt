/*
 * Binds daily-task rows from TaskCenterData.PointDailyTask. The only value worked out per row is
 * whether the task is finished.
 */
package com.welveno.wifi.ui.earn.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddx.wifijsq.R
import com.welveno.base.data.bean.TaskCenterData

/**
 * Rows of the daily tasks: title with today's progress, reward, and a button that is selected
 * once the task is done.
 */
class DayTaskAdapter(layoutId: Int, data: ArrayList<TaskCenterData.PointDailyTask>) :
    BaseQuickAdapter<TaskCenterData.PointDailyTask, BaseViewHolder>(layoutId, data) {

    override fun convert(holder: BaseViewHolder, item: TaskCenterData.PointDailyTask) {
        // A task counts as done once the count reaches or passes the total. For example, 3 of 3
        // and 4 of 3 are done, but 2 of 3 is not. This one flag sets both the button label and its
        // selected state, so the two always agree.
        val done = item.completeNumber >= item.total
        holder.setText(R.id.tv_task_title, "${item.title}(${item.completeNumber}/${item.total})")
            .setText(R.id.tv_task_point, "+${item.point}金币")
            .setText(R.id.tv_task_button, if (done) "已完成" else "去完成")
        holder.getView<View>(R.id.tv_task_button).isSelected = done
    }
}
