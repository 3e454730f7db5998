/*
 * Holds the two text inputs and two text views of the mobile login layout as final fields, set
 * once by the constructor from views the subclass has already found.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for the views of the activity_login_mobile layout that its screen uses.
 */
public abstract class ActivityLoginMobileBinding extends NoVariablesBinding {
    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvSendCode;

    /**
     * Parameters follow field-name order, not slot order, so the subclass must pass each view
     * under its matching name.
     */
    public ActivityLoginMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etCode, EditText etMobile, TextView tvLogin, TextView tvSendCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etMobile = etMobile;
        this.tvLogin = tvLogin;
        this.tvSendCode = tvSendCode;
    }
}
