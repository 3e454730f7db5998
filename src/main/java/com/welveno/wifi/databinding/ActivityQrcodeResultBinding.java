/*
 * Keeps a final reference to the screen's content TextView, set once by a subclass constructor, so
 * the QR code result screen can reach it directly.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for the views of the activity_qrcode_result layout that its screen uses.
 */
public abstract class ActivityQrcodeResultBinding extends NoVariablesBinding {
    @NonNull
    public final TextView tvContent;

    public ActivityQrcodeResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }
}
