/*
 * Maps an inflated flow-protect tree into a nine-slot array and hands the eight non-root views,
 * each cast to its type, to the abstract class. Slot 0 is the root LinearLayout, which is kept
 * here and registered with the binding; slots 1 to 8 come from the static id table.
 */
package com.welveno.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ddx.wifijsq.R;

/**
 * Binding with no variables: it finds its 8 views and the root.
 */
public class ActivityFlowProtectBindingImpl extends ActivityFlowProtectBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 8 follow this listing order, from iv_back at 1 to ad_view at 8.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.lottie_view, 2);
        sViewsWithIds.put(R.id.complete_icon, 3);
        sViewsWithIds.put(R.id.complete_text, 4);
        sViewsWithIds.put(R.id.tv_progress, 5);
        sViewsWithIds.put(R.id.progress_view, 6);
        sViewsWithIds.put(R.id.rv_icons, 7);
        sViewsWithIds.put(R.id.ad_view, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityFlowProtectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the highest slot, 8, plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityFlowProtectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8, ad_view, goes first because adView sorts first among the abstract class's
        // parameters; ivBack, at slot 1, goes fourth.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
