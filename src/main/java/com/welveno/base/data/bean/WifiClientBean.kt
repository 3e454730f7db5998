package com.welveno.base.data.bean

/**
 * A device on the current Wi-Fi.
 */
data class WifiClientBean(
    var ip: String = "",
    var mac: String = "",
)
