/* Stand-in for the content SDK (com.bytedance.sdk.dp): the video-card widget's settings. */
package com.bytedance.sdk.dp;

public class DPWidgetVideoCardParams {
    /** The card height in dp; 0 lets the width decide. */
    public int mCardHeight;
}
