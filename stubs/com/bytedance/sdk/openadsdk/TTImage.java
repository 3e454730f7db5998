/* Stand-in for the Pangle ad SDK: an image of an ad. */
package com.bytedance.sdk.openadsdk;

public final class TTImage {
    private final String imageUrl;

    /**
     * Unlike the SDK's TTImage, which also takes and reports a width and height, this stub holds
     * only the URL.
     */
    public TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
