/*
 * Keeps the four TextViews of the receive-gold dialog as final fields, assigned once from views a
 * subclass has already found, and forwards the other arguments to NoVariablesBinding.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for the views of the dialog_getgold layout that the receive-gold dialog uses.
 */
public abstract class DialogGetgoldBinding extends NoVariablesBinding {
    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvDouble;

    @NonNull
    public final TextView tvPoint;

    @NonNull
    public final TextView tvReceivePoint;

    /**
     * The order of these view parameters is fixed; DialogGetgoldBindingImpl supplies slots 4, 3, 2
     * and 1 in it.
     */
    public DialogGetgoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvClose, TextView tvDouble, TextView tvPoint, TextView tvReceivePoint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvClose = tvClose;
        this.tvDouble = tvDouble;
        this.tvPoint = tvPoint;
        this.tvReceivePoint = tvReceivePoint;
    }
}
