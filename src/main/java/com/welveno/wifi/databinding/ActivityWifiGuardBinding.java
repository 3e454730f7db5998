/*
 * Abstract binding that exposes 18 views of its layout as final fields. Among them are a Lottie
 * animation, a ConstraintLayout group, four load images, several clickable LinearLayouts and a set
 * of text views, plus the FrameLayout root itself. The Impl subclass looks every view up by id and
 * passes them all through the single constructor, whose parameter order it must follow exactly.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for the views of the activity_wifi_guard layout that its screen uses.
 */
public abstract class ActivityWifiGuardBinding extends NoVariablesBinding {
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View bgView;

    @NonNull
    public final ConstraintLayout clGuard;

    @NonNull
    public final ImageView ivFirstLoad;

    @NonNull
    public final ImageView ivFourthLoad;

    @NonNull
    public final ImageView ivOpen;

    @NonNull
    public final ImageView ivSecondLoad;

    @NonNull
    public final ImageView ivThirdLoad;

    @NonNull
    public final LinearLayout llCancelGuard;

    @NonNull
    public final LinearLayout llOpen;

    @NonNull
    public final LinearLayout llStart;

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * Unlike the other bindings, the root is kept as a named field: the Impl passes the slot-0
     * root view here instead of holding a separate mboundView0.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView tvCancelGuard;

    @NonNull
    public final TextView tvInterceptNum;

    @NonNull
    public final TextView tvLoginIng;

    @NonNull
    public final TextView tvNextLogin;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvProtectDays;

    /**
     * Parameters run in alphabetical order of field names, not layout order. Since there are five
     * ImageViews and six TextViews, a swapped pair of same-typed arguments would still compile but
     * bind the wrong views.
     */
    public ActivityWifiGuardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View bgView, ConstraintLayout clGuard, ImageView ivFirstLoad, ImageView ivFourthLoad,
            ImageView ivOpen, ImageView ivSecondLoad, ImageView ivThirdLoad,
            LinearLayout llCancelGuard, LinearLayout llOpen, LinearLayout llStart,
            LottieAnimationView lottieView, FrameLayout rootLayout, TextView tvCancelGuard,
            TextView tvInterceptNum, TextView tvLoginIng, TextView tvNextLogin, TextView tvOpen,
            TextView tvProtectDays) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.clGuard = clGuard;
        this.ivFirstLoad = ivFirstLoad;
        this.ivFourthLoad = ivFourthLoad;
        this.ivOpen = ivOpen;
        this.ivSecondLoad = ivSecondLoad;
        this.ivThirdLoad = ivThirdLoad;
        this.llCancelGuard = llCancelGuard;
        this.llOpen = llOpen;
        this.llStart = llStart;
        this.lottieView = lottieView;
        this.rootLayout = rootLayout;
        this.tvCancelGuard = tvCancelGuard;
        this.tvInterceptNum = tvInterceptNum;
        this.tvLoginIng = tvLoginIng;
        this.tvNextLogin = tvNextLogin;
        this.tvOpen = tvOpen;
        this.tvProtectDays = tvProtectDays;
    }
}
