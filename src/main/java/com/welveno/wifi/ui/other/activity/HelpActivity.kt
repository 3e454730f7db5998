/*
 * Help-and-feedback screen with a fixed title and a back button that finishes the activity. It
 * pads the title bar under the status bar with dark status-bar text and registers no observers.
 */
package com.welveno.wifi.ui.other.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.wifi.databinding.ActivityHelpBinding
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar

/**
 * 帮助与反馈页面
 */
class HelpActivity : AdBaseActivity<BaseViewModel<*>, ActivityHelpBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_help
    }

    override fun initDataObserver() {}

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(R.id.title_bar)
            .statusBarDarkFont(true)
            .init()

        //设置标题
        val title = findViewById<TextView>(R.id.tv_title)
        title.text = "帮助与反馈"

        //事件监听
        setClickListeners()
    }

    /**
     * 设置监听器
     */
    private fun setClickListeners() {
        // The back icon is the only interactive element wired on this screen.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { v -> onBackClick(v) }
    }

    /**
     * 页面返回
     *
     * @param v 视图
     */
    private fun onBackClick(v: View) {
        finish()
    }
}
