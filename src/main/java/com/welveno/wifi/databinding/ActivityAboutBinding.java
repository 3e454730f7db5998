/*
 * Holds the About screen's five text views in final fields that are set once here.
 * ActivityAboutBindingImpl finds these views in the layout and passes them in, while the root and
 * the local field count go to the superclass.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for the views of the activity_about layout that its screen uses.
 */
public abstract class ActivityAboutBinding extends NoVariablesBinding {
    @NonNull
    public final TextView tvChannel;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvPolicy;

    @NonNull
    public final TextView tvService;

    @NonNull
    public final TextView tvVersion;

    /**
     * The parameter order must match the casts in ActivityAboutBindingImpl, which passes views by
     * slot and not by name.
     */
    public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvChannel, TextView tvLogout, TextView tvPolicy, TextView tvService,
            TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvChannel = tvChannel;
        this.tvLogout = tvLogout;
        this.tvPolicy = tvPolicy;
        this.tvService = tvService;
        this.tvVersion = tvVersion;
    }
}
