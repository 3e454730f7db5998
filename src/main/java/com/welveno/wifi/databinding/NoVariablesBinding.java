/*
 * Gives the bindings that hold only views a single dirty-flag cycle. invalidateAll sets the flag
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports it. Because
 * nothing is stored or observed, a rebind writes no view.
 */
package com.welveno.wifi.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * What the bindings of this app share: none has variables, so a rebind only clears the dirty flag.
 */
public abstract class NoVariablesBinding extends ViewDataBinding {
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The subclasses shown pass 0 for _localFieldCount, since none of them observes any field.
     */
    public NoVariablesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of the flag share this lock, so hasPendingBindings never sees a
        // half-updated long.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is reported as set and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
