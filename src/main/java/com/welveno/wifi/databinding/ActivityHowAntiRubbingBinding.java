/*
 * Declares no view fields; construction only forwards the binding component, root view and local
 * field count to NoVariablesBinding.
 */
package com.welveno.wifi.databinding;

import android.view.View;

/**
 * Binding for the activity_how_anti_rubbing layout. Only the mapper names it, so it holds only the root.
 */
public abstract class ActivityHowAntiRubbingBinding extends NoVariablesBinding {
    public ActivityHowAntiRubbingBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
