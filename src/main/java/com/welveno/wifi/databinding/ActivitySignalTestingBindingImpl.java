/*
 * Binds the signal-testing layout. The id table gives twelve named views slots 1 to 12, and the
 * lookup fills them plus the root LinearLayout at slot 0. The second constructor casts each slot
 * into the parent's fields, then attaches this binding to the root.
 */
package com.welveno.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ddx.wifijsq.R;

/**
 * Binding with no variables: it finds its 12 views and the root.
 */
public class ActivitySignalTestingBindingImpl extends ActivitySignalTestingBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.percent_view, 2);
        sViewsWithIds.put(R.id.layout_signal, 3);
        sViewsWithIds.put(R.id.tv_signal_value, 4);
        sViewsWithIds.put(R.id.tv_signal_quality, 5);
        sViewsWithIds.put(R.id.tv_signal_label, 6);
        sViewsWithIds.put(R.id.tv_start, 7);
        sViewsWithIds.put(R.id.layout_testing, 8);
        sViewsWithIds.put(R.id.tv_signal_dbm, 9);
        sViewsWithIds.put(R.id.tv_mark, 10);
        sViewsWithIds.put(R.id.tv_stop, 11);
        sViewsWithIds.put(R.id.rv_history, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivitySignalTestingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 is the root slot plus twelve table slots; the highest, 12, must stay below
        // it, or reading bindings[12] throws.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivitySignalTestingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters take slots out of order: layoutSignal 3, layoutTesting 8, percentView 2,
        // rvHistory 12, titleBar 1, tvMark 10, tvSignalDbm 9, tvSignalLabel 6, tvSignalQuality 5,
        // tvSignalValue 4, tvStart 7, tvStop 11. Since seven are TextViews, swapping two of their
        // indices still compiles but wires the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (com.welveno.wifi.view.dashboard.PercentView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // Throws ClassCastException if the root is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
