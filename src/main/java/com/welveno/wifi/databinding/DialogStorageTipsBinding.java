package com.welveno.wifi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the dialog_storage_tips layout. Only the mapper names it, so it holds only the root.
 */
public abstract class DialogStorageTipsBinding extends ViewDataBinding {
    public DialogStorageTipsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
