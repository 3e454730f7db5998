package unnamed

import android.app.Activity

/**
 * The devices on the current Wi-Fi for the "who is on my Wi-Fi" scan.
 */
object WifiScanHelper {

    /** A device found: [address] is its IP address, [mac] its MAC. */
    class Result(val address: String, val mac: String, val isSelf: Boolean)

    /**
     * Hands each device (this device first) to [callback] on the main thread, then calls it once
     * more with isFinish = true.
     */
    fun scan(activity: Activity, callback: (Result, Boolean) -> Unit) =
        LanScanner.scanDevices(activity) { device, finished -> callback(Result(device.address, device.mac, device.isSelf), finished) }
}
