package com.welveno.base.data.bean

/**
 * The turntable: the points of each of its [prizes], and the draws left today.
 */
data class LuckBean(
    var prizes: List<Int> = emptyList(),
    var times: Int = 0,
)
