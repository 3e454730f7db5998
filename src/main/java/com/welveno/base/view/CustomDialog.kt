/*
 * Prepares the window in init, before a caller can set its content.
 */
package com.welveno.base.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

/**
 * A plain dialog without a title, on a transparent window, for a content view of its own.
 */
class CustomDialog(context: Context) : Dialog(context) {
    init {
        // Must come before any setContentView, since a window feature can't be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
