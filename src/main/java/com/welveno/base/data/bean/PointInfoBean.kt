package com.welveno.base.data.bean

/**
 * The user's balance: points, and the money they are worth as the server formats it.
 */
data class PointInfoBean(
    var point: Int = 0,
    var money: String = "",
)
