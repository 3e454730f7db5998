/*
 * Holds six views of a message list item as public final fields, filled once by the constructor.
 * The parameters are positional and three are TextViews, so swapping them at the call still
 * compiles but binds the wrong text fields.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMessageBinding extends ViewDataBinding {
    /**
     * bottomMargin is a plain View, so only View-level methods such as visibility apply without a
     * cast.
     */
    @NonNull
    public final View bottomMargin;

    @NonNull
    public final ImageView ivMessageIcon;

    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvMessageType;

    public ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View bottomMargin, ImageView ivMessageIcon, LinearLayout llDetail, TextView tvDate,
            TextView tvMessage, TextView tvMessageType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomMargin = bottomMargin;
        this.ivMessageIcon = ivMessageIcon;
        this.llDetail = llDetail;
        this.tvDate = tvDate;
        this.tvMessage = tvMessage;
        this.tvMessageType = tvMessageType;
    }
}
