/*
 * Stand-in for the server's welfare draws (part of LocalServer): one draw a day, open until
 * midnight.
 */
package com.welveno.stub.server

import com.welveno.base.data.bean.LotteryData
import java.time.LocalDate
import java.time.ZoneId

class WelfareRoutes(server: LocalServer) {
    init {
        server.post("/lottery/ongoingLotteryList") {
            val today = LocalDate.now()
            val end = today.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            LotteryData(arrayListOf(LotteryData.Lottery(today.toEpochDay().toInt(), "${today.monthValue}月${today.dayOfMonth}日福利抽奖", PRIZE_POINTS, end)))
        }
    }

    companion object {
        const val PRIZE_POINTS = 10000
    }
}
