package com.welveno.wifi.databinding;

import android.view.View;

/**
 * Binding for the fragment_speed_tool_signal_key layout. Only the mapper names it, so it holds only the root.
 */
public abstract class FragmentSpeedToolSignalKeyBinding extends NoVariablesBinding {
    public FragmentSpeedToolSignalKeyBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
