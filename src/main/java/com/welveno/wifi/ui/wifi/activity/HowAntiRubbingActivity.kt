/*
 * Static help screen with a fixed title and a back button. On tablets the immersive bar uses
 * defaults. On other devices it offsets the title bar below the status bar, uses dark status and
 * navigation icons, and enables keyboard handling.
 */
package com.welveno.wifi.ui.wifi.activity

import android.widget.ImageView
import android.widget.TextView

import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.wifi.databinding.ActivityHowAntiRubbingBinding
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar

import unnamed.DeviceState

class HowAntiRubbingActivity : AdBaseActivity<BaseViewModel<*>, ActivityHowAntiRubbingBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_how_anti_rubbing

    override fun initDataObserver() {
    }

    override fun initView() {
        if (DeviceState.isTablet()) {
            ImmersionBar.with(this)
                .init()
        } else {
            // titleBarMarginTop and titleBar both target R.id.title_bar, so the title bar is
            // pushed clear of the status bar.
            ImmersionBar.with(this)
                .keyboardEnable(true)
                .titleBarMarginTop(R.id.title_bar)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true)
                .titleBar(R.id.title_bar)
                .init()
        }
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "如何防蹭网"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }
}
