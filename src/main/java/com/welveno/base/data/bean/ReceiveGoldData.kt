package com.welveno.base.data.bean

/**
 * A reward just paid: [receivePoint] is what it added, [point] and [money] the new totals.
 * [doublePointSecret] claims the same reward once more through receiveDoublePoint; it is empty
 * when the reward can't be doubled.
 */
data class ReceiveGoldData(
    var point: Int = 0,
    var money: String = "",
    var receivePoint: Int = 0,
    var doublePointSecret: String = "",
    var accountType: Int = 0,
)
