package com.welveno.base.data.bean

/**
 * Today's levels: [progress] cleared of [total].
 */
data class StormBean(
    var progress: Int = 0,
    var total: Int = 0,
)
