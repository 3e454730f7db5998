/*
 * Abstract binding holding the four views of its layout that screen code reaches, including a
 * Lottie animation and a RecyclerView. The Impl subclass looks them up by id and passes them in.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for the views of the activity_wifi_client layout that its screen uses.
 */
public abstract class ActivityWifiClientBinding extends NoVariablesBinding {
    @NonNull
    public final TextView btnHow;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvCount;

    /**
     * Parameter order (btnHow, lottieView, recyclerView, tvCount) is alphabetical by field name,
     * and the Impl's casts must follow it exactly.
     */
    public ActivityWifiClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnHow, LottieAnimationView lottieView, RecyclerView recyclerView,
            TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHow = btnHow;
        this.lottieView = lottieView;
        this.recyclerView = recyclerView;
        this.tvCount = tvCount;
    }
}
