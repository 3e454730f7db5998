/*
 * Keeps the ranking LinearLayout as a final field, set once in the constructor from a view a
 * subclass has found; the other arguments pass unchanged to NoVariablesBinding.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Binding for the views of the fragment_charts layout that its screen uses.
 */
public abstract class FragmentChartsBinding extends NoVariablesBinding {
    @NonNull
    public final LinearLayout llRanking;

    public FragmentChartsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llRanking) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRanking = llRanking;
    }
}
