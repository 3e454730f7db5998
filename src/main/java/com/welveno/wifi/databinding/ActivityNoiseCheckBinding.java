/*
 * Base binding for the noise-check screen; it names no views, so it only passes the component,
 * root and field count to its parent.
 */
package com.welveno.wifi.databinding;

import android.view.View;

/**
 * Binding for the activity_noise_check layout. Only the mapper names it, so it holds only the root.
 */
public abstract class ActivityNoiseCheckBinding extends NoVariablesBinding {
    public ActivityNoiseCheckBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
