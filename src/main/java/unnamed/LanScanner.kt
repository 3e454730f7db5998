/*
 * Two separate lookups: scanDevices turns WifiHelper's client list into LanDevice callbacks, and
 * getAddressInfo reads the DHCP lease straight from WifiManager.
 */
package unnamed

import android.content.Context
import android.net.wifi.WifiManager
import android.text.format.Formatter
import com.welveno.wifi.util.WifiHelper

/**
 * This device's address on the Wi-Fi's LAN, as its DHCP lease gives it.
 */
data class LanAddressInfo(val ip: String, val mask: String)

/**
 * The LAN of the current Wi-Fi: the devices on it and this device's address.
 */
object LanScanner {

    /** A device on the LAN: its IP [address], its [mac] where known, and whether it is this device. */
    class LanDevice(val address: String, val mac: String, val isSelf: Boolean)

    /**
     * Hands each device on the LAN (this device first) to [callback] on the main thread, then
     * calls it once more with finished = true and an empty device.
     */
    fun scanDevices(context: Context, callback: (LanDevice, Boolean) -> Unit) {
        /**
         * The first client in WifiHelper's list is marked as this device.
         */
        WifiHelper.loadClients { clients ->
            clients.forEachIndexed { i, client -> callback(LanDevice(client.ip, client.mac, i == 0), false) }
            // A closing call with an empty device marks the end, so three clients give four calls,
            // the last one with finished true.
            callback(LanDevice("", "", false), true)
        }
    }

    /**
     * The IP and mask of this device's DHCP lease, or null when it has none (not on Wi-Fi).
     */
    @Suppress("DEPRECATION")
    fun getAddressInfo(context: Context): LanAddressInfo? {
        val dhcp = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).dhcpInfo
        // An ipAddress of 0 means there is no lease, so null comes back rather than an all-zero
        // address.
        if (dhcp == null || dhcp.ipAddress == 0) return null
        return LanAddressInfo(Formatter.formatIpAddress(dhcp.ipAddress), Formatter.formatIpAddress(dhcp.netmask))
    }
}
