/*
 * Loads one URL from its intent in a full-screen WebView; the companion's startActivity builds
 * that intent.
 */
package com.welveno.ad.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the landing page of an ad.
 */
class AdWebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        // With a WebViewClient set, links open inside this WebView rather than in another app.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra(KEY_URL) ?: "")
    }

    companion object {
        const val KEY_URL = "url"

        fun startActivity(context: Context, url: String) {
            val intent = Intent(context, AdWebViewActivity::class.java).putExtra(KEY_URL, url)
            // A context that is not an activity can only start an activity in a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
