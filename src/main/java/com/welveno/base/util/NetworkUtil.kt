/*
 * Answers connectivity questions from the active NetworkInfo, fetched fresh on each call. With no
 * active network every check answers false.
 */
package com.welveno.base.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * The state of the active network.
 */
object NetworkUtil {

    private fun activeNetwork(): NetworkInfo? =
        (Utils.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

    /**
     * A null active network gives null, which the == true comparison turns into false.
     */
    @JvmStatic
    fun isConnected(): Boolean = activeNetwork()?.isConnected == true

    /**
     * True when the active, connected network is Wi-Fi.
     */
    @JvmStatic
    fun isWifiData(): Boolean = activeNetwork()?.let { it.isConnected && it.type == ConnectivityManager.TYPE_WIFI } == true

    /**
     * Like isWifiData, but for a connected cellular network.
     */
    @JvmStatic
    fun isMobileData(): Boolean = activeNetwork()?.let { it.isConnected && it.type == ConnectivityManager.TYPE_MOBILE } == true
}
