/*
 * Holds 19 views of the activity_net_work_safe_check layout as final fields. These are a Lottie
 * animation view, a ConstraintLayout, a title bar kept as a plain View, and image and text pairs
 * for device, IP, mask and three fake results. The subclass casts each view from its slot and this
 * constructor stores them after NoVariablesBinding is built, so every field is set once and never
 * reassigned.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for the views of the activity_net_work_safe_check layout that its screen uses.
 */
public abstract class ActivityNetWorkSafeCheckBinding extends NoVariablesBinding {
    @NonNull
    public final ConstraintLayout clSet;

    @NonNull
    public final TextView deviceCountTip;

    @NonNull
    public final ImageView ivDeviceCheck;

    /**
     * ivFake, ivFake2 and ivFake3 go with tvFakeResult, tvFakeResult2 and tvFakeResult3 by name,
     * and their slots in the subclass's id map sit next to each other.
     */
    @NonNull
    public final ImageView ivFake;

    @NonNull
    public final ImageView ivFake2;

    @NonNull
    public final ImageView ivFake3;

    @NonNull
    public final ImageView ivIpCheck;

    @NonNull
    public final ImageView ivMaskCheck;

    @NonNull
    public final TextView layoutCheckFinish;

    /**
     * Typed as LottieAnimationView from the com.airbnb.lottie library, so the subclass's cast
     * requires the layout to use that class for this view.
     */
    @NonNull
    public final LottieAnimationView scanAnimView;

    @NonNull
    public final View titleBar;

    @NonNull
    public final TextView tvCheckStatus;

    @NonNull
    public final TextView tvDeviceCount;

    @NonNull
    public final TextView tvFakeResult;

    @NonNull
    public final TextView tvFakeResult2;

    @NonNull
    public final TextView tvFakeResult3;

    @NonNull
    public final TextView tvIpResult;

    @NonNull
    public final TextView tvMaskResult;

    @NonNull
    public final TextView tvWifiName;

    /**
     * Parameters run alphabetically by field name, not by slot, so callers must line each view up
     * with its name.
     */
    public ActivityNetWorkSafeCheckBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout clSet, TextView deviceCountTip,
            ImageView ivDeviceCheck, ImageView ivFake, ImageView ivFake2, ImageView ivFake3,
            ImageView ivIpCheck, ImageView ivMaskCheck, TextView layoutCheckFinish,
            LottieAnimationView scanAnimView, View titleBar, TextView tvCheckStatus,
            TextView tvDeviceCount, TextView tvFakeResult, TextView tvFakeResult2,
            TextView tvFakeResult3, TextView tvIpResult, TextView tvMaskResult,
            TextView tvWifiName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSet = clSet;
        this.deviceCountTip = deviceCountTip;
        this.ivDeviceCheck = ivDeviceCheck;
        this.ivFake = ivFake;
        this.ivFake2 = ivFake2;
        this.ivFake3 = ivFake3;
        this.ivIpCheck = ivIpCheck;
        this.ivMaskCheck = ivMaskCheck;
        this.layoutCheckFinish = layoutCheckFinish;
        this.scanAnimView = scanAnimView;
        this.titleBar = titleBar;
        this.tvCheckStatus = tvCheckStatus;
        this.tvDeviceCount = tvDeviceCount;
        this.tvFakeResult = tvFakeResult;
        this.tvFakeResult2 = tvFakeResult2;
        this.tvFakeResult3 = tvFakeResult3;
        this.tvIpResult = tvIpResult;
        this.tvMaskResult = tvMaskResult;
        this.tvWifiName = tvWifiName;
    }
}
