/*
 * Holds direct, typed references to the fourteen views of the speed test layout, so a screen
 * reaches them as fields instead of looking each one up by id. The subclass maps the view tree
 * once and passes the views to the constructor, which stores them in final fields. The dirty-flag
 * handling comes from NoVariablesBinding.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welveno.wifi.view.dashboard.DashboardSemiCircle;

/**
 * Binding for the views of the fragment_speed_test layout that its screen uses.
 */
public abstract class FragmentSpeedTestBinding extends NoVariablesBinding {
    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final DashboardSemiCircle dashboardView;

    @NonNull
    public final TextView idleLayout;

    @NonNull
    public final LinearLayout llSignalEnhance;

    @NonNull
    public final LinearLayout llTool1;

    @NonNull
    public final LinearLayout llTool2;

    @NonNull
    public final LinearLayout llTool3;

    @NonNull
    public final LinearLayout llTool4;

    /**
     * Typed as plain View, so the layout may use any view kind for this id, and callers must cast
     * to reach widget-specific methods.
     */
    @NonNull
    public final View titleBar;

    @NonNull
    public final TextView tvDownloadSpeed;

    @NonNull
    public final TextView tvLatency;

    @NonNull
    public final TextView tvStartTest;

    @NonNull
    public final FrameLayout tvTest;

    @NonNull
    public final TextView tvUploadSpeed;

    /**
     * Parameters after _localFieldCount come in alphabetical field order, not layout order. A
     * caller must match each view to its name, since a swapped pair of the same type would bind to
     * the wrong view without any error.
     */
    public FragmentSpeedTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adContainer, DashboardSemiCircle dashboardView, TextView idleLayout,
            LinearLayout llSignalEnhance, LinearLayout llTool1, LinearLayout llTool2,
            LinearLayout llTool3, LinearLayout llTool4, View titleBar, TextView tvDownloadSpeed,
            TextView tvLatency, TextView tvStartTest, FrameLayout tvTest, TextView tvUploadSpeed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.dashboardView = dashboardView;
        this.idleLayout = idleLayout;
        this.llSignalEnhance = llSignalEnhance;
        this.llTool1 = llTool1;
        this.llTool2 = llTool2;
        this.llTool3 = llTool3;
        this.llTool4 = llTool4;
        this.titleBar = titleBar;
        this.tvDownloadSpeed = tvDownloadSpeed;
        this.tvLatency = tvLatency;
        this.tvStartTest = tvStartTest;
        this.tvTest = tvTest;
        this.tvUploadSpeed = tvUploadSpeed;
    }
}
