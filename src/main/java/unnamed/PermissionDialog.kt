package unnamed

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog

/**
 * Dialogs around a permission request.
 */
object PermissionDialog {

    /** Shows why [type] is asked for, while the system asks. */
    @JvmStatic
    fun showRequest(activity: Activity, type: PermissionType): Dialog =
        AlertDialog.Builder(activity).setTitle(type.title).setMessage(type.reason).setCancelable(false).show()

    /** Asks the user to grant a refused permission in the system settings. */
    @JvmStatic
    fun showSettings(activity: Activity, onGo: () -> Unit, onCancel: () -> Unit): Dialog =
        AlertDialog.Builder(activity)
            .setMessage("权限已被拒绝，请在设置中开启后再使用")
            .setCancelable(false)
            .setPositiveButton("去设置") { _, _ -> onGo() }
            .setNegativeButton("取消") { _, _ -> onCancel() }
            .show()
}
