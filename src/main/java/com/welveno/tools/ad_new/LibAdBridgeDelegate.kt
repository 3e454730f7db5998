/*
 * Adapts the tools ad interface to SQAdBridge. Binding stores the activity and a bridge made for
 * it. Each show call passes through only when both exist, and adapts the callbacks on the way.
 */
package com.welveno.tools.ad_new

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.welveno.ad.SQAdBridge

/**
 * Shows the tools module's ads through the app's ad bridge, on the bound activity.
 */
class LibAdBridgeDelegate : LibAdBridgeInterface {
    /**
     * Both stay null until bindAdBridgeDelegate runs, and the activity is then held for as long as
     * the delegate lives.
     */
    private var activity: FragmentActivity? = null
    private var bridge: SQAdBridge? = null

    override fun bindAdBridgeDelegate(activity: FragmentActivity) {
        // Rebinding the same activity keeps its bridge, while a different activity replaces both.
        // BaseLibActivity makes one delegate per activity instance and binds it in onCreate.
        if (this.activity === activity) return
        this.activity = activity
        bridge = SQAdBridge(activity)
    }

    /**
     * The ad bridge loads a reward video when it is asked to show one, so there is nothing to
     * load ahead.
     */
    override fun prepareVideo() = Unit

    /**
     * The feed ad fills [group]; closing it removes it. [from], [isPreload] and [isRepeat] change
     * nothing here: the ad bridge loads each feed ad as it shows it.
     */
    override fun adStartFeed(
        group: ViewGroup?, listener: LibSQFeedAdListener?, from: String, isPreload: Boolean,
        isRepeat: Boolean
    ) {
        // Before binding, nothing shows and no callback runs.
        val activity = activity ?: return
        // A missing listener is replaced by an empty one.
        bridge?.startFeed(activity, group, listener ?: object : LibSQFeedAdListener {}, true)
    }

    /**
     * [always] runs after [onReward] or [inValid]. The ad bridge always lets a reward video be
     * closed, so [isTest] and [isCloseable] change nothing.
     */
    override fun startRewardVideoAD(
        isTest: Boolean, onShow: () -> Unit, onReward: () -> Unit, inValid: () -> Unit,
        always: () -> Unit, isCloseable: Boolean
    ) {
        val activity = activity ?: return
        bridge?.startRewardVideo(activity, onShow, { inValid(); always() }, { onReward(); always() }, false)
    }

    override fun adStartInterstitial(onShow: () -> Unit, onClose: () -> Unit, onLoaded: () -> Unit) {
        val activity = activity ?: return
        // onLoaded and onShow both run at the bridge's show callback, with onLoaded first.
        bridge?.startInterstitial(activity, { onLoaded(); onShow() }, onClose)
    }
}
