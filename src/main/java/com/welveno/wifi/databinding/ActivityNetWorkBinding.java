/*
 * Holds 14 views of the activity_net_work layout as final fields. These are three loading images
 * each named with a matching result text, a top image, and text views for wifi name, signal, delay
 * and restart, with title_bar and view_scanning kept as plain Views. The subclass finds and casts
 * them; this constructor only stores them after NoVariablesBinding is built.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for the views of the activity_net_work layout that its screen uses.
 */
public abstract class ActivityNetWorkBinding extends NoVariablesBinding {
    @NonNull
    public final ImageView ivLoading1;

    @NonNull
    public final ImageView ivLoading2;

    @NonNull
    public final ImageView ivLoading3;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final TextView layoutDetecting;

    /**
     * Typed as plain View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final View titleBar;

    @NonNull
    public final TextView tvDelay;

    @NonNull
    public final TextView tvRestart;

    @NonNull
    public final TextView tvResult1;

    @NonNull
    public final TextView tvResult2;

    @NonNull
    public final TextView tvResult3;

    @NonNull
    public final TextView tvSignal;

    @NonNull
    public final TextView tvWifiName;

    @NonNull
    public final View viewScanning;

    /**
     * Parameters run in field-name order, which differs from slot order; the subclass maps each
     * slot to its name.
     */
    public ActivityNetWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivLoading1, ImageView ivLoading2, ImageView ivLoading3, ImageView ivTop,
            TextView layoutDetecting, View titleBar, TextView tvDelay, TextView tvRestart,
            TextView tvResult1, TextView tvResult2, TextView tvResult3, TextView tvSignal,
            TextView tvWifiName, View viewScanning) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLoading1 = ivLoading1;
        this.ivLoading2 = ivLoading2;
        this.ivLoading3 = ivLoading3;
        this.ivTop = ivTop;
        this.layoutDetecting = layoutDetecting;
        this.titleBar = titleBar;
        this.tvDelay = tvDelay;
        this.tvRestart = tvRestart;
        this.tvResult1 = tvResult1;
        this.tvResult2 = tvResult2;
        this.tvResult3 = tvResult3;
        this.tvSignal = tvSignal;
        this.tvWifiName = tvWifiName;
        this.viewScanning = viewScanning;
    }
}
