/*
 * Stand-in for the server's points endpoints (part of LocalServer): the balance, the daily
 * sign-in, daily and newbie tasks, doubling a reward, and the remove-red levels.
 */
package com.welveno.stub.server

import com.welveno.base.data.bean.PointInfoBean
import com.welveno.base.data.bean.StormBean
import com.welveno.base.data.bean.TaskCenterData
import com.welveno.base.data.bean.TaskCenterData.NewbieTask
import com.welveno.base.data.bean.TaskCenterData.PointDailyTask
import com.welveno.stub.server.LocalServer.Companion.fail
import com.welveno.stub.server.LocalServer.Companion.money
import com.welveno.stub.server.LocalServer.User
import java.time.LocalDate

class EarnRoutes(private val server: LocalServer) {
    private class State {
        var lastSign: LocalDate? = null
        var days = 0
        var signSecret = ""
        var doubleSigned: LocalDate? = null
        var day: LocalDate? = null
        val tasksDone = HashMap<Int, Int>()
        var levels = 0
        var mobilePaid = false
        var wechatPaid = false

        /** Resets what counts per day when a new day begins. */
        fun today(): State = apply {
            if (day != LocalDate.now()) {
                day = LocalDate.now()
                tasksDone.clear()
                levels = 0
            }
        }
    }

    private val states = HashMap<User, State>()

    private fun state(user: User) = states.getOrPut(user) { State() }.today()

    init {
        server.post("/point/getEarnPointInfo") {
            val s = state(user)
            val today = LocalDate.now()
            val signedToday = s.lastSign == today
            TaskCenterData(
                continuityDays = if (signedToday || s.lastSign == today.minusDays(1)) s.days else 0,
                signed = if (signedToday) 1 else 0,
                doubleSigned = if (s.doubleSigned == today) 1 else 0,
                doubleSignedSecret = if (signedToday && s.doubleSigned != today) s.signSecret else "",
                point = user.point,
                money = money(user.point),
                todayPoint = if (user.pointDay == today) user.todayPoint else 0,
                pointDailyTaskList = DAILY_TASKS.mapTo(ArrayList()) { it.copy(completeNumber = s.tasksDone[it.type] ?: 0) },
                newbieTaskList = arrayListOf(
                    NewbieTask(1, "绑定手机号", BIND_POINTS, newbie(user.mobile, s.mobilePaid)),
                    NewbieTask(2, "绑定微信", BIND_POINTS, newbie(user.wechat, s.wechatPaid)),
                ),
            )
        }
        server.post("/center/pointInfo") { PointInfoBean(user.point, money(user.point)) }
        server.post("/point/doSign") {
            val s = state(user)
            val today = LocalDate.now()
            if (s.lastSign == today) fail("今日已签到")
            s.days = if (s.lastSign == today.minusDays(1)) s.days + 1 else 1
            s.lastSign = today
            server.award(user, SIGN_POINTS[(s.days - 1) % SIGN_POINTS.size], SIGN).also { s.signSecret = it.doublePointSecret }
        }
        server.post("/point/receiveDoubleSignPoint") {
            val secret = server.redeem(user, field("doublePointSecret"), SIGN) ?: fail("已签到")
            state(user).doubleSigned = LocalDate.now()
            server.award(user, secret.points)
        }
        server.post("/point/receiveDoublePoint") {
            val secret = server.redeem(user, field("doublePointSecret")) ?: fail("奖励已领取")
            if (secret.kind == SIGN) state(user).doubleSigned = LocalDate.now()
            server.award(user, secret.points)
        }
        server.post("/point/receiveDailyTaskPoint") {
            val task = DAILY_TASKS.firstOrNull { it.type.toString() == field("dailyType") } ?: fail("任务不存在")
            val s = state(user)
            val done = s.tasksDone[task.type] ?: 0
            if (done >= task.total) fail("今日任务已完成")
            s.tasksDone[task.type] = done + 1
            server.award(user, task.point, "task")
        }
        server.post("/point/receiveBindMobilePoint") {
            val s = state(user)
            if (user.mobile == null) fail("请先绑定手机号")
            if (s.mobilePaid) fail("奖励已领取")
            s.mobilePaid = true
            server.award(user, BIND_POINTS, "bind")
        }
        server.post("/point/receiveBindWechatPoint") {
            val s = state(user)
            if (user.wechat == null) fail("请先绑定微信")
            if (s.wechatPaid) fail("奖励已领取")
            s.wechatPaid = true
            server.award(user, BIND_POINTS, "bind")
        }
        server.post("/point/barrierProgress") { StormBean(state(user).levels, LEVELS) }
        server.post("/point/barrier") {
            val s = state(user)
            if (s.levels >= LEVELS) fail("今日关卡已全部通过")
            s.levels++
            server.award(user, LEVEL_POINTS, "barrier")
        }
    }

    /** Counts one more of [user]'s daily task [type] today, for a task another area pays. */
    fun count(user: User, type: Int) { state(user).tasksDone.merge(type, 1, Int::plus) }

    /** -1 once the reward is received, 1 once bound, else 0. */
    private fun newbie(account: String?, paid: Boolean) = if (paid) -1 else if (account != null) 1 else 0

    companion object {
        const val SIGN = "sign"
        val SIGN_POINTS = listOf(100, 200, 300, 400, 500, 600, 1000)
        const val BIND_POINTS = 1000
        const val LEVELS = 10
        const val LEVEL_POINTS = 50
        val DAILY_TASKS = listOf(
            PointDailyTask(1, "看视频领金币", 100, 0, 5),
            PointDailyTask(2, "参与福利抽奖", 100, 0, 1),
            PointDailyTask(3, "浏览网页", 100, 0, 1, "https://h5.example/browse"),
            PointDailyTask(4, "连接WiFi", 100, 0, 3),
        )
    }
}
