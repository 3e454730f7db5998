/*
 * callback() calls onGranted only when something was granted and onDenied only when something was
 * denied, so one answer may reach both.
 */
package unnamed

/**
 * The answer to a [PermissionHelper] request sent with callback(): onGranted's flag tells whether
 * all were granted, onDenied's whether a denied one may no longer be asked for.
 */
interface OnPermissionCallback {
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)
    fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean)
}
