/*
 * Holds the status image, title and description views of one safety protection item as final
 * fields, set once by the subclass after mapping. Rebinding needs nothing from them, since
 * NoVariablesBinding only tracks a dirty flag.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for the views of the item_safety_protection layout that its screen uses.
 */
public abstract class ItemSafetyProtectionBinding extends NoVariablesBinding {
    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    public ItemSafetyProtectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivStatus, TextView tvDesc, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStatus = ivStatus;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }
}
