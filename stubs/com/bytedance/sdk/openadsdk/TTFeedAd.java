/* Stand-in for the Pangle ad SDK: a feed (information-flow) ad. */
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
    double getVideoDuration();

    void setVideoAdListener(VideoAdListener listener);

    /** Null unless the app plays the ad's video with its own player. */
    CustomizeVideo getCustomVideo();

    interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extra);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }

    interface CustomizeVideo {
        String getVideoUrl();

        void reportVideoAutoStart();

        void reportVideoFinish();

        void reportVideoContinue(long position);

        void reportVideoBreak(long position);

        void reportVideoPause(long position);

        void reportVideoError(long position, int errorCode, int extra);

        void reportVideoStartError(int errorCode, int extra);
    }
}
