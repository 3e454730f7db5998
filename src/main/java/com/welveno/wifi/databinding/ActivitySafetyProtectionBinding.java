/*
 * Keeps final references to the screen's result TextView and its RecyclerView, set once by a
 * subclass constructor, so screen code reaches them as fields.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the views of the activity_safety_protection layout that its screen uses.
 */
public abstract class ActivitySafetyProtectionBinding extends NoVariablesBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvResult;

    /**
     * Parameters come in field-name order, recyclerView and then tvResult, which differs from
     * their lookup slots.
     */
    public ActivitySafetyProtectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, TextView tvResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvResult = tvResult;
    }
}
