/*
 * Binds the signal-enhance layout. The id table gives seven named views slots 1 to 7, and the
 * lookup fills them plus the root LinearLayout at slot 0. The second constructor casts them into
 * the parent's fields and attaches this binding to the root.
 */
package com.welveno.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ddx.wifijsq.R;

/**
 * Binding with no variables: it finds its 7 views and the root.
 */
public class ActivitySignalEnhanceBindingImpl extends ActivitySignalEnhanceBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.lottie_wave, 2);
        sViewsWithIds.put(R.id.tv_level, 3);
        sViewsWithIds.put(R.id.tv_enhance, 4);
        sViewsWithIds.put(R.id.tv_optimizing, 5);
        sViewsWithIds.put(R.id.rv_optimization, 6);
        sViewsWithIds.put(R.id.ad_container, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivitySignalEnhanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root plus seven table slots; slot 7, the highest, must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivitySignalEnhanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters out of order: adContainer takes slot 7, ivBg slot 1, lottieWave
        // slot 2, rvOptimization slot 6, tvEnhance 4, tvLevel 3 and tvOptimizing 5. Three of these
        // are TextViews, so swapping their indices still compiles but wires the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
