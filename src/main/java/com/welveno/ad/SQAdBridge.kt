/*
 * Wraps one TTAdNative, made from the activity given at construction, and turns the SDK's
 * load-then-show steps for each ad kind into plain callbacks. Building a bridge also hands the
 * activity to SQAdManager, which registers app-wide lifecycle tracking once per application. Each
 * start method loads through a slot whose code id is the ad kind's string. In the load callback it
 * wires the SDK's interaction listener to the caller's callbacks before showing the ad. A load
 * error goes to the callback that lets the caller move on. Hot-launch splashes also keep
 * ReSplashHelper.reSplash true while they are on screen.
 */
package com.welveno.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.welveno.ad.listener.FeedAdListener
import com.welveno.ad.net.AdInsertEntity
import com.welveno.ad.net.AdVideoEntity
import com.welveno.ad.util.ReSplashHelper
import unnamed.AdClickWrapper
import unnamed.AdListeners
import unnamed.FeedAdWrapper
import java.util.UUID

/**
 * Loads and shows the ads of one activity through the ad SDK: feed ads in a container, reward
 * videos, interstitials and splash ads.
 */
class SQAdBridge(activity: Activity) {
    private val adNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)

    init {
        // Runs for every bridge; SQAdManager returns early for an application it has already seen,
        // so lifecycle callbacks are registered only once.
        SQAdManager.init(activity)
    }

    /**
     * Puts a feed ad in [container]. When the user closes it, [autoDismiss] removes it and hides
     * the container.
     */
    fun startFeed(activity: Activity, container: ViewGroup?, listener: FeedAdListener, autoDismiss: Boolean) {
        // With no container, nothing is requested and no listener method runs.
        if (container == null) return
        adNative.loadFeedAd(slot(FEED), object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String) = listener.onError(code, message)

            override fun onFeedAdLoad(ads: List<TTFeedAd>) {
                // Only the first ad of the batch is used; an empty batch ends quietly, without
                // onError.
                val ad = ads.firstOrNull() ?: return
                // The load is asynchronous, so the activity may be finishing by now; the ad is
                // then dropped before the container is touched.
                if (activity.isFinishing) return
                val wrapper = FeedAdWrapper(ad, System.currentTimeMillis())
                // Clears any earlier ad so the container holds exactly one.
                container.removeAllViews()
                container.addView(wrapper.adView)
                container.visibility = View.VISIBLE
                listener.onAdLoad()
                // Picking a dislike reason is how the user closes a feed ad; cancelling the
                // dislike dialog leaves the ad in place.
                ad.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                    override fun onSelected(position: Int, value: String, enforce: Boolean) {
                        listener.onAdClose()
                        // Without autoDismiss the ad view stays, and the caller decides what to do
                        // after onAdClose.
                        if (autoDismiss) {
                            container.removeAllViews()
                            container.visibility = View.GONE
                        }
                    }

                    override fun onCancel() {}
                })
                // The container is both the view registered and the only clickable view, so a tap
                // anywhere on it counts as a click; no creative views are passed.
                wrapper.registerForInteraction(container, listOf(container), emptyList(), object : AdListeners.InteractionListener {
                    override fun onAdClicked(view: View, ad: AdClickWrapper) = listener.onAdClick()

                    // Creative clicks are forwarded to onAdClicked, so listener.onAdClick runs for
                    // either kind.
                    override fun onAdCreativeClick(view: View, ad: AdClickWrapper) = onAdClicked(view, ad)

                    override fun onAdShow(ad: AdClickWrapper) = listener.onAdShow()
                })
            }
        })
    }

    /**
     * Plays a reward video. [onRewardSuc] runs when it closes with the reward verified,
     * [onPassFail] when it fails or closes without it.
     */
    fun startRewardVideo(activity: Activity, onShow: () -> Unit, onPassFail: () -> Unit, onRewardSuc: () -> Unit, isPraiseUnlock: Boolean) {
        adNative.loadRewardVideoAd(slot(REWARD), object : TTAdNative.RewardVideoAdListener {
            // A load failure counts as a failed unlock, so the caller still gets one of its two
            // outcomes.
            override fun onError(code: Int, message: String) = onPassFail()

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                val entity = AdVideoEntity(UUID.randomUUID().toString(), ad)
                // Local to this load, so a reward verified for an earlier video can't carry over.
                var verified = false
                entity.gmRewardAd.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() = onShow()

                    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String) {
                        // The last report before close wins: a false report after a true one
                        // withholds the reward.
                        verified = rewardVerify
                    }

                    override fun onAdClose() {
                        // Close is where the outcome is settled: a verify of true followed by
                        // close calls onRewardSuc once, and a close with no verify report calls
                        // onPassFail.
                        if (verified) onRewardSuc() else onPassFail()
                    }

                    override fun onAdVideoBarClick() {}
                    override fun onVideoComplete() {}
                    override fun onVideoError() {}
                    override fun onSkippedVideo() {}
                })
                entity.gmRewardAd.showRewardVideoAd(activity)
            }
        })
    }

    /**
     * Shows an interstitial (a full-screen video). [onClose] also runs when none can be shown, so
     * that what waits for it goes on.
     */
    fun startInterstitial(activity: Activity, onShow: () -> Unit, onClose: () -> Unit) {
        adNative.loadFullScreenVideoAd(slot(INTERSTITIAL), object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String) = onClose()

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                val entity = AdInsertEntity(UUID.randomUUID().toString(), ad)
                entity.gmInterstitialFullAd.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdShow() = onShow()

                    override fun onAdClose() = onClose()

                    override fun onAdVideoBarClick() {}
                    override fun onVideoComplete() {}
                    override fun onSkippedVideo() {}
                })
                entity.gmInterstitialFullAd.showFullScreenVideoAd(activity)
            }
        })
    }

    /** The splash ad of a cold start, in [container]. */
    fun startColdLaunchSplash(activity: Activity, container: ViewGroup, onShow: () -> Unit, onClose: (() -> Unit)?) {
        startSplash(container, false, onShow, onClose)
    }

    /** The splash ad shown when the app comes back from the background, in [container]. */
    fun startHotLaunchSplash(activity: Activity, container: ViewGroup, onShow: () -> Unit, onClose: (() -> Unit)?) {
        startSplash(container, true, onShow, onClose)
    }

    private fun startSplash(container: ViewGroup, hot: Boolean, onShow: () -> Unit, onClose: (() -> Unit)?) {
        adNative.loadSplashAd(slot(SPLASH), object : TTAdNative.SplashAdListener {
            override fun onError(code: Int, message: String) {
                // With no ad to show, onClose runs at once and onShow never runs.
                onClose?.invoke()
            }

            override fun onSplashAdLoad(ad: TTSplashAd) {
                // Shared by skip and time-over, so both clear the hot flag, empty the container
                // and then tell the caller.
                val close = {
                    if (hot) ReSplashHelper.reSplash = false
                    container.removeAllViews()
                    onClose?.invoke()
                }
                ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                    override fun onAdShow(view: View, type: Int) = onShow()

                    // A click neither closes the splash nor clears the flag; only skip or
                    // time-over do.
                    override fun onAdClicked(view: View, type: Int) {}
                    override fun onAdSkip() {
                        close()
                    }
                    override fun onAdTimeOver() {
                        close()
                    }
                })
                // Set before the splash view is added, so pages resuming under it already see the
                // flag; close clears it.
                if (hot) ReSplashHelper.reSplash = true
                container.removeAllViews()
                container.addView(ad.splashView)
            }
        })
    }

    /**
     * The ad kind's string is used as the SDK code id; no other slot field is set.
     */
    private fun slot(type: String) = AdSlot.Builder().setCodeId(type).build()

    companion object {
        private const val FEED = "feed"
        private const val REWARD = "reward"
        private const val INTERSTITIAL = "interstitial"
        private const val SPLASH = "splash"
    }
}
