/*
 * Hosts one WebView with JavaScript turned on. initView sets up the title, the back handling and
 * the client, and only then loads the address. The back callback is bound to this activity's
 * lifecycle and stays enabled, so every back press goes through it.
 */
package com.welveno.wifi.ui.other.activity

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.base.data.net.HostSetting
import com.welveno.wifi.databinding.ActivityWebViewBinding
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar

/**
 * Shows the web page in the extra "url" (through the host setting), titled with the page's title.
 * Back goes back in the page's history first. The extra "darkID" asks for a dark status bar font.
 */
class WebViewActivity : AdBaseActivity<BaseViewModel<*>, ActivityWebViewBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_web_view

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        // If the extra is missing it is read as false, which passes false to statusBarDarkFont.
        ImmersionBar.with(this).statusBarDarkFont(intent.getBooleanExtra("darkID", false)).init()
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val webView = findViewById<WebView>(R.id.web_view)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                // Runs after every page load, including history navigation, so the title always
                // follows the page currently shown.
                tvTitle.text = view.title
            }
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The activity finishes only when there is no history, so navigation between pages
                // stays inside this activity.
                if (webView.canGoBack()) webView.goBack() else finish()
            }
        })
        // A missing extra is passed on as an empty string, so rewrite never receives null.
        webView.loadUrl(HostSetting.rewrite(intent.getStringExtra("url") ?: ""))
    }

    override fun initDataObserver() = Unit
}
