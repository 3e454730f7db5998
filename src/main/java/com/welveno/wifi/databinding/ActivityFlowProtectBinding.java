/*
 * Holds eight typed views of the flow-protect layout: a FrameLayout, two ImageViews, two
 * TextViews, a Lottie animation view, a ProgressBar and a RecyclerView. The constructor stores
 * each view after NoVariablesBinding has the component, root and field count, and no method
 * changes them afterwards.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for the views of the activity_flow_protect layout that its screen uses.
 */
public abstract class ActivityFlowProtectBinding extends NoVariablesBinding {
    @NonNull
    public final FrameLayout adView;

    @NonNull
    public final ImageView completeIcon;

    @NonNull
    public final TextView completeText;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final ProgressBar progressView;

    /**
     * The RecyclerView is only referenced here; no adapter or layout manager is set on it.
     */
    @NonNull
    public final RecyclerView rvIcons;

    @NonNull
    public final TextView tvProgress;

    /**
     * Arguments arrive in alphabetical field order, matching the implementation's super call
     * argument by argument.
     */
    public ActivityFlowProtectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adView, ImageView completeIcon, TextView completeText, ImageView ivBack,
            LottieAnimationView lottieView, ProgressBar progressView, RecyclerView rvIcons,
            TextView tvProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.completeIcon = completeIcon;
        this.completeText = completeText;
        this.ivBack = ivBack;
        this.lottieView = lottieView;
        this.progressView = progressView;
        this.rvIcons = rvIcons;
        this.tvProgress = tvProgress;
    }
}
