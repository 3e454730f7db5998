/*
 * Forwards the binding component, root view and local field count unchanged to NoVariablesBinding
 * and adds no view fields.
 */
package com.welveno.wifi.databinding;

import android.view.View;

/**
 * Binding for the dialog_kefu_save_qx layout. Only the mapper names it, so it holds only the root.
 */
public abstract class DialogKefuSaveQxBinding extends NoVariablesBinding {
    public DialogKefuSaveQxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
