/*
 * Picks per-app drawable ids by package name, falling back to WIFIJSQ's artwork for any package
 * not listed.
 */
package com.welveno.base.enums

import androidx.annotation.DrawableRes
import com.welveno.base.R

/**
 * Per-app artwork, by package name.
 */
enum class LayoutEnum(val packageName: String, @DrawableRes val iconSeeVideo: Int, @DrawableRes val wifiGuardRootImg: Int) {
    WIFIJSQ("com.ddx.wifijsq", R.drawable.icon_see_video_white, R.drawable.bg_wifi_guard);

    companion object {
        /**
         * A linear scan in which the first entry whose packageName matches wins.
         */
        private fun of(packageName: String) = values().firstOrNull { it.packageName == packageName } ?: WIFIJSQ

        /** The "watch a video" icon put beside buttons that a reward video unlocks. */
        @JvmStatic
        fun getIconSeeVideo(packageName: String): Int = of(packageName).iconSeeVideo

        /**
         * The wifiGuardRootImg drawable of the matching entry, or of WIFIJSQ.
         */
        @JvmStatic
        fun getWifiGuardLlRootImg(packageName: String): Int = of(packageName).wifiGuardRootImg
    }
}
