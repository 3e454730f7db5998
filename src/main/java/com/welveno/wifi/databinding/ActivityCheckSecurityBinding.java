/*
 * Stores typed references to 23 views of the check-security layout in final fields. The
 * implementation class casts each view out of its mapped array and passes them here in parameter
 * order, after NoVariablesBinding has received the component, root and field count. No method here
 * touches the views, so every field is fixed once the constructor returns.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for the views of the activity_check_security layout that its screen uses.
 */
public abstract class ActivityCheckSecurityBinding extends NoVariablesBinding {
    @NonNull
    public final FrameLayout adContainer;

    /**
     * This field and the four other iv*Load fields are the first to fifth load images; the
     * implementation maps them at slots 7, 10, 13, 16 and 19, three apart.
     */
    @NonNull
    public final ImageView ivFifthLoad;

    @NonNull
    public final ImageView ivFirstLoad;

    @NonNull
    public final ImageView ivFourthLoad;

    @NonNull
    public final ImageView ivSecondLoad;

    @NonNull
    public final ImageView ivThirdLoad;

    @NonNull
    public final LinearLayout llFunc;

    /**
     * A Lottie animation view, mapped at slot 2.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * Typed only as plain View, so the caller must cast it before making any widget-specific call.
     */
    @NonNull
    public final View titleBar;

    @NonNull
    public final TextView tvCheckClient;

    @NonNull
    public final TextView tvCheckResult;

    @NonNull
    public final TextView tvDeviceCount;

    @NonNull
    public final TextView tvHardwareOptimazation;

    @NonNull
    public final TextView tvOpenGuard;

    @NonNull
    public final TextView tvOptimizeCount;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvSignalEnhance;

    @NonNull
    public final TextView tvSignalTip;

    @NonNull
    public final TextView tvSpeedTest;

    @NonNull
    public final TextView tvSpeedValue;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvStartCheck;

    @NonNull
    public final TextView tvWifiGuard;

    /**
     * Parameters run in alphabetical field order, not slot order, and the implementation's super
     * call must list the views in exactly this order. Since 14 parameters are TextView, swapping
     * two of them still compiles but stores the wrong view in each field.
     */
    public ActivityCheckSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adContainer, ImageView ivFifthLoad, ImageView ivFirstLoad,
            ImageView ivFourthLoad, ImageView ivSecondLoad, ImageView ivThirdLoad,
            LinearLayout llFunc, LottieAnimationView lottieView, View titleBar,
            TextView tvCheckClient, TextView tvCheckResult, TextView tvDeviceCount,
            TextView tvHardwareOptimazation, TextView tvOpenGuard, TextView tvOptimizeCount,
            TextView tvScore, TextView tvSignalEnhance, TextView tvSignalTip, TextView tvSpeedTest,
            TextView tvSpeedValue, TextView tvStart, TextView tvStartCheck, TextView tvWifiGuard) {
        // Java requires the super call first, so the base binding exists before any field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.ivFifthLoad = ivFifthLoad;
        this.ivFirstLoad = ivFirstLoad;
        this.ivFourthLoad = ivFourthLoad;
        this.ivSecondLoad = ivSecondLoad;
        this.ivThirdLoad = ivThirdLoad;
        this.llFunc = llFunc;
        this.lottieView = lottieView;
        this.titleBar = titleBar;
        this.tvCheckClient = tvCheckClient;
        this.tvCheckResult = tvCheckResult;
        this.tvDeviceCount = tvDeviceCount;
        this.tvHardwareOptimazation = tvHardwareOptimazation;
        this.tvOpenGuard = tvOpenGuard;
        this.tvOptimizeCount = tvOptimizeCount;
        this.tvScore = tvScore;
        this.tvSignalEnhance = tvSignalEnhance;
        this.tvSignalTip = tvSignalTip;
        this.tvSpeedTest = tvSpeedTest;
        this.tvSpeedValue = tvSpeedValue;
        this.tvStart = tvStart;
        this.tvStartCheck = tvStartCheck;
        this.tvWifiGuard = tvWifiGuard;
    }
}
