package com.welveno.wifi.databinding;

import android.view.View;

/**
 * Binding for the fragment_net_protection layout. Only the mapper names it, so it holds only the root.
 */
public abstract class FragmentNetProtectionBinding extends NoVariablesBinding {
    public FragmentNetProtectionBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
