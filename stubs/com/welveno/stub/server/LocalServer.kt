/*
 * Stand-in for the app's servers (the base API, the report API and the speed-test host), which
 * can't be had here: one HTTP server on a free loopback port that answers every endpoint the app
 * calls from the request and its own memory. HostSetting sends every host the app names here,
 * keeping the path, so endpoints are routed by path alone.
 */
package com.welveno.stub.server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.welveno.base.data.bean.LoginInfoBean
import com.welveno.base.data.bean.ReceiveGoldData
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Start it with [start], point the app at it with `HostSetting.address = server.url`, and [stop]
 * it when done. Each area's endpoints live in their own class, registered in [areas]; an
 * instance of it per server holds that area's state.
 */
class LocalServer private constructor() {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val executor: ExecutorService = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
    private val routes = HashMap<String, (HttpExchange) -> Unit>()
    val users = ArrayList<User>()
    private val secrets = HashMap<String, Secret>()
    private val gson = Gson()

    /** This server's instance of each of [areas]. */
    val parts = ArrayList<Any>()

    /** Whoever sends no token, or one the server never gave out. */
    val guest = User(0, "")

    /** The address for HostSetting.address. */
    val url: String get() = "http://${http.address.address.hostAddress}:${http.address.port}"

    /**
     * Answers [path] with the app's `{code, msg, data}` envelope: code 200 around what [handler]
     * returns, or the message of a [fail] with code 400. Handlers run one at a time.
     */
    fun post(path: String, handler: Request.() -> Any?) {
        routes[path] = { exchange ->
            val form = form(exchange)
            val token = exchange.requestHeaders.getFirst("token")
            val reply = try {
                synchronized(this) { envelope(200, "success", Request(form, userOf(token)).handler()) }
            } catch (e: Refused) {
                envelope(400, e.message ?: "", null)
            } catch (e: Exception) {
                e.printStackTrace()
                envelope(500, e.toString(), null)
            }
            val body = reply.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    /** Answers [path] with whatever [handler] writes to the exchange itself. */
    fun raw(path: String, handler: (HttpExchange) -> Unit) {
        routes[path] = handler
    }

    fun envelope(code: Int, msg: String, data: Any?): String =
        gson.toJson(linkedMapOf("code" to code, "msg" to msg, "data" to data))

    /** This server's instance of area [T]. */
    inline fun <reified T> part(): T = parts.filterIsInstance<T>().single()

    fun stop() {
        http.stop(0)
        executor.shutdownNow()
    }

    /** The user who owns [identity] (a mobile number or a WeChat code), if any. */
    fun findUser(identity: (User) -> Boolean): User? = users.firstOrNull(identity)

    fun newUser(): User = User(users.size + 1, UUID.randomUUID().toString()).also { users.add(it) }

    /**
     * Adds [points] to the balance and returns the reward. One of a [kind] can be doubled once
     * through [redeem]; without a kind it can't.
     */
    fun award(user: User, points: Int, kind: String? = null): ReceiveGoldData {
        user.point += points
        if (user.pointDay != LocalDate.now()) {
            user.pointDay = LocalDate.now()
            user.todayPoint = 0
        }
        user.todayPoint += points
        val secret = if (kind == null) "" else UUID.randomUUID().toString().also { secrets[it] = Secret(user, points, kind) }
        return ReceiveGoldData(user.point, money(user.point), points, secret, 1)
    }

    /** Takes [user]'s unused reward [secret] (of [kind], if given), which then can't be used again. */
    fun redeem(user: User, secret: String, kind: String? = null): Secret? =
        secrets[secret]?.takeIf { it.user === user && (kind == null || it.kind == kind) }?.also { secrets.remove(secret) }

    private fun userOf(token: String?): User =
        if (token.isNullOrEmpty()) guest else users.firstOrNull { it.token == token } ?: guest

    private fun form(exchange: HttpExchange): Map<String, String> {
        val body = exchange.requestBody.use { String(it.readBytes()) }
        return listOfNotNull(exchange.requestURI.rawQuery, body).flatMap { it.split("&") }
            .filter { it.contains("=") }
            .associate { decode(it.substringBefore("=")) to decode(it.substringAfter("=")) }
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    class Request(val form: Map<String, String>, val user: User) {
        /** The form field [name], or "" when it wasn't sent. */
        fun field(name: String): String = form[name] ?: ""
    }

    class User(val id: Int, val token: String) {
        var nickname: String? = null
        var mobile: String? = null
        var wechat: String? = null
        var point = 0
        var todayPoint = 0
        var pointDay: LocalDate? = null

        fun loginInfo() = LoginInfoBean(
            token, nickname, null, mobile, point,
            bindMobile = if (mobile == null) 0 else 1,
            bindWechat = if (wechat == null) 0 else 1,
        )
    }

    class Secret(val user: User, val points: Int, val kind: String)

    private class Refused(msg: String) : Exception(msg)

    companion object {
        /** Each area's endpoints; a new area is one more entry. */
        private val areas: List<(LocalServer) -> Any> = listOf(
            ::LoginRoutes, ::EarnRoutes, ::IdiomRoutes, ::WelfareRoutes, ::WifiShareRoutes,
            ::ArticleRoutes, ::SpeedTestRoutes, ::MyRoutes, ::ToolsRoutes, ::WifiRoutes,
            ::LuckyWithdrawRoutes,
        )

        /** Refuses the request: the app gets [msg] with a failure code. */
        fun fail(msg: String): Nothing = throw Refused(msg)

        /** What [point] points are worth, 10000 to the yuan. */
        fun money(point: Int): String =
            BigDecimal(point).movePointLeft(4).setScale(2, RoundingMode.DOWN).toPlainString()

        @JvmStatic
        fun start(): LocalServer = LocalServer().apply {
            areas.mapTo(parts) { it(this) }
            http.createContext("/") { exchange ->
                val route = routes[exchange.requestURI.path]
                if (route == null) {
                    val body = envelope(404, "no such endpoint", null).toByteArray()
                    exchange.sendResponseHeaders(404, body.size.toLong())
                    exchange.responseBody.use { it.write(body) }
                } else {
                    route(exchange)
                }
                exchange.close()
            }
            http.executor = executor
            http.start()
        }
    }
}
