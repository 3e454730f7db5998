/*
 * Abstract binding that exposes the submit button text and the wifi name text of its layout as
 * final fields. The Impl subclass finds both by id and must pass them in this constructor's order:
 * btnSubmit, then tvWifiName.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for the views of the activity_wifi_unshare layout that its screen uses.
 */
public abstract class ActivityWifiUnshareBinding extends NoVariablesBinding {
    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final TextView tvWifiName;

    public ActivityWifiUnshareBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnSubmit, TextView tvWifiName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.tvWifiName = tvWifiName;
    }
}
