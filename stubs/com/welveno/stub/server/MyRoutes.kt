/*
 * Stand-in for the server's endpoints of the "My" tab (part of LocalServer): feedback, which is
 * kept and answered with a message to its sender, each user's messages, the app's extra-info
 * pages and the points ranking.
 */
package com.welveno.stub.server

import com.welveno.android.extrainfo.ExtraInfo
import com.welveno.base.data.bean.ChartsShowData
import com.welveno.base.data.bean.MessageBean
import com.welveno.stub.server.LocalServer.Companion.fail
import com.welveno.stub.server.LocalServer.User
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class MyRoutes(server: LocalServer) {
    /** Each user's messages, newest first. */
    private val messages = HashMap<User, ArrayList<MessageBean>>()

    init {
        server.post("/feedback/submit") {
            val content = field("content").trim().ifEmpty { fail("请输入反馈内容") }
            val date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
            messages.getOrPut(user) { ArrayList() }.add(0, MessageBean("意见反馈", date, "已收到您的反馈：$content"))
            true
        }
        server.post("/messages/getList") { messages[user].orEmpty() }
        server.post("/extraInfo/getList") {
            val query = "projectId=${field("projectId").ifEmpty { fail("projectId为空") }}&appClient=${field("appClient")}"
            listOf(
                ExtraInfo("个人信息收集清单", "https://portal.example/collectList?$query"),
                ExtraInfo("第三方信息共享清单", "https://portal.example/shareList?$query"),
            )
        }
        server.post("/app/ranking/ranking/getRankingList") {
            server.users.sortedByDescending { it.point }.take(RANKING_SIZE).map { ChartsShowData(name(it), it.point) }
        }
    }

    /** How a user is shown to others: the nickname, else the masked number, else the user id. */
    private fun name(user: User): String =
        user.nickname ?: user.mobile?.replaceRange(3, 7, "****") ?: "用户${user.id}"

    companion object {
        const val RANKING_SIZE = 50
    }
}
