/*
 * Abstract accessors for an ad's texts, images, source, timestamp, video and extra data.
 * registerForInteraction hands a subclass the container, the clickable and creative views, and the
 * listener for the ad's interactions.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/**
 * A self-rendered ad as the app shows it, whatever network it came from.
 */
public abstract class NativeAdBase {

    /**
     * Click views and creative views come as separate lists, so a subclass can treat the two kinds
     * differently.
     */
    public abstract void registerForInteraction(ViewGroup viewGroup, List<View> clickViews, List<View> creativeViews, AdListeners.InteractionListener listener);

    public abstract String getTitle();

    public abstract String getButtonText();

    public abstract Bitmap getAdLogo();

    public abstract View getAdView();

    public abstract long getTimestamp();

    public abstract String getSource();

    public abstract String getIconUrl();

    public abstract String getDescription();

    public abstract String getCoverImageUrl();

    public abstract long getVideoDurationMs();

    public abstract void setVideoListener(AdListeners.VideoListener listener);

    public abstract AdListeners.CustomVideo getCustomVideo();

    public abstract Map<String, Object> getExtraInfo();
}
