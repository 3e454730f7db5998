/*
 * Sets visibility on views that may be null. A null view is ignored, and showIf picks VISIBLE or
 * GONE.
 */
package com.welveno.base.util

import android.view.View

/**
 * Visibility shortcuts, called as ViewUtil.show(view) or, imported, as view.show().
 */
object ViewUtil {

    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun invisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun showIf(view: View?, show: Boolean) {
        // A false flag gives GONE, not INVISIBLE, so the view frees its space.
        if (show) show(view) else hide(view)
    }

    @JvmName("showView")
    fun View.show() = show(this)

    @JvmName("hideView")
    fun View.hide() = hide(this)

    @JvmName("invisibleView")
    fun View.invisible() = invisible(this)
}
