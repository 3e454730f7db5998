/*
 * Keeps three text views as final fields, set once by the constructor. The subclass passes them in
 * name order tvMobile, tvOneKey, tvWechat, which differs from their slot order.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for the views of the activity_login_wechat layout that its screen uses.
 */
public abstract class ActivityLoginWechatBinding extends NoVariablesBinding {
    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvOneKey;

    @NonNull
    public final TextView tvWechat;

    public ActivityLoginWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvMobile, TextView tvOneKey, TextView tvWechat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMobile = tvMobile;
        this.tvOneKey = tvOneKey;
        this.tvWechat = tvWechat;
    }
}
