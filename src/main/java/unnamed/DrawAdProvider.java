/*
 * One factory method: the video flag and the style number decide which DrawAdView comes back.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;

/**
 * Makes the view of a draw (full-screen video feed) ad for a style.
 */
public interface DrawAdProvider {
    DrawAdView createDrawAd(boolean video, int style, DrawAdParams params, IDPAdListener listener);
}
