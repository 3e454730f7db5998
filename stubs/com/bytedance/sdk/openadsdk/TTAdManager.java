/* Stand-in for the Pangle ad SDK: makes the loader of ads for a context. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
