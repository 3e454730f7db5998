/*
 * Binds newbie-task rows and forwards button taps to one listener set by the owning screen. The
 * adapter itself only picks the label: a complete value of exactly 1 shows the receive label, and
 * any other value shows the bind label.
 */
package com.welveno.wifi.ui.earn.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddx.wifijsq.R
import com.welveno.base.data.bean.TaskCenterData

/**
 * Rows of the newbie tasks: bind first, then receive the reward.
 */
class NewTaskAdapter(layoutId: Int, data: ArrayList<TaskCenterData.NewbieTask>) :
    BaseQuickAdapter<TaskCenterData.NewbieTask, BaseViewHolder>(layoutId, data) {

    interface OnTaskClickListener {
        fun onTaskClick(item: TaskCenterData.NewbieTask)
    }

    /**
     * Stays null until setOnTaskClickListener is called, and taps before that do nothing. Calling
     * the setter again replaces the previous listener.
     */
    private var listener: OnTaskClickListener? = null

    fun setOnTaskClickListener(listener: OnTaskClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: TaskCenterData.NewbieTask) {
        holder.setText(R.id.tv_task_title, item.title)
            .setText(R.id.tv_task_point, "+${item.point}金币")
            .setText(R.id.tv_task_button, if (item.complete == 1) "领取" else "去绑定")
        // The tapped item is passed whatever its complete value is, so the listener must decide
        // between binding and receiving.
        holder.getView<View>(R.id.tv_task_button).setOnClickListener { listener?.onTaskClick(item) }
    }
}
