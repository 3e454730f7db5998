package com.welveno.base.data.bean

/**
 * The user's withdrawals, newest first.
 */
data class WithdrawRecord(
    var list: ArrayList<Record> = arrayListOf(),
) {
    /** [money] yuan asked for at [time] (ms); [status] as the server words it. */
    data class Record(
        var money: String = "",
        var time: Long = 0,
        var status: String = "",
    )
}
