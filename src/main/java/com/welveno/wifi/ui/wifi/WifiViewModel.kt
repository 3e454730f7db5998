/*
 * Holds the Wi-Fi list's server calls and the local record of connects. Nearby shared networks go
 * from refreshNearby into a LiveData, and the screen passes that list back to applySharedWifi to
 * merge it into the current scan. The last place asked about is kept so refresh can ask again. The
 * other requests report to their callback only on success. saveConnected writes the keys that
 * WifiHelper.getWifiList reads.
 */
package com.welveno.wifi.ui.wifi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welveno.base.base.BaseRepository
import com.welveno.base.base.BaseViewModel
import com.welveno.base.data.bean.ReceiveGoldData
import com.welveno.base.data.bean.SharedWifiBean
import com.welveno.base.data.model.WifiObj
import com.welveno.base.data.net.Result
import com.welveno.base.data.net.execute
import com.welveno.base.data.net.getApi
import com.welveno.base.util.MMKVUtil
import com.welveno.wifi.util.WifiHelper

/**
 * The Wi-Fi list's server side: networks shared nearby, sharing and reporting a network, the
 * reward for a connection; and the networks remembered after a connect.
 */
class WifiViewModel : BaseViewModel<BaseRepository<*>>() {

    /**
     * Set only by refreshNearby. Any result other than a success replaces the list with an empty
     * one instead of keeping the old list.
     */
    private val sharedWifi = MutableLiveData<List<SharedWifiBean>>()
    /**
     * Holds longitude first and latitude second. It is null until refreshNearby has run, and until
     * then refresh does nothing.
     */
    private var lastLocation: Pair<Double, Double>? = null

    /** Networks shared near the last place asked about; empty when the server can't tell. */
    fun sharedWifiLiveData(): LiveData<List<SharedWifiBean>> = sharedWifi

    fun refreshNearby(longitude: Double, latitude: Double) {
        // Kept before the request is sent, so refresh repeats this place even if this request
        // fails.
        lastLocation = longitude to latitude
        launch({
            execute { getApi().getNearbySharedWifi(hashMapOf("lon" to "$longitude", "lat" to "$latitude")) }
        }, success = { r: Result<List<SharedWifiBean>> ->
            sharedWifi.value = if (r is Result.Success) r.data else emptyList()
        })
    }

    /** Asks again for the networks shared near the last place, if there was one. */
    fun refresh() {
        lastLocation?.let { refreshNearby(it.first, it.second) }
    }

    /**
     * The last scan with the networks in [list] marked shared, with their shared password. It
     * reads the scan, so it runs off the main thread.
     */
    fun applySharedWifi(list: List<SharedWifiBean>): List<WifiObj> = WifiHelper.getWifiList().onEach { wifi ->
        list.firstOrNull { it.name == wifi.name }?.let {
            // Matched by name only, so the first shared entry with the scanned SSID wins. The
            // scan's objects are changed in place and keep the scan's order.
            wifi.isSharedWifi = true
            wifi.password = it.pwd
        }
    }

    /** Remembers the password and the time of a connect, which getWifiList reads back. */
    fun saveConnected(mac: String, name: String, password: String) {
        // Keyed by SSID alone, so networks with the same name share one entry, and each connect
        // overwrites it.
        MMKVUtil.save(WifiHelper.SAVED_PASSWORD_KEY + name, password)
        MMKVUtil.save(WifiHelper.SAVED_TIME_KEY + name, System.currentTimeMillis())
    }

    /** Claims the points of the day's connection to [mac]. */
    fun connectWifi(mac: String, callback: (ReceiveGoldData) -> Unit) {
        launch({
            // The callback runs only for Result.Success; any other result is dropped without
            // notice.
            execute { getApi().receiveConnectWifiPoint(hashMapOf("mac" to mac)) }
        }, success = { r: Result<ReceiveGoldData> ->
            if (r is Result.Success) callback(r.data)
        })
    }

    fun shareWifi(mac: String, name: String, pwd: String, longitude: Double, latitude: Double) {
        val params = hashMapOf("mac" to mac, "name" to name, "pwd" to pwd, "lon" to "$longitude", "lat" to "$latitude")
        // The reply is not read. Unlike reportHotspot, nothing runs after the request.
        launch({ execute { getApi().shareWifi(params) } }, success = {})
    }

    /** Reports the hotspot [wifiName] where the user is; [onSuccess] runs once the server took it. */
    fun reportHotspot(wifiName: String, longitude: Double, latitude: Double, onSuccess: () -> Unit) {
        val params = hashMapOf("name" to wifiName, "lon" to "$longitude", "lat" to "$latitude")
        launch({ execute { getApi().reportWifi(params) } }, success = { r: Result<Any> ->
            if (r is Result.Success) onSuccess()
        })
    }
}
