/*
 * Abstract binding that exposes the intro text and the apply button of its layout as final fields.
 * The Impl subclass finds both views by id and must pass them in this constructor's order:
 * btnApply, then tvIntro.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for the views of the activity_unshare_intro layout that its screen uses.
 */
public abstract class ActivityUnshareIntroBinding extends NoVariablesBinding {
    @NonNull
    public final TextView btnApply;

    @NonNull
    public final TextView tvIntro;

    public ActivityUnshareIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnApply, TextView tvIntro) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApply = btnApply;
        this.tvIntro = tvIntro;
    }
}
