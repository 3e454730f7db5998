/*
 * Each constant pairs a display title with the reason text shown for it.
 */
package unnamed

/**
 * The permissions the app explains before asking, with the reason it shows.
 */
enum class PermissionType(val title: String, val reason: String) {
    LOCATION("位置权限", "用于获取WiFi名称、信号强度等网络信息")
}
