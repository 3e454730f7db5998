/*
 * Stand-in for the server's withdrawals and lucky turntable (part of LocalServer). A withdrawal
 * takes its points at once and stays "审核中", as no payment can be made here; the turntable
 * lands at random and pays its prize.
 */
package com.welveno.stub.server

import com.welveno.base.data.bean.GetLuckBean
import com.welveno.base.data.bean.LuckBean
import com.welveno.base.data.bean.ReceiveGoldData
import com.welveno.base.data.bean.WithdrawRecord
import com.welveno.stub.server.LocalServer.Companion.fail
import com.welveno.stub.server.LocalServer.Companion.money
import com.welveno.stub.server.LocalServer.User
import java.time.LocalDate
import kotlin.random.Random

class LuckyWithdrawRoutes(private val server: LocalServer) {
    private val records = HashMap<User, WithdrawRecord>()

    /** Each user's draws and the day they were made. */
    private val draws = HashMap<User, Pair<LocalDate, Int>>()

    init {
        server.post("/center/applyWithdraw") {
            val yuan = field("money").toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: fail("提现金额不正确")
            val cost = yuan.movePointRight(4).toInt()
            if (cost > user.point) fail("金币不足")
            user.point -= cost
            records.getOrPut(user) { WithdrawRecord() }.list.add(0, WithdrawRecord.Record(yuan.toPlainString(), System.currentTimeMillis(), "审核中"))
            ReceiveGoldData(user.point, money(user.point))
        }
        server.post("/center/queryWithdrawRecord") { records[user] ?: WithdrawRecord() }
        server.post("/turntable/info") { LuckBean(PRIZES, TIMES - drawn(user)) }
        server.post("/turntable/draw") {
            val done = drawn(user)
            if (done >= TIMES) fail("今日抽奖次数已用完")
            draws[user] = LocalDate.now() to done + 1
            val index = Random.nextInt(PRIZES.size)
            val gold = server.award(user, PRIZES[index])
            GetLuckBean(index, gold.receivePoint, gold.point, gold.money, TIMES - done - 1)
        }
    }

    private fun drawn(user: User) = draws[user]?.takeIf { it.first == LocalDate.now() }?.second ?: 0

    companion object {
        const val TIMES = 5
        val PRIZES = listOf(10, 20, 50, 100, 200, 500, 30, 1000)
    }
}
