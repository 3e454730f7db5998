/*
 * Keeps the progress layout and the title view in final fields set once by the constructor;
 * ActivityBroadbandSpeedBindingImpl finds both and passes them in.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for the views of the activity_broadband_speed layout that its screen uses.
 */
public abstract class ActivityBroadbandSpeedBinding extends NoVariablesBinding {
    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final TextView titleTv;

    /**
     * The parameter order, progress layout then title, must match the slots the Impl passes.
     */
    public ActivityBroadbandSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout progressLayout, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressLayout = progressLayout;
        this.titleTv = titleTv;
    }
}
