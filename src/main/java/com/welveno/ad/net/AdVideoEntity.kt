/*
 * Pairs a loaded TTRewardVideoAd with its request id string.
 */
package com.welveno.ad.net

import com.bytedance.sdk.openadsdk.TTRewardVideoAd

data class AdVideoEntity(val requestId: String, val gmRewardAd: TTRewardVideoAd)
