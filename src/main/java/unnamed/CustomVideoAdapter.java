/*
 * Bridges a player's playback callbacks to the ad SDK's CustomizeVideo reporting. Each overridden
 * event method forwards its position and error codes unchanged to the matching report call, and
 * the URL getter prefers the SDK's video URL.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public class CustomVideoAdapter extends VideoPlaybackListener {

    /**
     * Public and nullable. Every method checks it on each call, so a null value turns all reports
     * into no-ops.
     */
    public TTFeedAd.CustomizeVideo video;

    public CustomVideoAdapter(TTFeedAd.CustomizeVideo video) {
        this.video = video;
    }


    @Override
    public void onAutoStart() {
        if (video != null) {
            video.reportVideoAutoStart();
        }
    }

    @Override
    public void onVideoFinish() {
        if (video != null) {
            video.reportVideoFinish();
        }
    }

    @Override
    public void onVideoContinue(long currentPosition) {
        if (video != null) {
            video.reportVideoContinue(currentPosition);
        }
    }

    @Override
    public void onVideoBreak(long currentPosition) {
        if (video != null) {
            video.reportVideoBreak(currentPosition);
        }
    }

    @Override
    public void onVideoPause(long currentPosition) {
        if (video != null) {
            video.reportVideoPause(currentPosition);
        }
    }

    @Override
    public void reportError(long currentPosition, int errorCode, int extra) {
        if (video != null) {
            video.reportVideoError(currentPosition, errorCode, extra);
        }
    }

    @Override
    public void onStartError(int errorCode, int extra) {
        if (video != null) {
            video.reportVideoStartError(errorCode, extra);
        }
    }

    @Override
    public String getVideoUrl() {
        if (video != null) {
            return video.getVideoUrl();
        }
        // Without a wrapped video, the URL comes from the parent listener's default.
        return super.getVideoUrl();
    }
}
