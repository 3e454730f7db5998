/*
 * Keeps the tvProtect TextView as a final field, assigned once in the constructor from a view a
 * subclass has found, and forwards the other arguments to NoVariablesBinding.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for the views of the fragment_net_protection layout that its screen uses.
 */
public abstract class FragmentNetProtectionBinding extends NoVariablesBinding {
    @NonNull
    public final TextView tvProtect;

    public FragmentNetProtectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvProtect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvProtect = tvProtect;
    }
}
