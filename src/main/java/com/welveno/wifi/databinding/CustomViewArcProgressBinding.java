/*
 * Abstract binding type with no view fields; the Impl subclass creates it, and callers reach the
 * layout only through the root inherited from the base class.
 */
package com.welveno.wifi.databinding;

import android.view.View;

/**
 * Binding for the custom_view_arc_progress layout. Only the mapper names it, so it holds only the root.
 */
public abstract class CustomViewArcProgressBinding extends NoVariablesBinding {
    public CustomViewArcProgressBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
