package com.welveno.wifi.databinding;

import android.view.View;

/**
 * Binding for the fragment_network_tools layout. Only the mapper names it, so it holds only the root.
 */
public abstract class FragmentNetworkToolsBinding extends NoVariablesBinding {
    public FragmentNetworkToolsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
