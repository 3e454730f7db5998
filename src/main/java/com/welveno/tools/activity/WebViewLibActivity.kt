/*
 * Builds the intent for the app's WebViewActivity, carrying the url and the dark-font flag.
 */
package com.welveno.tools.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.welveno.wifi.ui.other.activity.WebViewActivity

/**
 * The web page screen under the tools module's name; the app's WebViewActivity shows the page.
 */
object WebViewLibActivity {

    /**
     * Shows [url]; [darkId] asks for a dark status bar font.
     */
    fun startActivity(context: Context, url: String, darkId: Boolean) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("darkID", darkId)
        // Android requires a new task when an activity is started from a context that is not an
        // Activity, such as the application.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
