/*
 * Builds the binding for a layout rooted at a NestedScrollView: mapBindings fills a 14-slot array
 * with the root at 0 and thirteen views found by id at 1 to 13, and the array constructor passes
 * those thirteen to the parent in its parameter order before tagging the root and invalidating.
 */
package com.welveno.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ddx.wifijsq.R;

/**
 * Binding with no variables: it finds its 13 views and the root.
 */
public class FragmentMyBindingImpl extends FragmentMyBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * A new id needs an unused slot and a larger count in the public constructor; for example a
     * fourteenth id at slot 14 needs a count of 15.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_login, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
        sViewsWithIds.put(R.id.item_capture, 5);
        sViewsWithIds.put(R.id.item_wifi_guard, 6);
        sViewsWithIds.put(R.id.item_speed_test, 7);
        sViewsWithIds.put(R.id.item_ip_check, 8);
        sViewsWithIds.put(R.id.item_messages, 9);
        sViewsWithIds.put(R.id.item_support, 10);
        sViewsWithIds.put(R.id.item_feedback, 11);
        sViewsWithIds.put(R.id.item_about, 12);
        sViewsWithIds.put(R.id.ad_view, 13);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slots: ad_view is slot 13 but
        // first, item_capture slot 5 but third.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The root here is a NestedScrollView, not a LinearLayout as in the other bindings, and
        // the cast must match the layout's top element.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
