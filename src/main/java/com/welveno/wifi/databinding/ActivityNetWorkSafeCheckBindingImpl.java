/*
 * Binds the activity_net_work_safe_check layout: mapBindings fills a 20-slot array from the root
 * using the id map. The second constructor casts slots 1 to 19 into the superclass, while slot 0,
 * the root LinearLayout, stays here as mboundView0.
 */
package com.welveno.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ddx.wifijsq.R;

/**
 * Binding with no variables: it finds its 19 views and the root.
 */
public class ActivityNetWorkSafeCheckBindingImpl extends ActivityNetWorkSafeCheckBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow the order below, one per id. Each check's result text and image are
        // neighbours, e.g. tv_ip_result at 10 and iv_ip_check at 11, though the device row puts
        // its image, 8, before its count text, 9.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.scan_anim_view, 2);
        sViewsWithIds.put(R.id.layout_check_finish, 3);
        sViewsWithIds.put(R.id.tv_wifi_name, 4);
        sViewsWithIds.put(R.id.tv_check_status, 5);
        sViewsWithIds.put(R.id.cl_set, 6);
        sViewsWithIds.put(R.id.device_count_tip, 7);
        sViewsWithIds.put(R.id.iv_device_check, 8);
        sViewsWithIds.put(R.id.tv_device_count, 9);
        sViewsWithIds.put(R.id.tv_ip_result, 10);
        sViewsWithIds.put(R.id.iv_ip_check, 11);
        sViewsWithIds.put(R.id.tv_mask_result, 12);
        sViewsWithIds.put(R.id.iv_mask_check, 13);
        sViewsWithIds.put(R.id.tv_fake_result, 14);
        sViewsWithIds.put(R.id.iv_fake, 15);
        sViewsWithIds.put(R.id.tv_fake_result2, 16);
        sViewsWithIds.put(R.id.iv_fake2, 17);
        sViewsWithIds.put(R.id.tv_fake_result3, 18);
        sViewsWithIds.put(R.id.iv_fake3, 19);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityNetWorkSafeCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the highest slot, 19, plus one; adding an id above needs this raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityNetWorkSafeCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's name order, so clSet takes bindings[6] and tvWifiName
        // bindings[4]. scanAnimView must really be a LottieAnimationView or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping. Then setRootTag links the root to this binding, and
        // invalidateAll runs last with every field set.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
