/*
 * Keeps final, typed references to a screen's RecyclerView and SmartRefreshLayout. A subclass
 * constructor sets them once, so screen code reads them as fields instead of searching the view
 * tree.
 */
package com.welveno.wifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the views of the activity_network_information layout that its screen uses.
 */
public abstract class ActivityNetworkInformationBinding extends NoVariablesBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Callers must pass non-null views, since both fields are marked NonNull and nothing here
     * checks them.
     */
    public ActivityNetworkInformationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
