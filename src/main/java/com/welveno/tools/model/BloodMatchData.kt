package com.welveno.tools.model

/**
 * The blood types a couple's children can and cannot have.
 */
data class BloodMatchData(
    var male: String = "",
    var female: String = "",
    var children: List<String> = emptyList(),
    var impossible: List<String> = emptyList(),
)
