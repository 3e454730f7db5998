/*
 * Persists the login reply as JSON and parses it again on each read. The token and bind flags
 * therefore always reflect the last setLoginInfo or logout.
 */
package com.welveno.base.manager

import com.google.gson.Gson
import com.welveno.base.data.bean.LoginInfoBean
import com.welveno.base.util.MMKVUtil

/**
 * The signed-in user, as the server sent it at login, kept as JSON in MMKV under "login_info".
 */
object LoginManager {

    private const val KEY = "login_info"
    private val gson = Gson()

    @JvmStatic
    fun setLoginInfo(info: LoginInfoBean) {
        // Overwrites any previous user; the next getUserInfo parses this JSON anew.
        MMKVUtil.save(KEY, gson.toJson(info))
    }

    /** The signed-in user, or null when no one is signed in. */
    @JvmStatic
    fun getUserInfo(): LoginInfoBean? =
        (MMKVUtil.get(KEY) as String).takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, LoginInfoBean::class.java) }

    /** The signed-in user's token, or "" when no one is signed in. */
    @JvmStatic
    fun getToken(): String = getUserInfo()?.token ?: ""

    @JvmStatic
    fun isBindMobile(): Boolean = getUserInfo()?.bindMobile == 1

    @JvmStatic
    fun isBindWeChat(): Boolean = getUserInfo()?.bindWechat == 1

    @JvmStatic
    fun logout() {
        // After removal, getUserInfo sees the empty default and returns null, so getToken gives an
        // empty string.
        MMKVUtil.delete(KEY)
    }
}
