/*
 * Chooses a draw-ad view class from the video flag and a numeric style, and passes the same params
 * to that class's constructor.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;

public class DrawAdFactory implements DrawAdProvider {

    @Override
    public DrawAdView createDrawAd(boolean video, int style, DrawAdParams params, IDPAdListener listener) {
        // Stays null for any unmatched style, for example video style 3 or 5, or non-video style
        // 6, so callers must handle a null view.
        DrawAdView adView = null;
        if (video) {
            if (style == 1) {
                adView = new DrawAdVideoOne(params);
            } else if (style == 4) {
                adView = new DrawAdVideoFour(params);
            } else if (style == 2) {
                adView = new DrawAdVideoTwo(params);
            } else if(style == 6) {
                adView = new DrawAdVideoSix(params);
            }
        } else {
            if (style == 1) {
                adView = new DrawAdTypeOne(params);
            } else if(style == 2) {
                adView = new DrawAdTypeTwo(params);
            } else if(style == 3) {
                adView = new DrawAdTypeThree(params);
            } else if(style == 4) {
                adView = new DrawAdTypeFour(params);
            } else if(style == 5) {
                adView = new DrawAdTypeFive(params);
            }
        }
        return adView;
    }
}
