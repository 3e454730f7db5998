package com.welveno.wifi.databinding;

import android.view.View;

/**
 * Binding for the item_safety_protection layout. Only the mapper names it, so it holds only the root.
 */
public abstract class ItemSafetyProtectionBinding extends NoVariablesBinding {
    public ItemSafetyProtectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
