/*
 * Base binding for the remove-red screen; with no named views it only forwards the component, root
 * and field count.
 */
package com.welveno.wifi.databinding;

import android.view.View;

/**
 * Binding for the activity_remove_red layout. Only the mapper names it, so it holds only the root.
 */
public abstract class ActivityRemoveRedBinding extends NoVariablesBinding {
    public ActivityRemoveRedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
