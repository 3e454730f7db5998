/*
 * Holds five views of a tool list item as public final fields, set once by the constructor in its
 * parameter order.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;

public abstract class ItemMyNetToolBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ShapeLinearLayout llStart;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvTitle;

    /**
     * tvContent, tvStart and tvTitle share a type, so swapping them at the call compiles but binds
     * the wrong views.
     */
    public ItemMyNetToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivIcon, ShapeLinearLayout llStart, TextView tvContent, TextView tvStart,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.llStart = llStart;
        this.tvContent = tvContent;
        this.tvStart = tvStart;
        this.tvTitle = tvTitle;
    }
}
