/*
 * Keeps three views of the open-location-permission layout in final fields set once by the
 * constructor: a title bar typed as plain View and two TextViews.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for the views of the activity_how_open_loc_permission layout that its screen uses.
 */
public abstract class ActivityHowOpenLocPermissionBinding extends NoVariablesBinding {
    @NonNull
    public final View titleBar;

    @NonNull
    public final TextView tvStep5;

    @NonNull
    public final TextView tvTips;

    /**
     * Parameters follow alphabetical field order after the three values passed to
     * NoVariablesBinding.
     */
    public ActivityHowOpenLocPermissionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View titleBar, TextView tvStep5, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tvStep5 = tvStep5;
        this.tvTips = tvTips;
    }
}
