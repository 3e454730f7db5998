/*
 * Stand-in for the Pangle ad SDK: the ad loader. Every request is filled, on the main thread.
 * A feed or splash ad is a plain placeholder view (a coloured panel marked "广告", a feed ad with
 * a close mark); a full-screen video reports shown, then closed; a reward video reports shown,
 * reward verified, then closed. Nothing is fetched or played.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TTAdNative {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    /**
     * The SDK's listeners also have cached callbacks for the videos and a timeout callback for
     * splash; none exist here, and onError is never called.
     */
    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);
    }

    /**
     * The slot goes unused, where the SDK loads the ad for its code id: exactly one ad always
     * comes back.
     */
    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        MAIN.post(() -> listener.onFeedAdLoad(Collections.singletonList(new FeedAd(context))));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        MAIN.post(() -> listener.onFullScreenVideoAdLoad(new FullScreenVideoAd()));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        MAIN.post(() -> listener.onRewardVideoAdLoad(new RewardVideoAd()));
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
        MAIN.post(() -> listener.onSplashAdLoad(new SplashAd(context)));
    }

    private static TextView label(Context context, String text, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor("#5D4037"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static FrameLayout panel(Context context, int heightDp) {
        FrameLayout panel = new FrameLayout(context);
        panel.setBackgroundColor(Color.parseColor("#FFE0B2"));
        int height = (int) (heightDp * context.getResources().getDisplayMetrics().density);
        panel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        panel.addView(label(context, "广告", 16), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return panel;
    }

    private static final class FeedAd implements TTFeedAd {
        private final FrameLayout view;
        private final TextView close;

        FeedAd(Context context) {
            view = panel(context, 90);
            close = label(context, "×", 18);
            view.addView(close, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        }

        /**
         * These return fixed values, not the ad's own: no logo, icon, cover or images, zero
         * duration, and the video listener is dropped.
         */
        @Override public String getTitle() { return "广告"; }
        @Override public String getDescription() { return ""; }
        @Override public String getButtonText() { return "查看详情"; }
        @Override public String getSource() { return "stand-in"; }
        @Override public Bitmap getAdLogo() { return null; }
        @Override public View getAdView() { return view; }
        @Override public TTImage getIcon() { return null; }
        @Override public TTImage getVideoCoverImage() { return null; }
        @Override public List<TTImage> getImageList() { return Collections.emptyList(); }
        @Override public Map<String, Object> getMediaExtraInfo() { return Collections.emptyMap(); }
        @Override public double getVideoDuration() { return 0; }
        @Override public void setVideoAdListener(VideoAdListener listener) { }
        @Override public CustomizeVideo getCustomVideo() { return null; }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews,
                List<View> creativeViews, AdInteractionListener listener) {
            for (View v : clickViews) {
                v.setOnClickListener(clicked -> listener.onAdClicked(clicked, this));
            }
            for (View v : creativeViews) {
                v.setOnClickListener(clicked -> listener.onAdCreativeClick(clicked, this));
            }
            MAIN.post(() -> listener.onAdShow(this));
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            // Unlike the SDK, no dialog of reasons appears: a tap on the close mark calls
            // onSelected at once with fixed arguments, and onCancel never comes.
            close.setOnClickListener(v -> callback.onSelected(0, "不感兴趣", false));
        }
    }

    private static final class FullScreenVideoAd implements TTFullScreenVideoAd {
        private FullScreenVideoAdInteractionListener listener;

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity) {
            MAIN.post(() -> {
                if (listener != null) {
                    listener.onAdShow();
                    listener.onVideoComplete();
                    listener.onAdClose();
                }
            });
        }
    }

    private static final class RewardVideoAd implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            MAIN.post(() -> {
                if (listener != null) {
                    listener.onAdShow();
                    listener.onVideoComplete();
                    // The reward is always verified with amount 1 and the name reward, where the
                    // SDK reports the reward the ad was set up with.
                    listener.onRewardVerify(true, 1, "reward");
                    listener.onAdClose();
                }
            });
        }
    }

    private static final class SplashAd implements TTSplashAd {
        private final FrameLayout view;
        private AdInteractionListener listener;

        SplashAd(Context context) {
            view = panel(context, 240);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Show and time-over come back to back after each attach, where the SDK counts
                    // down first. A reattached view repeats them, and no click or skip is ever
                    // reported.
                    MAIN.post(() -> {
                        if (listener != null) {
                            listener.onAdShow(view, 0);
                            listener.onAdTimeOver();
                        }
                    });
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }

        @Override public View getSplashView() { return view; }

        @Override
        public void setSplashInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }
    }
}
