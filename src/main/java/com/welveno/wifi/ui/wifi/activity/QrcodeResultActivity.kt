/*
 * Shows the scanned text from the qrcode_content extra exactly as received, under the 扫描结果 title.
 * Nothing here parses or acts on the text.
 */
package com.welveno.wifi.ui.wifi.activity

import android.widget.ImageView
import android.widget.TextView
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.wifi.databinding.ActivityQrcodeResultBinding
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar

/**
 * Shows the text of a scanned code that is not a Wi-Fi code (extra "qrcode_content").
 */
class QrcodeResultActivity : AdBaseActivity<BaseViewModel<*>, ActivityQrcodeResultBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_qrcode_result

    override fun initView() {
        ImmersionBar.with(this).titleBar(com.welveno.ad.R.id.title_bar).statusBarDarkFont(true).init()
        findViewById<TextView>(com.welveno.ad.R.id.tv_title).text = "扫描结果"
        findViewById<ImageView>(com.welveno.base.R.id.iv_back).setOnClickListener { finish() }
        // Without the extra, the text is set to null, which a TextView shows as empty.
        mDataBinding.tvContent.text = intent.getStringExtra("qrcode_content")
    }

    override fun initDataObserver() {
    }
}
