/*
 * Passes the binding component, root view and local field count straight through to
 * NoVariablesBinding and declares no view fields.
 */
package com.welveno.wifi.databinding;

import android.view.View;

/**
 * Binding for the fragment_short_video layout. Only the mapper names it, so it holds only the root.
 */
public abstract class FragmentShortVideoBinding extends NoVariablesBinding {
    public FragmentShortVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
