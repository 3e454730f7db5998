/*
 * Keeps four TextViews of the hotspot layout in final fields that the constructor sets once, after
 * NoVariablesBinding takes the component, root and field count.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for the views of the activity_hotspot layout that its screen uses.
 */
public abstract class ActivityHotspotBinding extends NoVariablesBinding {
    @NonNull
    public final TextView btnReport;

    @NonNull
    public final TextView tvSecurity;

    @NonNull
    public final TextView tvSignal;

    @NonNull
    public final TextView tvWifiName;

    /**
     * All four parameters are TextView, so the implementation must pass them in exactly this
     * alphabetical order; a swap would compile without error.
     */
    public ActivityHotspotBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnReport, TextView tvSecurity, TextView tvSignal, TextView tvWifiName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReport = btnReport;
        this.tvSecurity = tvSecurity;
        this.tvSignal = tvSignal;
        this.tvWifiName = tvWifiName;
    }
}
