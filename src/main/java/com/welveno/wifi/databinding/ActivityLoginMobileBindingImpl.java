/*
 * Binds the mobile login layout: mapBindings fills a 5-slot array using the id map below. The
 * second constructor casts slots 1 to 4 into the superclass and keeps slot 0 as the root
 * LinearLayout.
 */
package com.welveno.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ddx.wifijsq.R;

/**
 * Binding with no variables: it finds its 4 views and the root.
 */
public class ActivityLoginMobileBindingImpl extends ActivityLoginMobileBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // et_mobile takes slot 1 and et_code slot 2, but the superclass lists etCode first, so the
        // constructor passes bindings[2] before bindings[1].
        sViewsWithIds.put(R.id.et_mobile, 1);
        sViewsWithIds.put(R.id.et_code, 2);
        sViewsWithIds.put(R.id.tv_send_code, 3);
        sViewsWithIds.put(R.id.tv_login, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityLoginMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the highest slot, 4, plus one; an id added to the map needs this size raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityLoginMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
