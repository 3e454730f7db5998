/*
 * Feedback form screen. Text watchers push the content and phone fields into FeedbackViewModel on
 * every edit and update a character counter. The submit button calls mViewModel.submit(), and any
 * value emitted on the submit live data shows a toast and closes the screen. The feedback-tips
 * flavor changes the title and the counter's limit label, and it turns three tip views into a
 * group where only one is selected at a time. This code keeps that selection in the views and does
 * not pass it to the view model.
 */
package com.welveno.wifi.ui.other.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welveno.base.base.AdBaseActivity
import com.welveno.wifi.databinding.ActivityFeedbackBinding
import com.welveno.wifi.ui.other.viewmodel.FeedbackViewModel
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.DeviceState
import unnamed.ToastUtil

/**
 * 反馈页面
 */
class FeedbackActivity : AdBaseActivity<FeedbackViewModel, ActivityFeedbackBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun initDataObserver() {
        mDataBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after each edit, so the view model always has the latest full text. In the tips
            // flavor, 12 typed characters show "12/300"; the limit is only displayed text here.
            override fun afterTextChanged(s: Editable?) {
                val content = s.toString()
                mViewModel.updateContent(content)
                mDataBinding.tvCount.text =
                    if (DeviceState.isFeedbackTipsFlavor()) "${content.length}/300"
                    else "${content.length}/500" // 最大输入值
            }
        })
        mDataBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mViewModel.updatePhone(s.toString())
            }
        })
        // The emitted value itself is not checked; any emission counts as a successful submit.
        mViewModel.getSubmitLiveData().observe(this) {
            ToastUtil.show("提交成功")
            finish()
        }
    }

    override fun initView() {
        if (DeviceState.isPlainBarFlavor()) {
            ImmersionBar.with(this)
                .init()
        } else {
            ImmersionBar.with(this)
                .keyboardEnable(true)
                .titleBarMarginTop(R.id.title_bar)
                .titleBar(R.id.title_bar)
                .statusBarDarkFont(true)
                .init()
        }

        //设置标题
        val title = findViewById<TextView>(R.id.tv_title)
        title.text = if (DeviceState.isFeedbackTipsFlavor()) "意见反馈" else "我要反馈"

        setClickListeners()

        // The light-title flavor repaints the bar white, with a black title and a black back icon,
        // to keep contrast.
        if (DeviceState.isLightTitleFlavor()) {
            mDataBinding.titleBar.setBackgroundColor(Color.WHITE)
            mDataBinding.titleBar.findViewById<TextView>(R.id.tv_title)
                .setTextColor(Color.BLACK)
            mDataBinding.titleBar.findViewById<ImageView>(R.id.iv_back)
                .setImageResource(R.drawable.icon_back_black)
        }
        if (DeviceState.isFeedbackTipsFlavor()) {
            val tv1 = findViewById<View>(R.id.tv_tips_1)
            val tv2 = findViewById<View>(R.id.tv_tips_2)
            val tv3 = findViewById<View>(R.id.tv_tips_3)
            // The first tip starts selected, so exactly one tip is selected from the start.
            tv1.isSelected = true
            // Each listener passes the two other tips as the views to clear. The three helpers
            // have the same body, so each click selects the clicked view and deselects the two
            // others.
            tv1.setOnClickListener { v -> selectFirstTip(tv2, tv3, v) }
            tv2.setOnClickListener { v -> selectSecondTip(tv1, tv3, v) }
            tv3.setOnClickListener { v -> selectThirdTip(tv2, tv1, v) }
        }
    }

    /**
     * 选中指定的 tip。其他 tip 不选中
     *
     * @param view1 tip1
     * @param view2 tip2
     * @param activeView 选中的 tip
     */
    private fun selectFirstTip(view1: View, view2: View, activeView: View) {
        activeView.isSelected = true
        view1.isSelected = false
        view2.isSelected = false
    }

    /**
     * Same behavior as selectFirstTip; view1 and view2 are the two tips that are not clicked.
     */
    private fun selectSecondTip(view1: View, view2: View, activeView: View) {
        activeView.isSelected = true
        view1.isSelected = false
        view2.isSelected = false
    }

    private fun selectThirdTip(view1: View, view2: View, activeView: View) {
        activeView.isSelected = true
        view1.isSelected = false
        view2.isSelected = false
    }

    /**
     * 设置监听器
     */
    private fun setClickListeners() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { v -> onBackClick(v) }
        mDataBinding.tvSubmit.setOnClickListener { v -> onSubmitClick(v) }
    }


    /**
     * 返回键点击
     *
     * @param v 视图
     */
    private fun onBackClick(v: View) {
        finish()
    }

    /**
     * 提交按钮
     *
     * @param v 视图
     */
    private fun onSubmitClick(v: View) {
        // The outcome is handled by the submit live data observer registered in initDataObserver.
        mViewModel.submit()
    }

}
