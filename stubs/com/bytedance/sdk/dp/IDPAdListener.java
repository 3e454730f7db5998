/* Stand-in for the content SDK (com.bytedance.sdk.dp), which can't be had here: an ad listener type. */
package com.bytedance.sdk.dp;

public interface IDPAdListener {
}
