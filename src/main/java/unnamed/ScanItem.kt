package unnamed

import androidx.annotation.DrawableRes

/**
 * A row of the "who is on my Wi-Fi" list: a device's [address], [mac] and [label].
 */
data class ScanItem(@DrawableRes val icon: Int, val address: String, val mac: String, val label: String)
