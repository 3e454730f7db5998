package com.welveno.tools.model

/**
 * The plate tail numbers [city] restricts on [date] (yyyy-MM-dd); empty when it restricts none.
 */
data class TrafficRestrictionResult(
    var city: String = "",
    var date: String = "",
    var numbers: List<String> = emptyList(),
)
