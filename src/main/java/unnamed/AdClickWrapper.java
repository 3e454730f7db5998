/*
 * Carries the SDK native ad into InteractionListener callbacks as one final field.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTNativeAd;

/**
 * The SDK ad an interaction callback is about.
 */
public class AdClickWrapper {
    public final TTNativeAd ad;

    public AdClickWrapper(TTNativeAd ad) {
        this.ad = ad;
    }
}
