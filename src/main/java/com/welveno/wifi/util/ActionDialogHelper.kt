/*
 * Builds the offer dialog behind three prompts that differ only in their text and in whether
 * closing matters. The confirmed flag lives in the builder's closure. The dismiss listener fires
 * for every way the dialog closes, and the flag lets it skip onDismiss after a confirm.
 */
package com.welveno.wifi.util

import android.app.Activity
import android.app.Dialog
import androidx.databinding.DataBindingUtil
import com.welveno.base.view.CustomDialog
import com.welveno.wifi.databinding.DialogActionBinding
import com.ddx.wifijsq.R

/**
 * The main screen's start-up offer of a feature. Confirming dismisses it and runs onConfirm;
 * closing it in any other way runs onDismiss.
 */
object ActionDialogHelper {

    fun showAction(activity: Activity, onConfirm: () -> Unit, onDismiss: () -> Unit): Dialog =
        show(activity, R.string.action_dialog_check, onConfirm, onDismiss)

    /**
     * Closing without confirming does nothing here.
     */
    fun showSecurityAction(activity: Activity, onConfirm: () -> Unit): Dialog =
        show(activity, R.string.action_dialog_security, onConfirm, {})

    fun showToolsAction(activity: Activity, onConfirm: () -> Unit): Dialog =
        show(activity, R.string.action_dialog_tools, onConfirm, {})

    private fun show(activity: Activity, content: Int, onConfirm: () -> Unit, onDismiss: () -> Unit): Dialog {
        val binding = DataBindingUtil.inflate<DialogActionBinding>(activity.layoutInflater, R.layout.dialog_action, null, false)
        val dialog = CustomDialog(activity)
        var confirmed = false
        binding.tvContent.setText(content)
        binding.tvConfirm.setOnClickListener {
            // Set before dismiss, because dismiss runs the listener, which must already see the
            // confirm.
            confirmed = true
            dialog.dismiss()
            onConfirm()
        }
        binding.tvClose.setOnClickListener { dialog.dismiss() }
        dialog.setOnDismissListener { if (!confirmed) onDismiss() }
        dialog.setContentView(binding.root)
        dialog.show()
        return dialog
    }
}
