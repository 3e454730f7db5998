/*
 * Shows each group and marks its items done one by one on its own. A data observer starts a chain
 * on the first full refresh. Each step, 800 ms after the last, marks the next undone item,
 * refreshes the list, posts the event and schedules the following step. The chain ends when no
 * item is left, or when release clears the handler.
 */
package com.welveno.wifi.ui.wifi.adapter

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddx.wifijsq.R
import com.welveno.base.data.bean.SignalEnhanceGroup
import unnamed.EventBusManager
import unnamed.OptimazationEvent

/**
 * The signal boost's groups. Once they are shown (the first notifyDataSetChanged), their items
 * are optimized one after another; each posts an OptimazationEvent with its name on the main
 * thread.
 */
class SignalEnhanceAdapter(datas: MutableList<SignalEnhanceGroup>) :
    BaseQuickAdapter<SignalEnhanceGroup, BaseViewHolder>(R.layout.item_plain_row, datas) {

    private val handler = Handler(Looper.getMainLooper())
    private val done = mutableSetOf<String>()
    /**
     * Needed because each step's own notifyDataSetChanged also reaches onChanged and would
     * otherwise start a second chain.
     */
    private var started = false

    init {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                if (!started) {
                    started = true
                    optimizeNext()
                }
            }
        })
    }

    private fun optimizeNext() {
        // Rebuilt from the current data at every step, so items added later are still reached.
        // Equal item strings count as one, since done is a set.
        val item = data.flatMap { it.items.orEmpty() }.firstOrNull { it !in done } ?: return
        handler.postDelayed({
            done += item
            notifyDataSetChanged()
            EventBusManager.getDefault().post(OptimazationEvent(item))
            optimizeNext()
        }, STEP_TIME)
    }

    override fun convert(holder: BaseViewHolder, item: SignalEnhanceGroup) {
        holder.setImageResource(R.id.iv_icon, item.icon)
            .setText(R.id.tv_name, item.title)
            .setText(R.id.tv_detail, item.apps?.let { "已检测${it.size}个应用" }
                ?: item.items.orEmpty().joinToString("\n") { if (it in done) "$it ✓" else it })
    }

    /** Stops the items still to come. */
    fun release() = handler.removeCallbacksAndMessages(null)

    companion object {
        private const val STEP_TIME = 800L
    }
}
