/*
 * Reads the channel from resources and the version name from the package manager, once, when the
 * object is first touched.
 */
package com.welveno.base.manager

import com.welveno.base.R
import com.welveno.base.util.Utils

/**
 * This build's channel (the string resource app_channel) and version name.
 */
object AppInfo {

    @JvmField
    val channel: String = Utils.app.getString(R.string.app_channel)

    @JvmField
    val version: String = Utils.app.packageManager.getPackageInfo(Utils.app.packageName, 0).versionName ?: ""

    @JvmStatic
    fun getChannel(): String = channel
}
