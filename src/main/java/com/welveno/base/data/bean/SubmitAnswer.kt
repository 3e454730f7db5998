package com.welveno.base.data.bean

/**
 * 1 when the answer is right; a right answer also pays [receivePoint], with the new totals
 * [point] and [money], and [doublePointSecret] to double it.
 */
data class SubmitAnswer(
    var success: Int = 0,
    var point: Int = 0,
    var money: String = "",
    var receivePoint: Int = 0,
    var doublePointSecret: String = "",
)
