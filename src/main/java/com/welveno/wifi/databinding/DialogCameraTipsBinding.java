/*
 * Passes the binding component, root view and local field count unchanged to NoVariablesBinding
 * and adds no view fields of its own.
 */
package com.welveno.wifi.databinding;

import android.view.View;

/**
 * Binding for the dialog_camera_tips layout. Only the mapper names it, so it holds only the root.
 */
public abstract class DialogCameraTipsBinding extends NoVariablesBinding {
    public DialogCameraTipsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
