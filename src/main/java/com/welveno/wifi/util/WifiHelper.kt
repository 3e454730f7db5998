/*
 * Reads and drives the device's Wi-Fi through WifiManager and ConnectivityManager: the scan and
 * the current connection, switching networks through the API each Android version allows, Wi-Fi QR
 * codes, the checks that features need, and the devices on the local subnet. Its only state is
 * networkCallback, which on Android 10+ ties canSwitchWifi to the last in-app connect. Saved
 * passwords and connect times live in MMKV under the two key prefixes. Client discovery runs on an
 * IO coroutine and hands its list back on the main thread.
 */
package com.welveno.wifi.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.annotation.RequiresApi
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.data.bean.WifiClientBean
import com.welveno.base.data.model.WifiObj
import com.welveno.base.util.LocationUtil
import com.welveno.base.util.MMKVUtil
import com.welveno.base.util.NetworkUtil
import com.welveno.base.util.TimeUtil
import com.welveno.base.util.Utils
import com.welveno.wifi.ui.wifi.SaveAdTimeAction
import java.io.File
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.PermissionHelper
import unnamed.ToastUtil

/**
 * The device's Wi-Fi, read from and driven through the system's WifiManager and
 * ConnectivityManager. Nothing is cached, so every call sees the current state.
 */
object WifiHelper {

    /**
     * A network is remembered after a connect under these keys, with its name appended: the
     * password (String) and the time of the last connect in ms (Long). getWifiList reads them.
     */
    const val SAVED_PASSWORD_KEY = "wifi_password_"
    const val SAVED_TIME_KEY = "wifi_connect_time_"

    /**
     * What WifiManager reports when the SSID is hidden from the app, as happens without location
     * permission. It is treated as no SSID.
     */
    private const val UNKNOWN_SSID = "<unknown ssid>"
    private const val CONNECT_TIMEOUT = 30_000

    private val wifiManager: WifiManager
        get() = Utils.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private val connectivityManager: ConnectivityManager
        get() = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * NetworkCallback methods run on a system thread, so their results are posted here to reach
     * callers on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The request of the last Android 10+ connect; the network it brought up stays while it is
     * registered.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /** The parts of a Wi-Fi QR code: SSID, security type (WPA, WEP, nopass...) and password. */
    data class WifiQrcode(val s: String, val t: String, val p: String)

    fun isWifiEnabled(): Boolean = wifiManager.isWifiEnabled

    /**
     * Only works up to Android 9; later the system ignores it.
     */
    @Suppress("DEPRECATION")
    fun setWifiEnabled(enabled: Boolean) {
        wifiManager.setWifiEnabled(enabled)
    }

    /**
     * Starts a scan; the results arrive with the SCAN_RESULTS_AVAILABLE broadcast.
     */
    @Suppress("DEPRECATION")
    fun refreshWifiList() {
        wifiManager.startScan()
    }

    /**
     * The last scan, one entry per name (the strongest), the connected network first and the
     * others by signal. A remembered network gets its password and whether it was connected today.
     */
    @SuppressLint("MissingPermission")
    fun getWifiList(): List<WifiObj> {
        val connectedSsid = getConnectedSsid()
        // Entries with an empty SSID are dropped, and access points sharing an SSID collapse into
        // their strongest. Two at -48 and -67 dBm become one at -48, carrying that one's BSSID.
        return wifiManager.scanResults.orEmpty()
            .filter { !it.SSID.isNullOrEmpty() }
            .groupBy { it.SSID }
            .map { (ssid, results) ->
                val result = results.maxByOrNull { it.level }!!
                WifiObj(ssid, result.BSSID ?: "", result.capabilities ?: "", result.level).apply {
                    isConnecting = ssid == connectedSsid
                    password = MMKVUtil.get(SAVED_PASSWORD_KEY + ssid).toString()
                    // A network that was never connected reads time 0, which is not today.
                    isConnectedToday = TimeUtil.isToday(MMKVUtil.get(SAVED_TIME_KEY + ssid, 0L) as Long)
                }
            }
            .sortedWith(compareByDescending<WifiObj> { it.isConnecting }.thenByDescending { it.level })
    }

    /**
     * The SSID of the connected network without quotes, or "" when there is none or it can't be
     * read (no location permission).
     */
    fun getConnectedSsid(): String {
        // The system wraps a readable SSID in double quotes. removeSurrounding strips them only
        // when both ends have one, so an SSID reported unquoted passes unchanged.
        val ssid = wifiManager.connectionInfo?.ssid?.removeSurrounding("\"") ?: return ""
        return if (ssid == UNKNOWN_SSID) "" else ssid
    }

    /**
     * The name to show for the current Wi-Fi: the SSID, "WiFi名获取失败" when on Wi-Fi but its name
     * can't be read, "未知网络" when not on Wi-Fi.
     */
    fun getWifiName(): String {
        val ssid = getConnectedSsid()
        return when {
            ssid.isNotEmpty() -> ssid
            NetworkUtil.isWifiData() -> "WiFi名获取失败"
            else -> "未知网络"
        }
    }

    fun currentSsid(): String = getWifiName()

    fun getTitle(): String = getWifiName()

    /**
     * Up to Android 9 any network can be joined. Later only a connection this app requested can be
     * switched from inside the app; one the system made is switched in its settings.
     */
    fun canSwitchWifi(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || networkCallback != null

    fun openWifiSettings(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    /**
     * Shows [wifiObj] as the current network while a switch to it runs.
     */
    fun markConnecting(wifiObj: WifiObj) {
        wifiObj.isConnecting = true
    }

    /**
     * Asks the system for [wifiObj] with its password. [onSuccess] runs on the main thread when
     * the network is up, [onFail] when it is refused or not up within 30 s.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun connectWifiApi29(wifiObj: WifiObj, onSuccess: () -> Unit, onFail: () -> Unit) {
        // Open and WEP networks get no passphrase, so for them the specifier names only the SSID.
        val specifier = WifiNetworkSpecifier.Builder().setSsid(wifiObj.name).apply {
            when (securityType(wifiObj.capabilities)) {
                "WPA3" -> setWpa3Passphrase(wifiObj.password)
                "WPA", "WPA2" -> setWpa2Passphrase(wifiObj.password)
            }
        }
        // Internet is removed from the required capabilities, so a network without internet access
        // still matches.
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .setNetworkSpecifier(specifier.build())
            .build()
        // Only one request runs at a time. The previous one is dropped first, which also releases
        // the network it brought up.
        releaseRequest()
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                mainHandler.post { onSuccess() }
            }

            override fun onUnavailable() {
                // Cleared only while this is still the current request, so a late failure of an
                // old request can't erase a newer one.
                if (networkCallback == this) networkCallback = null
                mainHandler.post { onFail() }
            }
        }
        // Set before the request, so canSwitchWifi is true from now until the request ends.
        networkCallback = callback
        // The timeout is in ms. When no matching network comes up in time, onUnavailable runs.
        connectivityManager.requestNetwork(request, callback, CONNECT_TIMEOUT)
    }

    private fun releaseRequest() {
        val callback = networkCallback ?: return
        networkCallback = null
        runCatching { connectivityManager.unregisterNetworkCallback(callback) }
    }

    /**
     * Up to Android 9: adds (or updates) the network's configuration and switches to it.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    fun connectWifiLegacy(wifiObj: WifiObj, context: Context, onSuccess: () -> Unit, onFail: () -> Unit) {
        val manager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The old API takes the SSID in double quotes, and saved configurations hold it that way,
        // so the lookup below compares quoted names.
        val quotedSsid = "\"${wifiObj.name}\""
        val config = WifiConfiguration().apply {
            SSID = quotedSsid
            when (securityType(wifiObj.capabilities)) {
                "WPA", "WPA2", "WPA3" -> preSharedKey = "\"${wifiObj.password}\""
                "WEP" -> {
                    wepKeys[0] = "\"${wifiObj.password}\""
                    wepTxKeyIndex = 0
                    allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                    allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
                }
                else -> allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            }
        }
        // A saved configuration for the same SSID is updated under its id instead of adding a
        // second one.
        val saved = manager.configuredNetworks?.firstOrNull { it.SSID == quotedSsid }
        val netId = if (saved != null) {
            config.networkId = saved.networkId
            manager.updateNetwork(config)
        } else {
            manager.addNetwork(config)
        }
        // Both calls return INVALID_NETWORK_ID (-1) on failure. enableNetwork with true also
        // disables the other networks, so the device picks this one.
        if (netId != WifiConfiguration.INVALID_NETWORK_ID && manager.enableNetwork(netId, true)) {
            manager.reconnect()
            onSuccess()
        } else {
            onFail()
        }
    }

    /**
     * "WPA3", "WPA2", "WPA", "WEP", or "无" for an open network, from a scan's capabilities (or a
     * QR code's "PSK"/"WEP").
     */
    fun securityType(capabilities: String): String = when {
        // Checked strongest first, because one capability string can hold several markers.
        // "[WPA2-PSK-CCMP][RSN-SAE]" yields WPA3, and "[WPA-PSK-TKIP]" yields WPA.
        capabilities.contains("SAE") || capabilities.contains("WPA3") -> "WPA3"
        capabilities.contains("WPA2") || capabilities.contains("RSN") -> "WPA2"
        capabilities.contains("WPA") || capabilities.contains("PSK") -> "WPA"
        capabilities.contains("WEP") -> "WEP"
        else -> "无"
    }

    fun isWifiQrcode(content: String): Boolean = content.startsWith("WIFI:")

    /**
     * Reads "WIFI:S:name;T:WPA;P:secret;;". A backslash escapes the next character, so names and
     * passwords may hold ';', ':' and ','.
     */
    fun parseQrcode(content: String): WifiQrcode {
        val fields = HashMap<String, String>()
        val field = StringBuilder()
        var escaped = false
        // One pass splits on unescaped ';' and drops each escaping backslash. For example,
        // "WIFI:S:Cafe\;1;T:WPA;P:a:b;;" gives S "Cafe;1", T "WPA" and P "a:b", since a field
        // splits at its first ':' only.
        for (c in content.removePrefix("WIFI:")) {
            when {
                escaped -> { field.append(c); escaped = false }
                c == '\\' -> escaped = true
                // A field is kept only once a ';' closes it. A field without ':', such as the
                // empty one of the final ";;", is skipped, and a repeated key keeps its last
                // value.
                c == ';' -> {
                    val text = field.toString()
                    if (text.contains(':')) fields[text.substringBefore(':')] = text.substringAfter(':')
                    field.clear()
                }
                else -> field.append(c)
            }
        }
        return WifiQrcode(fields["S"] ?: "", fields["T"] ?: "", fields["P"] ?: "")
    }

    /**
     * A screen that needs the Wi-Fi opens only while the device is on Wi-Fi; otherwise the user
     * is told so.
     */
    fun checkWifi(activity: Activity): Boolean {
        if (NetworkUtil.isWifiData()) return true
        ToastUtil.show("请先连接WiFi")
        return false
    }

    /**
     * True when the device is on Wi-Fi with location on and granted, so the Wi-Fi can be read.
     * Otherwise the user is told what is missing; a missing permission is asked for, and
     * [onReady] runs once it is granted.
     */
    fun checkCanUse(activity: AdBaseActivity<*, *>, onReady: (() -> Unit)? = null): Boolean {
        // The checks stop at the first failure, so the user sees one message at a time. Only the
        // last check, the permission, can still end in onReady.
        if (!NetworkUtil.isWifiData()) {
            ToastUtil.show("请先连接WiFi")
            return false
        }
        if (!LocationUtil.isGpsEnabled()) {
            ToastUtil.show("请先开启定位服务")
            LocationUtil.openGpsSettings(activity)
            return false
        }
        if (PermissionHelper.isGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)) return true
        ToastUtil.show("无法获取到WiFi名称，暂时无法使用此功能")
        // Stays up during the system prompt and is dismissed from onAlwaysExecute, while onReady
        // runs only from onAllGrant.
        val dialog = DialogHelper.showLocationDialog(activity)
        activity.requestLocPermission(true, object : AdBaseActivity.RequestPermissionCallback {
            override fun onAllGrant() {
                onReady?.invoke()
            }

            override fun onAlwaysExecute() {
                dialog.dismiss()
            }
        })
        return false
    }

    /**
     * The speed test's reward video; [onDone] runs when the reward is earned, which is saved as
     * today's speed-test ad.
     */
    fun showSpeedTestRewardAd(activity: Activity, onDone: () -> Unit) {
        (activity as AdBaseActivity<*, *>).loadRewardAd(onReward = {
            SaveAdTimeAction()
            onDone()
        })
    }

    /**
     * The devices on the current Wi-Fi (this one first), found by probing every address of its
     * subnet; [callback] gets them on the main thread.
     */
    fun loadClients(callback: (List<WifiClientBean>) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val clients = try {
                findClients()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
            withContext(Dispatchers.Main) {
                callback(clients)
            }
        }
    }

    fun scanWifiClients(callback: (List<WifiClientBean>) -> Unit) = loadClients(callback)

    @Suppress("DEPRECATION")
    @SuppressLint("HardwareIds")
    private suspend fun findClients(): List<WifiClientBean> = coroutineScope {
        val dhcp = wifiManager.dhcpInfo
        val ip = Integer.reverseBytes(dhcp?.ipAddress ?: 0)
        if (ip == 0) return@coroutineScope emptyList()
        // The subnet is taken as a /24 at most, so a scan stays within 254 addresses.
        val mask = Integer.reverseBytes(dhcp.netmask).let { if (it == 0 || it.inv() > 0xFF) -0x100 else it }
        val self = toAddress(ip).hostAddress!!
        val subnet = (1 until mask.inv()).map { toAddress((ip and mask) or it) }.filter { it.hostAddress != self }
        // All probes start at once as async children of this scope, on the IO dispatcher they
        // inherit. An address that doesn't answer within 500 ms yields null and is filtered out.
        val reachable = subnet.map { async { it.takeIf { address -> address.isReachable(500) } } }
            .awaitAll().filterNotNull().map { it.hostAddress!! }
        val arp = readArpTable()
        // An address that ignored the probe still counts when the ARP table lists it inside this
        // subnet; distinct removes an address found both ways.
        val others = (reachable + arp.keys.filter { key -> subnet.any { it.hostAddress == key } }).distinct()
        // This device comes first, with the MAC that WifiManager reports. Every other address
        // takes its ARP MAC, or an empty one when the table lacks it.
        listOf(WifiClientBean(self, wifiManager.connectionInfo?.macAddress ?: "")) + others.map { WifiClientBean(it, arp[it] ?: "") }
    }

    private fun toAddress(ip: Int): InetAddress =
        InetAddress.getByAddress(byteArrayOf((ip ushr 24).toByte(), (ip ushr 16).toByte(), (ip ushr 8).toByte(), ip.toByte()))

    /**
     * IP to MAC of the neighbours the system knows; empty where the table can't be read.
     */
    private fun readArpTable(): Map<String, String> = runCatching {
        // After the header line, the columns are IP address, HW type, Flags, HW address, Mask and
        // Device. Only rows with Flags 0x2 and an address that isn't all zeros are kept.
        File("/proc/net/arp").readLines().drop(1).map { it.trim().split(Regex("\\s+")) }
            .filter { it.size >= 4 && it[2] == "0x2" && it[3] != "00:00:00:00:00:00" }
            .associate { it[0] to it[3] }
    }.getOrDefault(emptyMap())
}
