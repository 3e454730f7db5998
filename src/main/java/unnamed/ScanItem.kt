package unnamed

import androidx.annotation.DrawableRes

/**
 * A row of the "who is on my Wi-Fi" list: a device's [ssid] (its address), [bssid] (its MAC) and
 * [label].
 */
data class ScanItem(@DrawableRes val icon: Int, val ssid: String, val bssid: String, val label: String)
