/*
 * One flag shared between the ad module and the app's pages.
 */
package com.welveno.ad.util

/**
 * Tells whether a hot-launch splash ad is on screen, so that pages skip their resume work under it.
 */
object ReSplashHelper {
    /**
     * Volatile, so any thread reads the latest write.
     */
    @Volatile
    internal var reSplash = false

    fun isReSplash() = reSplash
}
