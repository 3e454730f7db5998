/*
 * Stand-in for the server's shared Wi-Fi (part of LocalServer): networks shared with their
 * password and place, found again by distance from where the asker is.
 */
package com.welveno.stub.server

import com.welveno.base.data.bean.SharedWifiBean
import com.welveno.stub.server.LocalServer.Companion.fail
import com.welveno.stub.server.LocalServer.Request
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class WifiShareRoutes(server: LocalServer) {
    private class Shared(val wifi: SharedWifiBean, val lon: Double, val lat: Double)

    private val shared = ArrayList<Shared>()

    init {
        server.post("/shareWifi/share") {
            val wifi = SharedWifiBean(field("mac"), field("name").ifEmpty { fail("WiFi名称为空") }, field("pwd"))
            shared.removeAll { it.wifi.mac == wifi.mac && it.wifi.name == wifi.name }
            shared.add(Shared(wifi, coordinate("lon"), coordinate("lat")))
            wifi
        }
        server.post("/shareWifi/cancelShare") {
            val mac = field("mac")
            val gone = shared.filter { it.wifi.mac == mac }.ifEmpty { fail("该WiFi未分享") }
            shared.removeAll(gone)
            gone.map { it.wifi }
        }
        server.post("/shareWifi/nearbyShareWifi") {
            val lon = coordinate("lon")
            val lat = coordinate("lat")
            shared.map { it to distance(lon, lat, it.lon, it.lat) }.filter { it.second <= RADIUS }
                .sortedBy { it.second }.map { it.first.wifi }
        }
    }

    private fun Request.coordinate(name: String) = field(name).toDoubleOrNull() ?: fail("位置无效")

    /** Metres between two points on the earth (haversine). */
    private fun distance(lon1: Double, lat1: Double, lon2: Double, lat2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
        return 2 * EARTH_RADIUS * asin(sqrt(a))
    }

    companion object {
        const val EARTH_RADIUS = 6_371_000.0

        /** How far away a shared network is still found, in metres. */
        const val RADIUS = 1000.0
    }
}
