/*
 * Forwards its three constructor arguments unchanged to NoVariablesBinding and declares no view
 * fields of its own.
 */
package com.welveno.wifi.databinding;

import android.view.View;

/**
 * Binding for the fragment_loan layout. Only the mapper names it, so it holds only the root.
 */
public abstract class FragmentLoanBinding extends NoVariablesBinding {
    public FragmentLoanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
