/*
 * Stand-in for the tools servers (part of LocalServer): blood-type matching worked out from the
 * ABO alleles, where an IP address is and whose network a mobile number is on (from small
 * tables of address ranges and number prefixes), today in history (history.txt beside this
 * class) and plate-number restrictions (a weekday rotation per city).
 */
package com.welveno.stub.server

import com.welveno.stub.server.LocalServer.Companion.fail
import com.welveno.tools.model.BloodMatchData
import com.welveno.tools.model.IpModel
import com.welveno.tools.model.LimitCityResult
import com.welveno.tools.model.PhoneNumberModel
import com.welveno.tools.model.TodayInHistoryBean
import com.welveno.tools.model.TrafficRestrictionResult
import java.net.URLDecoder
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeParseException

class ToolsRoutes(server: LocalServer) {
    /** Each line: the date (M/d), the year and what happened. */
    private val history = ToolsRoutes::class.java.getResource("history.txt")!!.readText().lines()
        .filter { it.isNotBlank() }.map { it.split("\t") }

    init {
        server.post("/constellation-api/constellation/bloodMatch") {
            val male = alleles[field("male")] ?: fail("血型无效")
            val female = alleles[field("female")] ?: fail("血型无效")
            val children = male.flatMap { m -> female.map { f -> bloodType(m, f) } }.toSet()
            BloodMatchData(field("male"), field("female"), types.filter { it in children }, types.filter { it !in children })
        }
        server.raw("/tools/ipGetCity") { exchange ->
            val form = exchange.requestBody.use { String(it.readBytes()) }.split("&")
                .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8") }
            val ip = form["ip"].orEmpty().ifEmpty { exchange.remoteAddress.address.hostAddress }
            val address = ipv4(ip)
            val reply = if (address == null) {
                server.envelope(400, "IP格式不正确", null)
            } else {
                val city = ranges.firstOrNull { address >= it.first && address <= it.second }?.third ?: "未知"
                server.envelope(200, "success", IpModel(ip, city))
            }
            val body = reply.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.post("/tools/getMobileInfo") {
            val mobile = field("mobile")
            if (!Regex("1\\d{10}").matches(mobile)) fail("手机号格式不正确")
            PhoneNumberModel(mobile, carriers.entries.firstOrNull { mobile.take(3) in it.value }?.key ?: "未知")
        }
        server.post("/juhe/todayInHistory") {
            val date = field("date").ifEmpty { LocalDate.now().let { "${it.monthValue}/${it.dayOfMonth}" } }
            history.filter { it[0] == date }.map { TodayInHistoryBean(it[1], it[2]) }
        }
        server.post("/juhe/getLimitCity") {
            LimitCityResult(cities.keys.toList())
        }
        server.post("/juhe/getLimitCityInfo") {
            val city = field("city")
            val offset = cities[city] ?: fail("${city}不限行")
            val date = try {
                field("date").ifEmpty { null }?.let { LocalDate.parse(it) } ?: LocalDate.now()
            } catch (e: DateTimeParseException) {
                fail("日期无效")
            }
            val weekday = date.dayOfWeek
            val numbers = if (weekday == DayOfWeek.SATURDAY || weekday == DayOfWeek.SUNDAY) {
                emptyList()
            } else {
                val first = (weekday.ordinal + offset) % 5 + 1
                listOf(first.toString(), ((first + 5) % 10).toString())
            }
            TrafficRestrictionResult(city, date.toString(), numbers)
        }
    }

    /** The blood type of a child with alleles [a] and [b]. */
    private fun bloodType(a: Char, b: Char): String = when {
        a == 'O' && b == 'O' -> "O"
        a == 'O' -> b.toString()
        b == 'O' || a == b -> a.toString()
        else -> "AB"
    }

    /** [ip] as a number, or null when it isn't an IPv4 address. */
    private fun ipv4(ip: String): Long? {
        val parts = ip.split(".").map { it.toIntOrNull() ?: return null }
        if (parts.size != 4 || parts.any { it !in 0..255 }) return null
        return parts.fold(0L) { acc, part -> acc * 256 + part }
    }

    companion object {
        val types = listOf("A", "B", "AB", "O")

        /** The alleles a parent of each blood type can pass on. */
        val alleles = mapOf("A" to listOf('A', 'O'), "B" to listOf('B', 'O'), "AB" to listOf('A', 'B'), "O" to listOf('O'))

        /** Address ranges (first, last) and where they are. */
        val ranges = listOf(
            Triple(0x7F000000L, 0x7FFFFFFFL, "本机"),
            Triple(0x0A000000L, 0x0AFFFFFFL, "局域网"),
            Triple(0xAC100000L, 0xAC1FFFFFL, "局域网"),
            Triple(0xC0A80000L, 0xC0A8FFFFL, "局域网"),
            Triple(0x72727200L, 0x727272FFL, "江苏省南京市"),
            Triple(0xDF050500L, 0xDF0505FFL, "浙江省杭州市"),
            Triple(0x771D1D00L, 0x771D1DFFL, "广东省深圳市"),
            Triple(0xB44C4C00L, 0xB44C4CFFL, "北京市"),
            Triple(0x08080800L, 0x080808FFL, "美国"),
        )

        /** The first three digits of each carrier's mobile numbers. */
        val carriers = mapOf(
            "中国移动" to "134 135 136 137 138 139 147 148 150 151 152 157 158 159 165 172 178 182 183 184 187 188 195 197 198".split(" "),
            "中国联通" to "130 131 132 145 146 155 156 166 167 171 175 176 185 186 196".split(" "),
            "中国电信" to "133 149 153 162 173 174 177 180 181 189 190 191 193 199".split(" "),
            "中国广电" to listOf("192"),
        )

        /** The cities that restrict, each with where its weekday rotation of tail numbers starts. */
        val cities = mapOf("北京" to 0, "天津" to 2, "成都" to 4)
    }
}
