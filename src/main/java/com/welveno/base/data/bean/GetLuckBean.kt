package com.welveno.base.data.bean

/**
 * One draw: the prize at [index] paid [receivePoint]; [point] and [money] are the new totals,
 * [times] the draws left today.
 */
data class GetLuckBean(
    var index: Int = 0,
    var receivePoint: Int = 0,
    var point: Int = 0,
    var money: String = "",
    var times: Int = 0,
)
