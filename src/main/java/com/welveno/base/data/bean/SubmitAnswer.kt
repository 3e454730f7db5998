package com.welveno.base.data.bean

/**
 * 1 when the answer is right.
 */
data class SubmitAnswer(
    var success: Int = 0,
)
