/*
 * Explains what cancelling a Wi-Fi share means and offers a button that moves on to
 * WifiUnshareActivity. The intro text is a string resource filled in with the app name.
 */
package com.welveno.wifi.ui.wifi.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.wifi.databinding.ActivityUnshareIntroBinding
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar

class UnshareIntroActivity : AdBaseActivity<BaseViewModel<*>, ActivityUnshareIntroBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_unshare_intro

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(com.welveno.ad.R.id.title_bar)
            .statusBarDarkFont(true).init()

        val ivBack = findViewById<ImageView>(com.welveno.base.R.id.iv_back)
        findViewById<TextView>(com.welveno.ad.R.id.tv_title).setText("取消分享申请")

        ivBack.setOnClickListener {
            finish()
        }

        // Finishing here means that going back from the application screen does not return to this
        // intro.
        mDataBinding.btnApply.setOnClickListener {
            startActivity(Intent(this, WifiUnshareActivity::class.java))
            finish()
        }
        // The format string's placeholder takes the app_name resource from the com.qq.e package.
        mDataBinding.tvIntro.setText(String.format(getString(R.string.wifi_unshare_intro_text_1)
            , getString(com.qq.e.R.string.app_name)))
    }

    override fun initDataObserver() {
    }
}
