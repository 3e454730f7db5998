/*
 * Adds no view fields: the constructor forwards the root and field count, so views are reached
 * through the root.
 */
package com.welveno.wifi.databinding;

import android.view.View;

/**
 * Binding for the item_net_analysis layout. Only the mapper names it, so it holds only the root.
 */
public abstract class ItemNetAnalysisBinding extends NoVariablesBinding {
    public ItemNetAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
