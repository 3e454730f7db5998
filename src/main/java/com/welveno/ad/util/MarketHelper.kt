/*
 * Builds and starts an ACTION_VIEW intent for an app-store page.
 */
package com.welveno.ad.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object MarketHelper {

    /**
     * Opens [url] in the app store. A bare package name opens its market page.
     */
    fun open(context: Context, url: String) {
        val uri = Uri.parse(if (url.contains("://")) url else "market://details?id=$url")
        // NEW_TASK lets a non-activity context start it.
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
