package com.welveno.base.data.bean

/**
 * One place in the ranking: who, and the points that put them there.
 */
data class ChartsShowData(
    var name: String = "",
    var score: Int = 0,
)
