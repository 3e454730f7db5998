/*
 * Builds the loading dialog's views in code and keeps the dialog in one field. Showing replaces
 * whatever dialog that field holds, and closing clears it.
 */
package com.welveno.base.util

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * One loading dialog at a time: a spinner with a message, not cancellable by the user.
 */
object LoadingUtils {

    private var dialog: Dialog? = null

    @JvmStatic
    fun showLoadingDialog(context: Context, msg: String) {
        // Dismisses any earlier dialog first, so two calls never stack two spinners.
        closeDialog()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val padding = SizeUtil.dp2px(24f)
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(TextView(context).apply { text = msg })
        }
        dialog = Dialog(context).apply {
            setContentView(content)
            setCancelable(false)
            show()
        }
    }

    /**
     * Dismisses the loading dialog; does nothing when none is showing.
     */
    @JvmStatic
    fun closeDialog() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        // Cleared even when the dialog was already hidden, so the field never keeps a dismissed
        // dialog or its context.
        dialog = null
    }
}
