/*
 * Replaces only the right compound drawable and shows it at its intrinsic size.
 */
package com.welveno.tools.extension

import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Shows the drawable [id] at the right of the text, keeping the other sides' drawables.
 */
fun TextView.setDrawableRight(@DrawableRes id: Int) {
    val drawables = compoundDrawables
    // The indices follow left, top, right, bottom, and only the right one is replaced.
    setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], ContextCompat.getDrawable(context, id), drawables[3])
}
