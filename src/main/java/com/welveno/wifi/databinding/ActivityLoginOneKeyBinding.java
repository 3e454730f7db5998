/*
 * Declares no view fields; the constructor only hands the component, root and local field count to
 * NoVariablesBinding.
 */
package com.welveno.wifi.databinding;

import android.view.View;

/**
 * Binding for the activity_login_one_key layout. Only the mapper names it, so it holds only the root.
 */
public abstract class ActivityLoginOneKeyBinding extends NoVariablesBinding {
    public ActivityLoginOneKeyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
