/*
 * Builds the speed test binding from an inflated root. mapBindings walks the view tree once and
 * files each view into an array slot, using sViewsWithIds to turn a view id into its slot. The
 * second constructor casts each slot to the type the base class expects and hands it over, then
 * keeps the root LinearLayout itself. Finally it tags the root with this binding and marks it
 * dirty, so a first rebind is scheduled.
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
public class FragmentSpeedTestBindingImpl extends FragmentSpeedTestBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids start at 1,
     * and the array size passed to mapBindings is the highest slot plus one.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.dashboard_view, 2);
        sViewsWithIds.put(R.id.idle_layout, 3);
        sViewsWithIds.put(R.id.tv_test, 4);
        sViewsWithIds.put(R.id.tv_start_test, 5);
        sViewsWithIds.put(R.id.tv_latency, 6);
        sViewsWithIds.put(R.id.tv_download_speed, 7);
        sViewsWithIds.put(R.id.tv_upload_speed, 8);
        sViewsWithIds.put(R.id.ll_signal_enhance, 9);
        sViewsWithIds.put(R.id.ll_tool1, 10);
        sViewsWithIds.put(R.id.ll_tool2, 11);
        sViewsWithIds.put(R.id.ll_tool3, 12);
        sViewsWithIds.put(R.id.ll_tool4, 13);
        sViewsWithIds.put(R.id.ad_container, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentSpeedTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the 14 id slots plus the root. A new id added to the map needs this count raised
        // with it, since slot 15 would not fit in an array of 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentSpeedTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[14]
            , (com.welveno.wifi.view.dashboard.DashboardSemiCircle) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
