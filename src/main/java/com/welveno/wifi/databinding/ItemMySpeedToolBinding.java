/*
 * Holds an icon ImageView and a text TextView for a speed tool list item as public final fields,
 * assigned once by the constructor; a subclass must supply both views in that order.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMySpeedToolBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView tvText;

    public ItemMySpeedToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.tvText = tvText;
    }
}
