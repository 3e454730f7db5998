/*
 * Maps the root and four TextViews found by id into a five-slot array, then passes the four to the
 * parent constructor in that constructor's order and keeps the root LinearLayout from slot 0.
 */
package com.welveno.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ddx.wifijsq.R;

/**
 * Binding with no variables: it finds its 4 views and the root.
 */
public class DialogGetgoldBindingImpl extends DialogGetgoldBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot; slots 1 to 4 must be distinct and below the count of 5 given
     * to mapBindings, since slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_receive_point, 1);
        sViewsWithIds.put(R.id.tv_point, 2);
        sViewsWithIds.put(R.id.tv_double, 3);
        sViewsWithIds.put(R.id.tv_close, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DialogGetgoldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogGetgoldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in reverse: tv_close, slot 4, is the first view argument and
        // tv_receive_point, slot 1, the last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
