package com.welveno.tools.wifi.bean

/**
 * The troubleshooting steps. The host app checks Wi-Fi and location before the steps that read
 * the Wi-Fi.
 */
object RemoveObstaclesFunction {
    /** Wi-Fi connection. */
    const val function1 = 1

    /** Reaching the internet. */
    const val function2 = 2

    /** Wi-Fi signal strength. */
    const val function14 = 14

    /** Other Wi-Fi networks on the same channel. */
    const val function15 = 15
}
