/*
 * Abstract binding type with no view fields; its Impl subclass builds it, and callers reach the
 * layout only through the inherited root.
 */
package com.welveno.wifi.databinding;

import android.view.View;

/**
 * Binding for the activity_unit_convert layout. Only the mapper names it, so it holds only the root.
 */
public abstract class ActivityUnitConvertBinding extends NoVariablesBinding {
    public ActivityUnitConvertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
