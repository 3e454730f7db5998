/*
 * Pairs a loaded TTFullScreenVideoAd with its request id string.
 */
package com.welveno.ad.net

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

data class AdInsertEntity(val requestId: String, val gmInterstitialFullAd: TTFullScreenVideoAd)
