/*
 * Looks up the capture intro layout once: mapBindings fills a six-slot array, with the root in
 * slot 0 and the five intro text ids in slots 1 to 5. The second constructor passes all six to the
 * parent in slot order.
 */
package com.welveno.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ddx.wifijsq.R;

/**
 * Binding with no variables: it finds its 5 views and the root.
 */
public class ActivityCaptureIntroBindingImpl extends ActivityCaptureIntroBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slots follow the parent's parameter order, so the super call reads them in ascending
        // order.
        sViewsWithIds.put(R.id.intro_txt2, 1);
        sViewsWithIds.put(R.id.intro_txt3, 2);
        sViewsWithIds.put(R.id.intro_txt4, 3);
        sViewsWithIds.put(R.id.intro_txt6, 4);
        sViewsWithIds.put(R.id.intro_txt8, 5);
    }

    public ActivityCaptureIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityCaptureIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The root is reached through the parent's container field, since this class keeps no root
        // field of its own.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
