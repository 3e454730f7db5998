/*
 * Turns the inflated task center layout into its binding. mapBindings collects the root and the
 * eighteen id-mapped views into a 19-slot array. The second constructor casts each slot to its
 * field's type, passes them to the base in field order, and keeps the NestedScrollView root.
 * Tagging the root and invalidating come last, so the binding is complete before a rebind is
 * requested.
 */
package com.welveno.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ddx.wifijsq.R;

/**
 * Binding with no variables: it finds its 18 views and the root.
 */
public class FragmentTaskCenterBindingImpl extends FragmentTaskCenterBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Slot numbers follow the layout's id order, from point_text down to ad_view, not the field
     * order. This is why the constructor reads slots out of sequence.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.point_text, 1);
        sViewsWithIds.put(R.id.point_currency_text, 2);
        sViewsWithIds.put(R.id.with_draw, 3);
        sViewsWithIds.put(R.id.sign_day_size, 4);
        sViewsWithIds.put(R.id.sign_day_image1, 5);
        sViewsWithIds.put(R.id.sign_day_image2, 6);
        sViewsWithIds.put(R.id.sign_day_image3, 7);
        sViewsWithIds.put(R.id.sign_day_image4, 8);
        sViewsWithIds.put(R.id.sign_day_image5, 9);
        sViewsWithIds.put(R.id.sign_day_image6, 10);
        sViewsWithIds.put(R.id.sign_day_image7, 11);
        sViewsWithIds.put(R.id.window, 12);
        sViewsWithIds.put(R.id.idioms_root, 13);
        sViewsWithIds.put(R.id.raffle_draw_root, 14);
        sViewsWithIds.put(R.id.remove_red_root, 15);
        sViewsWithIds.put(R.id.new_task_root, 16);
        sViewsWithIds.put(R.id.daily_task_root, 17);
        sViewsWithIds.put(R.id.ad_view, 18);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentTaskCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 covers slot 0 for the root plus slots 1 to 18; the count must stay one above the
        // highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public FragmentTaskCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An example of the reordering: adView, first by name, comes from slot 18, and withDraw,
        // last by name, comes from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[18]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        // The root here is a NestedScrollView, unlike the LinearLayout roots of the other screens;
        // a root of another type would make this cast throw during construction.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
