/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which can't be had here. An ad
 * service is not rebuilt: every request the app makes is filled on the main thread with a plain
 * placeholder (see TTAdNative), so the app's ad code runs.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = TTAdNative::new;

    private TTAdSdk() {
    }

    /**
     * The SDK is set up with TTAdSdk.init before ads are requested, but this stub has no init and
     * its manager works at once.
     */
    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
