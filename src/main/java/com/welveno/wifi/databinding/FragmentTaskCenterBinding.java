/*
 * Exposes the task center's eighteen views as final typed fields: the point texts, signDayImage1
 * to signDayImage7, the task entries and the ad container. The subclass maps the view tree and
 * passes each view in. The fields are never reassigned, so they stay tied to the inflated layout
 * for the binding's life.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for the views of the fragment_task_center layout that its screen uses.
 */
public abstract class FragmentTaskCenterBinding extends NoVariablesBinding {
    @NonNull
    public final FrameLayout adView;

    /**
     * dailyTaskRoot and newTaskRoot are plain View, so the layout may use any view type for them,
     * and code that needs a specific widget must cast.
     */
    @NonNull
    public final View dailyTaskRoot;

    @NonNull
    public final TextView idiomsRoot;

    @NonNull
    public final View newTaskRoot;

    @NonNull
    public final TextView pointCurrencyText;

    @NonNull
    public final TextView pointText;

    @NonNull
    public final TextView raffleDrawRoot;

    @NonNull
    public final TextView removeRedRoot;

    @NonNull
    public final ImageView signDayImage1;

    @NonNull
    public final ImageView signDayImage2;

    @NonNull
    public final ImageView signDayImage3;

    @NonNull
    public final ImageView signDayImage4;

    @NonNull
    public final ImageView signDayImage5;

    @NonNull
    public final ImageView signDayImage6;

    @NonNull
    public final ImageView signDayImage7;

    @NonNull
    public final TextView signDaySize;

    /**
     * Named window but typed as a TextView; it holds a view, not an Android Window.
     */
    @NonNull
    public final TextView window;

    @NonNull
    public final TextView withDraw;

    /**
     * Parameters follow alphabetical field order, which differs from the slot order used when
     * mapping. Each argument must line up with the field of the same name.
     */
    public FragmentTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adView, View dailyTaskRoot, TextView idiomsRoot, View newTaskRoot,
            TextView pointCurrencyText, TextView pointText, TextView raffleDrawRoot,
            TextView removeRedRoot, ImageView signDayImage1, ImageView signDayImage2,
            ImageView signDayImage3, ImageView signDayImage4, ImageView signDayImage5,
            ImageView signDayImage6, ImageView signDayImage7, TextView signDaySize, TextView window,
            TextView withDraw) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.dailyTaskRoot = dailyTaskRoot;
        this.idiomsRoot = idiomsRoot;
        this.newTaskRoot = newTaskRoot;
        this.pointCurrencyText = pointCurrencyText;
        this.pointText = pointText;
        this.raffleDrawRoot = raffleDrawRoot;
        this.removeRedRoot = removeRedRoot;
        this.signDayImage1 = signDayImage1;
        this.signDayImage2 = signDayImage2;
        this.signDayImage3 = signDayImage3;
        this.signDayImage4 = signDayImage4;
        this.signDayImage5 = signDayImage5;
        this.signDayImage6 = signDayImage6;
        this.signDayImage7 = signDayImage7;
        this.signDaySize = signDaySize;
        this.window = window;
        this.withDraw = withDraw;
    }
}
