/*
 * Groups, in a class that cannot be instantiated, the callback interfaces for native ads: clicks
 * and impressions, image URLs, video playback events, and events of videos the app plays itself.
 */
package unnamed;

import android.view.View;

/**
 * The callbacks of a NativeAdBase.
 */
public final class AdListeners {

    private AdListeners() {
    }

    /**
     * Click and impression events, each carrying the ad wrapped in AdClickWrapper.
     */
    public interface InteractionListener {
        void onAdClicked(View view, AdClickWrapper ad);

        void onAdCreativeClick(View view, AdClickWrapper ad);

        void onAdShow(AdClickWrapper ad);
    }

    public interface ImageInfo {
        String getImageUrl();
    }

    public interface VideoListener {
        void onVideoLoad(NativeAdBase ad);

        void onError(int errorCode, int extra);

        void onVideoStart(NativeAdBase ad);

        void onVideoPause(NativeAdBase ad);

        void onVideoContinue(NativeAdBase ad);

        void onProgress(long current, long duration);

        void onVideoComplete(NativeAdBase ad);
    }

    /**
     * The events of an ad video that the app plays with its own player, reported back to the ad.
     */
    public interface CustomVideo {
        String getVideoUrl();

        void onAutoStart();

        void onVideoFinish();

        /**
         * The positions passed to these methods are the playback point at the time of the event.
         */
        void onVideoContinue(long currentPosition);

        void onVideoBreak(long currentPosition);

        void onVideoPause(long currentPosition);

        void reportError(long currentPosition, int errorCode, int extra);

        void onStartError(int errorCode, int extra);
    }
}
