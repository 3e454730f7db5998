/*
 * Lists messages fetched by MessagesViewModel. loadData starts the request, and the observer
 * replaces the adapter's rows with each emitted list. The same emission toggles the empty-state
 * text, so that text is shown exactly when the list is empty. A failed request emits nothing, and
 * the screen stays as it was.
 */
package com.welveno.wifi.ui.other.activity

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.data.bean.MessageBean
import com.welveno.base.util.ViewUtil
import com.welveno.wifi.databinding.ActivityMessagesBinding
import com.welveno.wifi.databinding.ItemMessageBinding
import com.welveno.wifi.ui.other.viewmodel.MessagesViewModel
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar

/**
 * 消息页面：服务器发给当前用户的消息
 */
class MessagesActivity : AdBaseActivity<MessagesViewModel, ActivityMessagesBinding>() {
    /**
     * Each row binds the type, date and message text exactly as MessageBean holds them, with no
     * formatting.
     */
    private val adapter = object : BaseQuickAdapter<MessageBean, BaseDataBindingHolder<ItemMessageBinding>>(R.layout.item_message) {
        override fun convert(holder: BaseDataBindingHolder<ItemMessageBinding>, item: MessageBean) {
            holder.dataBinding?.apply {
                tvMessageType.text = item.messageType
                tvDate.text = item.date
                tvMessage.text = item.message
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_messages
    }

    override fun initDataObserver() {
        mViewModel.messagesLiveData.observe(this) {
            adapter.setList(it)
            // Runs right after setList, so the list and the empty-state text always change
            // together.
            ViewUtil.showIf(mDataBinding.tvEmpty, it.isEmpty())
        }
    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(R.id.title_bar)
            .statusBarDarkFont(true)
            .init()
        findViewById<TextView>(R.id.tv_title).text = "消息"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        mDataBinding.recyclerView.adapter = adapter
    }

    override fun loadData() {
        mViewModel.getMessages()
    }
}
