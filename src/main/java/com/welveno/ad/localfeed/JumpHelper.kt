package com.welveno.ad.localfeed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.welveno.ad.activity.AdWebViewActivity
import com.welveno.ad.util.MarketHelper

object JumpHelper {

    fun jump(context: Context, jumpType: String, jumpUrl: String) {
        // Any jumpType other than "1", "2" or "3" matches no branch, so the call does nothing.
        when (jumpType) {
            "1" -> {
                AdWebViewActivity.startActivity(context, jumpUrl)
            }

            "2" -> {
                MarketHelper.open(context, jumpUrl)
            }

            "3" -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("hap://app/$jumpUrl")
                // Without a quick-app engine on the device nothing opens it, and the jump does nothing.
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
    }

}
