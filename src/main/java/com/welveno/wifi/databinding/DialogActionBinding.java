/*
 * Abstract binding that exposes the close, confirm and content text views of a dialog layout as
 * final fields. The Impl subclass finds them by id and must pass them in this constructor's order,
 * which differs from their slot order.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for the views of the dialog_action layout that ActionDialogHelper uses.
 */
public abstract class DialogActionBinding extends NoVariablesBinding {
    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    public DialogActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvClose, TextView tvConfirm, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvClose = tvClose;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
    }
}
