/*
 * Holds a RecyclerView and the tvEmpty text view as final fields. They are set once by the
 * constructor from views the subclass has cast, in name order recyclerView then tvEmpty.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the views of the activity_messages layout that its screen uses.
 */
public abstract class ActivityMessagesBinding extends NoVariablesBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvEmpty;

    public ActivityMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
    }
}
