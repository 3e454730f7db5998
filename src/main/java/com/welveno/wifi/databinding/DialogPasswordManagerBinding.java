package com.welveno.wifi.databinding;

import android.view.View;

/**
 * Binding for the dialog_password_manager layout. Only the mapper names it, so it holds only the root.
 */
public abstract class DialogPasswordManagerBinding extends NoVariablesBinding {
    public DialogPasswordManagerBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
