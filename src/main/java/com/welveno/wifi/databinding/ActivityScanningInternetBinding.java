/*
 * Keeps final references to the nine views a scanning screen uses: a background frame, a custom
 * ScanAnimationView, a title bar, five text views and a RecyclerView. A subclass constructor sets
 * all of them once and must pass them in the parameter order below.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welveno.wifi.view.ScanAnimationView;

/**
 * Binding for the views of the activity_scanning_internet layout that its screen uses.
 */
public abstract class ActivityScanningInternetBinding extends NoVariablesBinding {
    @NonNull
    public final FrameLayout bgLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ScanAnimationView scanAnimation;

    @NonNull
    public final TextView ssidText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subText;

    /**
     * Typed as plain View, so any widget type fits here; only View methods are reachable without a
     * cast.
     */
    @NonNull
    public final View titleBar;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow alphabetical field order, not lookup slot order, so a subclass must map
     * each slot to the right position.
     */
    public ActivityScanningInternetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout bgLayout, TextView countText,
            RecyclerView recyclerView, ScanAnimationView scanAnimation, TextView ssidText,
            TextView statusText, TextView subText, View titleBar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgLayout = bgLayout;
        this.countText = countText;
        this.recyclerView = recyclerView;
        this.scanAnimation = scanAnimation;
        this.ssidText = ssidText;
        this.statusText = statusText;
        this.subText = subText;
        this.titleBar = titleBar;
        this.titleText = titleText;
    }
}
