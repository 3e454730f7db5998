/*
 * Declares the ad calls that tools screens use. The defaults let a caller pass only what it needs,
 * such as just the feed container.
 */
package com.welveno.tools.ad_new

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

/**
 * The ads a tools screen can show. Bind an activity first.
 */
interface LibAdBridgeInterface {
    /**
     * Call this before the others, because the delegate ignores show calls until an activity is
     * bound.
     */
    fun bindAdBridgeDelegate(activity: FragmentActivity)

    fun prepareVideo()

    fun adStartFeed(
        group: ViewGroup?, listener: LibSQFeedAdListener? = null, from: String = "",
        isPreload: Boolean = false, isRepeat: Boolean = false
    )

    fun startRewardVideoAD(
        isTest: Boolean = false, onShow: () -> Unit = {}, onReward: () -> Unit = {},
        inValid: () -> Unit = {}, always: () -> Unit = {}, isCloseable: Boolean = false
    )

    fun adStartInterstitial(onShow: () -> Unit = {}, onClose: () -> Unit = {}, onLoaded: () -> Unit = {})
}
