/*
 * Shows a static help screen, opened from CaptureActivity, that explains what can be scanned. It
 * sets up the title bar and picks the title according to the UI mode. It then fills the intro text
 * views by formatting string templates with the app's name.
 */
package com.welveno.wifi.ui.wifi.activity

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.wifi.databinding.ActivityCaptureIntroBinding
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar

import unnamed.DeviceState

class CaptureIntroActivity : AdBaseActivity<BaseViewModel<*>, ActivityCaptureIntroBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_capture_intro

    override fun initView() {
        // This follows the same title bar setup as CaptureActivity, but adds dark status bar icons
        // for the light page.
        if (DeviceState.isFullScreen()) ImmersionBar.with(this).init()
        else ImmersionBar.with(this)
            .titleBarMarginTop(com.welveno.ad.R.id.title_bar)
            .titleBar(com.welveno.ad.R.id.title_bar)
            .statusBarDarkFont(true)
            .init()

        val tvTitle = findViewById<TextView>(com.welveno.ad.R.id.tv_title)
        val tvRight = findViewById<TextView>(com.welveno.ad.R.id.tv_right)

        val backView = findViewById<ImageView>(com.welveno.base.R.id.iv_back)
        tvTitle.text = if (DeviceState.isNewUi()) "扫描小助手" else "可以扫什么"
        findViewById<ImageView>(com.welveno.base.R.id.iv_back).setOnClickListener { finish() }
        // When isDarkTheme is true, the page uses a light gray background with black title text
        // and a black back icon.
        if (DeviceState.isDarkTheme()) {
            mDataBinding.container.setBackgroundColor(Color.parseColor("#F3F4F6"))
            tvTitle.setTextColor(ContextCompat.getColor(this, com.welveno.ad.R.color.black))
            tvRight.setTextColor(ContextCompat.getColor(this, com.welveno.ad.R.color.black))
            backView.setImageResource(R.drawable.icon_back_deep_black)
        }
        // The app name is read from the com.qq.e resource package and inserted into each template
        // below.
        val appName: String = getString(com.qq.e.R.string.app_name)
        mDataBinding.introTxt2.text = String.format(getString(R.string.wifi_capture_intro_txt_2), appName)
        mDataBinding.introTxt3.text = String.format(getString(R.string.wifi_capture_intro_txt_3), appName)
        // This template takes the app name three times. String.format ignores extra arguments but
        // throws MissingFormatArgumentException if a template has more specifiers than arguments,
        // so the argument counts must match the templates.
        mDataBinding.introTxt4.text = String.format(
            getString(R.string.wifi_capture_intro_txt_4),
            appName,
            appName,
            appName
        )
        mDataBinding.introTxt6.text = String.format(getString(R.string.wifi_capture_intro_txt_6), appName)
        mDataBinding.introTxt8.text = String.format(getString(R.string.wifi_capture_intro_txt_8), appName, appName)
    }

    override fun initDataObserver() {
    }
}
