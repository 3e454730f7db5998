package com.welveno.base.data.bean

/**
 * One idiom puzzle: [question] is the idiom with "_" for each hidden character, [options] the
 * characters to fill them from. The answer is the whole idiom.
 */
data class IdiomGuessDetail(
    var id: Int = 0,
    var question: String = "",
    var options: List<String> = emptyList(),
)
