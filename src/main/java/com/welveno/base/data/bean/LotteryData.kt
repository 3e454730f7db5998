package com.welveno.base.data.bean

/**
 * The draws still open.
 */
data class LotteryData(
    var list: ArrayList<Lottery> = arrayListOf(),
) {
    /** A draw for [point] points that closes at [endTime] (ms). */
    data class Lottery(
        var id: Int = 0,
        var title: String = "",
        var point: Int = 0,
        var endTime: Long = 0,
    )
}
