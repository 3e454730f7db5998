/*
 * Keeps thirteen views as final fields: the ad_view FrameLayout, eight menu TextViews, the avatar
 * ImageView, a plain status bar View and the login and nickname TextViews. The constructor assigns
 * each once, and its first three arguments go to NoVariablesBinding unchanged.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for the views of the fragment_my layout that its screen uses.
 */
public abstract class FragmentMyBinding extends NoVariablesBinding {
    @NonNull
    public final FrameLayout adView;

    @NonNull
    public final TextView itemAbout;

    @NonNull
    public final TextView itemCapture;

    @NonNull
    public final TextView itemFeedback;

    @NonNull
    public final TextView itemIpCheck;

    @NonNull
    public final TextView itemMessages;

    @NonNull
    public final TextView itemSpeedTest;

    @NonNull
    public final TextView itemSupport;

    @NonNull
    public final TextView itemWifiGuard;

    @NonNull
    public final ImageView ivAvatar;

    /**
     * statusBarView is typed as plain View, so only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final View statusBarView;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvNickname;

    /**
     * Parameters follow alphabetical field order, which differs from the slot order;
     * FragmentMyBindingImpl passes slots 13, 12, 5, 11, 8, 9, 7, 10, 6, 2, 1, 3 and 4 in this
     * sequence.
     */
    public FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adView, TextView itemAbout, TextView itemCapture, TextView itemFeedback,
            TextView itemIpCheck, TextView itemMessages, TextView itemSpeedTest,
            TextView itemSupport, TextView itemWifiGuard, ImageView ivAvatar, View statusBarView,
            TextView tvLogin, TextView tvNickname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.itemAbout = itemAbout;
        this.itemCapture = itemCapture;
        this.itemFeedback = itemFeedback;
        this.itemIpCheck = itemIpCheck;
        this.itemMessages = itemMessages;
        this.itemSpeedTest = itemSpeedTest;
        this.itemSupport = itemSupport;
        this.itemWifiGuard = itemWifiGuard;
        this.ivAvatar = ivAvatar;
        this.statusBarView = statusBarView;
        this.tvLogin = tvLogin;
        this.tvNickname = tvNickname;
    }
}
