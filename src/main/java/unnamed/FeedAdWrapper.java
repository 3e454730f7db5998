/*
 * Adapts an SDK feed ad to the app's NativeAdBase shape. Getters read through to the wrapped ad
 * and convert its images, icon, cover and custom-video objects into app-side wrappers, while
 * listener setters translate SDK callbacks into the app's listener interfaces. A null ad makes
 * every getter return an empty string, null or zero, and every registration a no-op. Callback
 * adapters wrap each ad object the SDK hands back in a fresh FeedAdWrapper or AdClickWrapper
 * rather than reusing this instance.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeedAdWrapper extends NativeAdBase {

    public TTFeedAd feedAd;
    /**
     * Creation time supplied by the caller and returned unchanged by getTimestamp. The video
     * callbacks stamp their new wrappers with the current clock instead.
     */
    public long timestamp;

    public FeedAdWrapper(TTFeedAd feedAd, long timestamp) {
        this.feedAd = feedAd;
        this.timestamp = timestamp;
    }

    @Override
    public void registerForInteraction(ViewGroup viewGroup, List<View> clickViews, List<View> creativeViews, AdListeners.InteractionListener listener) {
        if (feedAd == null) {
            return;
        }
        // Each SDK event builds a new AdClickWrapper around the ad the SDK passes, so identity
        // checks against earlier wrappers will not match.
        feedAd.registerViewForInteraction(viewGroup, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                listener.onAdClicked(view, new AdClickWrapper(ttNativeAd));
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                listener.onAdCreativeClick(view, new AdClickWrapper(ttNativeAd));
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                listener.onAdShow(new AdClickWrapper(ttNativeAd));
            }
        });
    }

    public List<AdListeners.ImageInfo> getImages() {

        // An absent or empty SDK list yields null rather than an empty list, so callers must
        // null-check. The list is fetched from the ad up to three times.
        if (feedAd != null && feedAd.getImageList() != null && !feedAd.getImageList().isEmpty()) {
            List<AdListeners.ImageInfo> images = new ArrayList<>();
            for (TTImage image : feedAd.getImageList()) {
                images.add(new AdImageWrapper(image));
            }
            return images;
        }

        return null;
    }

    @Override
    public String getTitle() {
        if (feedAd == null) {
            return "";
        }
        return feedAd.getTitle();
    }

    @Override
    public String getButtonText() {
        if (feedAd == null) {
            return "";
        }
        return feedAd.getButtonText();
    }

    @Override
    public Bitmap getAdLogo() {
        if (feedAd == null) {
            return null;
        }
        return feedAd.getAdLogo();
    }

    @Override
    public View getAdView() {
        if (feedAd == null) {
            return null;
        }
        return feedAd.getAdView();
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String getSource() {
        // Delegates with the raw ad, which may be null; getExtraInfo does the same.
        return AdUtils.getSource(feedAd);
    }

    @Override
    public String getIconUrl() {
        if (feedAd != null && feedAd.getIcon() != null) {
            return feedAd.getIcon().getImageUrl();
        }
        return null;
    }

    @Override
    public String getDescription() {
        if (feedAd == null) {
            return null;
        }
        return feedAd.getDescription();
    }

    @Override
    public String getCoverImageUrl() {
        // The image-list fallback is reached when there is no cover image or its URL is empty.
        if (feedAd != null && feedAd.getVideoCoverImage() != null) {
            if (!TextUtils.isEmpty(feedAd.getVideoCoverImage().getImageUrl())) {
                return feedAd.getVideoCoverImage().getImageUrl();
            }
        }

        // Takes the first image whose wrapper is non-null and has a non-empty URL, skipping blank
        // entries. For example, URLs "" then "b" return "b".
        List<AdListeners.ImageInfo> images = getImages();
        if (images != null && !images.isEmpty()) {
            for (AdListeners.ImageInfo image : images) {
                if (image != null && !TextUtils.isEmpty(image.getImageUrl())) {
                    return image.getImageUrl();
                }
            }
        }
        return null;
    }

    @Override
    public long getVideoDurationMs() {
        if (feedAd == null) {
            return 0;
        }
        // The SDK duration is truncated to whole units, and values under 1000 are taken as
        // seconds. So 15.7 becomes 15 and then 15000 ms, while 2500 stays 2500 and zero stays
        // zero.
        long duration = (long) feedAd.getVideoDuration();
        if (duration < 1000) {
            duration = duration * 1000;
        }
        return duration;
    }

    @Override
    public void setVideoListener(AdListeners.VideoListener listener) {
        // A null listener leaves any previously set SDK video listener in place.
        if (feedAd != null && listener != null) {
            feedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                @Override
                public void onVideoLoad(TTFeedAd ttFeedAd) {
                    // Time-stamped at callback time, not with this wrapper's timestamp.
                    listener.onVideoLoad(new FeedAdWrapper(ttFeedAd, System.currentTimeMillis()));
                }

                @Override
                public void onVideoError(int errorCode, int extra) {
                    listener.onError(errorCode, extra);
                }

                @Override
                public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {
                    listener.onVideoStart(new FeedAdWrapper(ttFeedAd, System.currentTimeMillis()));
                }

                @Override
                public void onVideoAdPaused(TTFeedAd ttFeedAd) {
                    listener.onVideoPause(new FeedAdWrapper(ttFeedAd, System.currentTimeMillis()));
                }

                @Override
                public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {
                    listener.onVideoContinue(new FeedAdWrapper(ttFeedAd, System.currentTimeMillis()));
                }

                @Override
                public void onProgressUpdate(long current, long duration) {
                    // Progress values are passed through unconverted, unlike getVideoDurationMs.
                    listener.onProgress(current, duration);
                }

                @Override
                public void onVideoAdComplete(TTFeedAd ttFeedAd) {
                    listener.onVideoComplete(new FeedAdWrapper(ttFeedAd, System.currentTimeMillis()));
                }
            });
        }
    }

    @Override
    public AdListeners.CustomVideo getCustomVideo() {
        if (feedAd != null && feedAd.getCustomVideo() != null) {
            // Returns a new adapter on every call, wrapping the SDK's custom video object.
            return new CustomVideoAdapter(feedAd.getCustomVideo());
        }
        return null;
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return AdUtils.getExtraInfo(feedAd);
    }
}
