/*
 * Keeps final references to the twelve views a signal-testing screen uses: two LinearLayout
 * groups, a custom PercentView, a history RecyclerView, a title bar and seven text views. A
 * subclass constructor sets each one once, in the parameter order below.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welveno.wifi.view.dashboard.PercentView;

/**
 * Binding for the views of the activity_signal_testing layout that its screen uses.
 */
public abstract class ActivitySignalTestingBinding extends NoVariablesBinding {
    @NonNull
    public final LinearLayout layoutSignal;

    @NonNull
    public final LinearLayout layoutTesting;

    @NonNull
    public final PercentView percentView;

    @NonNull
    public final RecyclerView rvHistory;

    /**
     * Plain View type, so the title bar can be any widget; only View methods are reachable without
     * a cast.
     */
    @NonNull
    public final View titleBar;

    @NonNull
    public final TextView tvMark;

    @NonNull
    public final TextView tvSignalDbm;

    @NonNull
    public final TextView tvSignalLabel;

    @NonNull
    public final TextView tvSignalQuality;

    @NonNull
    public final TextView tvSignalValue;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvStop;

    /**
     * The twelve views follow alphabetical field order, not lookup slot order. Swapping two
     * TextView arguments still compiles, so a wrong order is not caught at compile time.
     */
    public ActivitySignalTestingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout layoutSignal, LinearLayout layoutTesting, PercentView percentView,
            RecyclerView rvHistory, View titleBar, TextView tvMark, TextView tvSignalDbm,
            TextView tvSignalLabel, TextView tvSignalQuality, TextView tvSignalValue,
            TextView tvStart, TextView tvStop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSignal = layoutSignal;
        this.layoutTesting = layoutTesting;
        this.percentView = percentView;
        this.rvHistory = rvHistory;
        this.titleBar = titleBar;
        this.tvMark = tvMark;
        this.tvSignalDbm = tvSignalDbm;
        this.tvSignalLabel = tvSignalLabel;
        this.tvSignalQuality = tvSignalQuality;
        this.tvSignalValue = tvSignalValue;
        this.tvStart = tvStart;
        this.tvStop = tvStop;
    }
}
