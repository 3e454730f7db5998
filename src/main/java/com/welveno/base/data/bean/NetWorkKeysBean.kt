package com.welveno.base.data.bean

import java.io.Serializable

/**
 * A group of network articles.
 */
data class NetWorkKeysBean(
    var id: String = "",
    var name: String = "",
) : Serializable
