/*
 * Keeps typed references to five feedback views in final fields: two EditTexts, a title bar typed
 * as plain View, and two TextViews. The constructor sets them once, after NoVariablesBinding takes
 * the component, root and field count.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for the views of the activity_feedback layout that its screen uses.
 */
public abstract class ActivityFeedbackBinding extends NoVariablesBinding {
    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final View titleBar;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Parameter order is alphabetical by field name; the implementation passes slots 2, 4, 1, 3
     * and 5 in this order.
     */
    public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etContent, EditText etPhone, View titleBar, TextView tvCount,
            TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.etPhone = etPhone;
        this.titleBar = titleBar;
        this.tvCount = tvCount;
        this.tvSubmit = tvSubmit;
    }
}
