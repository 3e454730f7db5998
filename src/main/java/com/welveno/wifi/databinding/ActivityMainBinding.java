/*
 * Holds a LinearLayout tab strip and a ViewPager2 as final fields. The subclass finds both views
 * and passes them in name order, tabLayout then viewPager.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for the views of the activity_main layout that its screen uses.
 */
public abstract class ActivityMainBinding extends NoVariablesBinding {
    @NonNull
    public final LinearLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
