/*
 * Reads the connection info that WifiManager reports and turns its RSSI into a SignalInfo. The
 * no-signal value is dropped to null.
 */
package unnamed

import android.content.Context
import android.net.wifi.WifiManager

/**
 * A mark of the signal meter's history: the network and its signal ("-55dbm").
 */
data class SignalRecord(val ssid: String, val signal: String)

/**
 * The signal of the connected Wi-Fi.
 */
object SignalRepository {

    /** WifiInfo's value when no signal is known. */
    private const val INVALID_RSSI = -127

    /**
     * The connected network's signal, or null when none is known (Wi-Fi off or not connected).
     */
    fun getSignal(context: Context): SignalInfo? {
        // Taken from the application context, so the service doesn't come from whichever context
        // the caller passed.
        val info = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo
        // Any RSSI at or below -127 counts as no reading: -55 gives SignalInfo(-55), and -127
        // gives null.
        return if (info == null || info.rssi <= INVALID_RSSI) null else SignalInfo(info.rssi)
    }
}
