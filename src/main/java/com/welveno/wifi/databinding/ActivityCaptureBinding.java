/*
 * Keeps the capture screen's album button, container and QR scan view in final fields set once by
 * the constructor; ActivityCaptureBindingImpl calls it with the views it finds.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welveno.android.qrcode.core.QrScanView;

/**
 * Binding for the views of the activity_capture layout that its screen uses.
 */
public abstract class ActivityCaptureBinding extends NoVariablesBinding {
    @NonNull
    public final TextView albumButton;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final QrScanView scanView;

    /**
     * Here container is the layout's root, so it and the root view passed to the superclass are
     * the same FrameLayout.
     */
    public ActivityCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView albumButton, FrameLayout container, QrScanView scanView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumButton = albumButton;
        this.container = container;
        this.scanView = scanView;
    }
}
