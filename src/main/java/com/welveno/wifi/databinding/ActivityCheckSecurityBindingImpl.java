/*
 * Maps an inflated check-security tree into a 24-slot array and hands the views to the abstract
 * class. A static table gives each of 23 layout ids a slot from 1 to 23, with slot 0 holding the
 * root. The public constructor runs the mapping; the second constructor casts each slot to its
 * view type, keeps the root LinearLayout and registers the binding on it.
 */
package com.welveno.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ddx.wifijsq.R;

/**
 * Binding with no variables: it finds its 23 views and the root.
 */
public class ActivityCheckSecurityBindingImpl extends ActivityCheckSecurityBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Keys are resource ids and values are array slots; the mapping step leaves a slot null if its
     * id is absent from the inflated tree.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow the order of the ids listed here, 1 through 23. A new view would need the
        // next free slot, 24, and the count passed to mapBindings raised to 25.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.lottie_view, 2);
        sViewsWithIds.put(R.id.tv_score, 3);
        sViewsWithIds.put(R.id.tv_check_result, 4);
        sViewsWithIds.put(R.id.ll_func, 5);
        sViewsWithIds.put(R.id.tv_signal_tip, 6);
        sViewsWithIds.put(R.id.iv_first_load, 7);
        sViewsWithIds.put(R.id.tv_signal_enhance, 8);
        sViewsWithIds.put(R.id.tv_device_count, 9);
        sViewsWithIds.put(R.id.iv_second_load, 10);
        sViewsWithIds.put(R.id.tv_check_client, 11);
        sViewsWithIds.put(R.id.tv_speed_value, 12);
        sViewsWithIds.put(R.id.iv_third_load, 13);
        sViewsWithIds.put(R.id.tv_speed_test, 14);
        sViewsWithIds.put(R.id.tv_wifi_guard, 15);
        sViewsWithIds.put(R.id.iv_fourth_load, 16);
        sViewsWithIds.put(R.id.tv_open_guard, 17);
        sViewsWithIds.put(R.id.tv_optimize_count, 18);
        sViewsWithIds.put(R.id.iv_fifth_load, 19);
        sViewsWithIds.put(R.id.tv_hardware_optimazation, 20);
        sViewsWithIds.put(R.id.tv_start_check, 21);
        sViewsWithIds.put(R.id.tv_start, 22);
        sViewsWithIds.put(R.id.ad_container, 23);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityCheckSecurityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 24 is the highest slot, 23, plus one for the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ActivityCheckSecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's alphabetical parameter order, not slot
        // order. For example, adContainer comes first from bindings[23] because R.id.ad_container
        // maps to 23, and ivFifthLoad comes second from bindings[19].
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            );
        // Slot 0 is always the root, so this cast needs the layout's top view to be a
        // LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
