package com.welveno.wifi.databinding;

import android.view.View;

/**
 * Binding for the fragment_my_tool layout. Only the mapper names it, so it holds only the root.
 */
public abstract class FragmentMyToolBinding extends NoVariablesBinding {
    public FragmentMyToolBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
