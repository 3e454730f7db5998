/*
 * Adds no view fields: the constructor just forwards the root and field count, so views are
 * reached through the root.
 */
package com.welveno.wifi.databinding;

import android.view.View;

/**
 * Binding for the fragment_tab_wallpaper layout. Only the mapper names it, so it holds only the root.
 */
public abstract class FragmentTabWallpaperBinding extends NoVariablesBinding {
    public FragmentTabWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
