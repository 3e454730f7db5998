/*
 * Builds two dialogs: the location tip, taken as is from DialogHelper, and the reward dialog,
 * filled from a ReceiveGoldData.
 */
package com.welveno.wifi.util

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.welveno.base.data.bean.ReceiveGoldData
import com.welveno.base.view.CustomDialog
import com.welveno.wifi.databinding.DialogGetgoldBinding
import com.ddx.wifijsq.R

object DialogFactory {

    /**
     * Shown at once; the caller dismisses it once the location permission is answered.
     */
    fun createLocationDialog(activity: Activity): Dialog = DialogHelper.showLocationDialog(activity)

    /**
     * Shows the points a reward paid and the new totals. "看视频翻倍", offered while the reward can
     * be doubled, hands the dialog to [onDouble]; [onClose] runs whenever the dialog goes away.
     */
    fun showReceiveGoldDialog(activity: FragmentActivity, data: ReceiveGoldData, onDouble: (Dialog) -> Unit, onClose: () -> Unit): Dialog {
        val binding = DataBindingUtil.inflate<DialogGetgoldBinding>(activity.layoutInflater, R.layout.dialog_getgold, null, false)
        val dialog = CustomDialog(activity)
        binding.tvReceivePoint.text = "+${data.receivePoint}金币"
        binding.tvPoint.text = "当前金币：${data.point}≈${data.money}元"
        // The double button is shown only when the server sent a non-empty doublePointSecret.
        binding.tvDouble.visibility = if (data.doublePointSecret.isEmpty()) View.GONE else View.VISIBLE
        // The dialog stays open here. onDouble decides when it goes, and onClose still runs when
        // it does.
        binding.tvDouble.setOnClickListener { onDouble(dialog) }
        binding.tvClose.setOnClickListener { dialog.dismiss() }
        // Runs on every dismissal, whether from the close button or from onDouble.
        dialog.setOnDismissListener { onClose() }
        dialog.setContentView(binding.root)
        dialog.show()
        return dialog
    }
}
