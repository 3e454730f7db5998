/*
 * Opens this app's page in the system settings, and holds a replaceable hook that is called with
 * the current screen.
 */
package com.welveno.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object AppUtil {

    /**
     * Run on the screen whenever a reward video shows. Nothing in the app sets a tip view, so
     * by default it does nothing.
     */
    @JvmField
    var getSettingsTipView: (Activity) -> Unit = {}

    /**
     * Opens this app's page in the system settings.
     */
    @JvmStatic
    fun toSelfSettingActivity(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        // Needed because the context may not be an Activity, and starting an activity from any
        // other context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
