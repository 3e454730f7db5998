/*
 * Keeps the password EditText and the title, cancel and confirm TextViews as final fields, set
 * once from views a subclass has already found; the other arguments go unchanged to
 * NoVariablesBinding.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for the views of the dialog_password_manager layout that the password dialog uses.
 */
public abstract class DialogPasswordManagerBinding extends NoVariablesBinding {
    @NonNull
    public final EditText etPassword;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    /**
     * DialogPasswordManagerBindingImpl fills these four view parameters from slots 2, 3, 4 and 1,
     * in that order.
     */
    public DialogPasswordManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etPassword, TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPassword = etPassword;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }
}
