package com.welveno.wifi.databinding;

import android.view.View;

/**
 * Binding for the fragment_charts layout. Only the mapper names it, so it holds only the root.
 */
public abstract class FragmentChartsBinding extends NoVariablesBinding {
    public FragmentChartsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
