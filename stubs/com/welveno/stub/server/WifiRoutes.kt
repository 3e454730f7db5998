/*
 * Stand-in for the server's Wi-Fi endpoints (part of LocalServer): the points for each day's
 * first connection to a network, which count as the 连接WiFi daily task, and reports of bad
 * hotspots.
 */
package com.welveno.stub.server

import com.welveno.stub.server.LocalServer.Companion.fail
import java.time.LocalDate

class WifiRoutes(server: LocalServer) {
    private val linked = HashSet<Triple<Int, String, LocalDate>>()
    private val reports = HashMap<String, Int>()

    init {
        server.post("/point/v2/receiveWifiLinkPoint") {
            if (!linked.add(Triple(user.id, field("mac"), LocalDate.now()))) fail("今日已领取")
            server.part<EarnRoutes>().count(user, 4)
            server.award(user, LINK_POINTS)
        }
        server.post("/wifi/reportWifi") {
            val name = field("name").ifEmpty { fail("WiFi名称为空") }
            field("lon").toDoubleOrNull() ?: fail("位置无效")
            reports.merge(name, 1, Int::plus)
        }
    }

    companion object {
        /** Points for connecting to a network, once a day each. */
        const val LINK_POINTS = 50
    }
}
