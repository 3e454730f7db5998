/*
 * Gives the signal key screen a typed, final reference to its single RecyclerView, passed in by
 * the subclass once the view tree has been mapped; rebind state is handled by NoVariablesBinding.
 */
package com.welveno.wifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the views of the fragment_speed_tool_signal_key layout that its screen uses.
 */
public abstract class FragmentSpeedToolSignalKeyBinding extends NoVariablesBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentSpeedToolSignalKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
