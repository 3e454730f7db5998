/*
 * Binds the activity_net_work layout: mapBindings walks the root and fills a 15-slot array using
 * the id map. The second constructor then casts slots 1 to 14 into the superclass's fields and
 * keeps slot 0 as the root LinearLayout.
 */
package com.welveno.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ddx.wifijsq.R;

/**
 * Binding with no variables: it finds its 14 views and the root.
 */
public class ActivityNetWorkBindingImpl extends ActivityNetWorkBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to a slot. Loading images and their result texts sit in adjacent slots,
        // e.g. iv_loading1 at 8 and tv_result1 at 9, and tv_restart takes the last slot, 14.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_top, 2);
        sViewsWithIds.put(R.id.view_scanning, 3);
        sViewsWithIds.put(R.id.tv_wifi_name, 4);
        sViewsWithIds.put(R.id.tv_signal, 5);
        sViewsWithIds.put(R.id.tv_delay, 6);
        sViewsWithIds.put(R.id.layout_detecting, 7);
        sViewsWithIds.put(R.id.iv_loading1, 8);
        sViewsWithIds.put(R.id.tv_result1, 9);
        sViewsWithIds.put(R.id.iv_loading2, 10);
        sViewsWithIds.put(R.id.tv_result2, 11);
        sViewsWithIds.put(R.id.iv_loading3, 12);
        sViewsWithIds.put(R.id.tv_result3, 13);
        sViewsWithIds.put(R.id.tv_restart, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityNetWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the highest slot, 14, plus one, so the array has room for every mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityNetWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's name order, so slot numbers jump around: ivLoading1
        // gets bindings[8], ivTop bindings[2], titleBar bindings[1]. A cast throws
        // ClassCastException if the layout's view has another type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
