/*
 * Collects the Wi-Fi screens' dialogs, which are of two kinds. AlertDialogs serve choices and
 * confirmations; CustomDialogs, inflated from a layout, serve the password entry and the
 * permission tips. The confirm helpers all go through showConfirmDialog, and the three tips go
 * through showTips. An AlertDialog closes itself when a list item or button is tapped, so its
 * callbacks need not dismiss it.
 */
package com.welveno.wifi.util

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welveno.base.data.model.WifiObj
import com.welveno.base.view.CustomDialog
import com.welveno.wifi.databinding.DialogPasswordManagerBinding
import com.ddx.wifijsq.R

/**
 * The Wi-Fi screens' dialogs. Those named show* and the connect and password dialogs are shown
 * at once; the others are built for the caller to show.
 */
object DialogHelper {

    /**
     * Indexed by type - 1 in showToolDialog, so the order fixes which tile gets which tip: 1
     * latency, 2 download, 3 upload, 4 signal.
     */
    private val toolTips = arrayOf(
        "网络延迟" to "延迟是数据往返服务器所用的时间，越低越流畅，游戏和视频通话宜在100ms以内。",
        "下载速度" to "下载速度决定网页、视频和文件打开的快慢，观看高清视频宜在5Mbps以上。",
        "上传速度" to "上传速度决定发送图片、文件和视频通话画面的快慢。",
        "信号强度" to "信号越强连接越稳定，靠近路由器或减少墙体遮挡可以增强信号。"
    )

    /**
     * Connect with the known password, type a password, or see the hotspot's details.
     */
    fun createConnectDialog(activity: Activity, wifiObj: WifiObj, onConnect: () -> Unit, onPassword: () -> Unit, onHotspot: () -> Unit): Dialog =
        AlertDialog.Builder(activity)
            .setTitle(wifiObj.name)
            .setItems(arrayOf("连接", "输入密码连接", "热点详情")) { _, which ->
                when (which) {
                    // The list position picks the callback; any position past 1 means the details
                    // entry.
                    0 -> onConnect()
                    1 -> onPassword()
                    else -> onHotspot()
                }
            }
            .show()

    /**
     * The typed password is written into [wifiObj] before [onConfirm] runs.
     */
    fun createPasswordDialog(activity: Activity, wifiObj: WifiObj, onConfirm: () -> Unit): Dialog {
        // Inflated without a parent, so the width is set on the window below.
        val binding = DataBindingUtil.inflate<DialogPasswordManagerBinding>(activity.layoutInflater, R.layout.dialog_password_manager, null, false)
        val dialog = CustomDialog(activity)
        binding.tvTitle.text = wifiObj.name
        // Prefilled with the saved or shared password, so confirming without typing reuses it.
        binding.etPassword.setText(wifiObj.password)
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        binding.tvConfirm.setOnClickListener {
            // Written into the caller's own object, so onConfirm reads the new password from the
            // same WifiObj.
            wifiObj.password = binding.etPassword.text.toString()
            dialog.dismiss()
            onConfirm()
        }
        dialog.setContentView(binding.root)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
        return dialog
    }

    /**
     * Shown when a network the system joined can't be switched from the app.
     */
    fun createGpsDialog(activity: Activity, onGo: () -> Unit): Dialog =
        AlertDialog.Builder(activity)
            .setMessage("当前WiFi由系统连接，请到系统WiFi设置中切换网络")
            .setPositiveButton("去设置") { _, _ -> onGo() }
            .setNegativeButton("取消", null)
            .create()

    /**
     * Shown when Wi-Fi is off and only the system settings can turn it on.
     */
    fun createPermissionDialog(activity: Activity, onGo: () -> Unit): Dialog =
        AlertDialog.Builder(activity)
            .setMessage("WiFi未开启，请到系统WiFi设置中打开WiFi")
            .setPositiveButton("去设置") { _, _ -> onGo() }
            .setNegativeButton("取消", null)
            .create()

    /**
     * What the speed test's tool tile [type] (1 to 4) tells.
     */
    fun showToolDialog(activity: Activity, type: Int): Dialog {
        // type must be 1 to 4; for example, 2 picks 下载速度 and its tip.
        val (title, tip) = toolTips[type - 1]
        return AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(tip)
            .setPositiveButton("知道了", null)
            .show()
    }

    /**
     * Both buttons close the dialog; only 确定 runs onConfirm.
     */
    fun showConfirmDialog(activity: Activity, message: String, onConfirm: () -> Unit): Dialog =
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton("确定") { _, _ -> onConfirm() }
            .setNegativeButton("取消", null)
            .show()

    fun showFeedbackDialog(activity: Activity, onConfirm: () -> Unit): Dialog =
        showConfirmDialog(activity, "确定要反馈该WiFi存在问题吗？", onConfirm)

    fun showCloseDialog(activity: Activity, message: String, onConfirm: () -> Unit): Dialog =
        showConfirmDialog(activity, message, onConfirm)

    fun showOpenDialog(activity: Activity, ssid: String, onConfirm: () -> Unit): Dialog =
        showConfirmDialog(activity, "确定为「$ssid」开启WiFi保镖吗？", onConfirm)

    /**
     * Why the camera is asked for, shown while the system asks; the caller dismisses it.
     */
    fun showCameraDialog(activity: Activity): Dialog = showTips(activity, R.layout.dialog_camera_tips)

    fun showStorageDialog(activity: Activity): Dialog = showTips(activity, R.layout.dialog_storage_tips)

    fun showLocationDialog(activity: Activity): Dialog = showTips(activity, R.layout.dialog_location_tips)

    private fun showTips(activity: Activity, layoutId: Int): Dialog {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, layoutId, null, false)
        // Returned already shown. The caller keeps it to dismiss once the permission is answered,
        // as checkCanUse does.
        return CustomDialog(activity).apply {
            setContentView(binding.root)
            // Pinned to the top of the screen at full width, with its height following the
            // content.
            window?.setGravity(Gravity.TOP)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            show()
        }
    }
}
