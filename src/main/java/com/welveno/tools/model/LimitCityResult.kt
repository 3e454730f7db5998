package com.welveno.tools.model

/**
 * The cities that restrict cars by plate number.
 */
data class LimitCityResult(
    var list: List<String> = emptyList(),
)
