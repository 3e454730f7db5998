/*
 * Keeps the intro screen's container and five text views in final fields set once by the
 * constructor; ActivityCaptureIntroBindingImpl passes them in from the views it finds.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for the views of the activity_capture_intro layout that its screen uses.
 */
public abstract class ActivityCaptureIntroBinding extends NoVariablesBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView introTxt2;

    @NonNull
    public final TextView introTxt3;

    @NonNull
    public final TextView introTxt4;

    @NonNull
    public final TextView introTxt6;

    @NonNull
    public final TextView introTxt8;

    /**
     * The container is the layout root (slot 0 in the Impl), and the five text views follow in
     * slot order 1 to 5, so this order must match it.
     */
    public ActivityCaptureIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, TextView introTxt2, TextView introTxt3, TextView introTxt4,
            TextView introTxt6, TextView introTxt8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.introTxt2 = introTxt2;
        this.introTxt3 = introTxt3;
        this.introTxt4 = introTxt4;
        this.introTxt6 = introTxt6;
        this.introTxt8 = introTxt8;
    }
}
