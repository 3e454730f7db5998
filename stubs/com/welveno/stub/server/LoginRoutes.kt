/*
 * Stand-in for the server's sign-in endpoints (part of LocalServer). Neither SMS nor WeChat nor
 * a carrier can be reached here: sendMobileCode prints the code on the console, the WeChat
 * code itself names the WeChat account, and a one-key accessToken is the 11-digit number it
 * stands for. No user is ever VIP or a member.
 */
package com.welveno.stub.server

import com.welveno.stub.server.LocalServer.Companion.fail
import com.welveno.stub.server.LocalServer.Request
import com.welveno.stub.server.LocalServer.User
import kotlin.random.Random

class LoginRoutes(private val server: LocalServer) {
    /** The code last sent to each mobile number, as the phone's SMS would bring it. */
    val codes = HashMap<String, String>()

    init {
        server.post("/login/sendMobileCode") {
            val mobile = mobile(field("mobile"))
            val code = (1000 + Random.nextInt(9000)).toString().also { codes[mobile] = it }
            println("SMS to $mobile: 验证码 $code")
            "验证码已发送"
        }
        server.post("/login/doMobileCodeLogin") {
            val token = field("accessToken")
            val mobile = if (token.isNotEmpty()) {
                mobile(token)
            } else {
                val mobile = mobile(field("mobile"))
                if (codes[mobile] == null || codes[mobile] != field("code")) fail("验证码错误")
                codes.remove(mobile)
                mobile
            }
            signIn({ it.mobile == mobile }) { it.mobile = mobile }
        }
        server.post("/login/doBindWechat") {
            val code = field("code").ifEmpty { fail("微信授权失败") }
            signIn({ it.wechat == code }) {
                it.wechat = code
                if (it.nickname == null) it.nickname = "微信用户${it.id}"
            }
        }
    }

    private fun mobile(s: String): String = s.takeIf { it.matches(Regex("1\\d{10}")) } ?: fail("手机号格式不正确")

    /**
     * Signs in as whoever already holds the account; else binds it to the signed-in user, or to
     * a new one.
     */
    private fun Request.signIn(holds: (User) -> Boolean, bind: (User) -> Unit) =
        (server.findUser(holds) ?: user.takeIf { it !== server.guest } ?: server.newUser())
            .also(bind).loginInfo()
}
