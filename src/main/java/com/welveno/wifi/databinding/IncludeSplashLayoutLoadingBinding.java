/*
 * Holds the loading ProgressBar of the splash loading layout as a public final field, set once by
 * the constructor from a view its subclass supplies.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeSplashLayoutLoadingBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar pbLoading;

    public IncludeSplashLayoutLoadingBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ProgressBar pbLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pbLoading = pbLoading;
    }
}
