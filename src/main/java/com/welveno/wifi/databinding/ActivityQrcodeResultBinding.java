package com.welveno.wifi.databinding;

import android.view.View;

/**
 * Binding for the activity_qrcode_result layout. Only the mapper names it, so it holds only the root.
 */
public abstract class ActivityQrcodeResultBinding extends NoVariablesBinding {
    public ActivityQrcodeResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
