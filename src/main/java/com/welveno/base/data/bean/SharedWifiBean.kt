package com.welveno.base.data.bean

/**
 * A network someone shared nearby, with its password.
 */
data class SharedWifiBean(
    var mac: String = "",
    var name: String = "",
    var pwd: String = "",
)
