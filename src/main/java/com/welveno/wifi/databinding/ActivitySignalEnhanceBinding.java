/*
 * Keeps final references to the seven views a signal-enhance screen uses: a container FrameLayout,
 * a background image, a Lottie animation, a RecyclerView and three text views. A subclass
 * constructor sets each one once, in the parameter order below.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for the views of the activity_signal_enhance layout that its screen uses.
 */
public abstract class ActivitySignalEnhanceBinding extends NoVariablesBinding {
    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ImageView ivBg;

    /**
     * A LottieAnimationView from the Lottie library, so animation control comes from that class
     * rather than from this binding.
     */
    @NonNull
    public final LottieAnimationView lottieWave;

    @NonNull
    public final RecyclerView rvOptimization;

    @NonNull
    public final TextView tvEnhance;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvOptimizing;

    /**
     * Parameters run in alphabetical field order, which differs from the lookup slots, so callers
     * must match each view to its position.
     */
    public ActivitySignalEnhanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adContainer, ImageView ivBg, LottieAnimationView lottieWave,
            RecyclerView rvOptimization, TextView tvEnhance, TextView tvLevel,
            TextView tvOptimizing) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.ivBg = ivBg;
        this.lottieWave = lottieWave;
        this.rvOptimization = rvOptimization;
        this.tvEnhance = tvEnhance;
        this.tvLevel = tvLevel;
        this.tvOptimizing = tvOptimizing;
    }
}
