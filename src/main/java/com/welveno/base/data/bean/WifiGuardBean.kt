package com.welveno.base.data.bean

/**
 * The network the guard protects, saved as JSON when it is switched on at [createTime] (ms).
 */
data class WifiGuardBean(
    var SSID: String = "",
    var status: Int = 0,
    var createTime: Long = 0,
)
