/*
 * Builds the binding for a layout with 17 id'd views under a FrameLayout root. The static table
 * maps each view id to an array slot, and the public constructor has mapBindings fill an 18-slot
 * array. The second constructor casts each slot to its field type and hands them to the parent in
 * parameter order. The root comes back as the rootLayout field, so there is no separate root field
 * here.
 */
package com.welveno.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ddx.wifijsq.R;

/**
 * Binding with no variables: it finds its 17 views and the root.
 */
public class ActivityWifiGuardBindingImpl extends ActivityWifiGuardBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 17 follow this table in layout order; slot 0 is kept for the root, so the
        // array size is 17 + 1 = 18.
        sViewsWithIds.put(R.id.bg_view, 1);
        sViewsWithIds.put(R.id.lottie_view, 2);
        sViewsWithIds.put(R.id.iv_open, 3);
        sViewsWithIds.put(R.id.cl_guard, 4);
        sViewsWithIds.put(R.id.tv_protect_days, 5);
        sViewsWithIds.put(R.id.tv_next_login, 6);
        sViewsWithIds.put(R.id.iv_first_load, 7);
        sViewsWithIds.put(R.id.iv_second_load, 8);
        sViewsWithIds.put(R.id.iv_third_load, 9);
        sViewsWithIds.put(R.id.tv_intercept_num, 10);
        sViewsWithIds.put(R.id.iv_fourth_load, 11);
        sViewsWithIds.put(R.id.tv_login_ing, 12);
        sViewsWithIds.put(R.id.ll_open, 13);
        sViewsWithIds.put(R.id.ll_start, 14);
        sViewsWithIds.put(R.id.tv_open, 15);
        sViewsWithIds.put(R.id.ll_cancel_guard, 16);
        sViewsWithIds.put(R.id.tv_cancel_guard, 17);
    }

    public ActivityWifiGuardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 here must equal the highest slot in the table plus one, or a mapped slot would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityWifiGuardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, so indices jump around. For example,
        // ivFirstLoad is slot 7 but ivFourthLoad is slot 11, because tv_intercept_num holds slot
        // 10 between them. A cast that does not match the layout's view type throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            );
        // rootLayout is set only after the parent constructor runs, so its layout tag is cleared
        // here rather than before the super call.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
