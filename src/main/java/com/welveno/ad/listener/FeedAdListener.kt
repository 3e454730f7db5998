/*
 * Empty default bodies mean a callback that is not overridden does nothing, so the caller may
 * invoke any of them.
 */
package com.welveno.ad.listener

/**
 * Callbacks of one feed ad; every one is optional.
 */
interface FeedAdListener {
    fun onAdLoad() {}

    fun onAdShow() {}

    fun onAdClick() {}

    /** The user closed the ad. */
    fun onAdClose() {}

    fun onError(code: Int, message: String) {}
}
