/*
 * Holds the last balance and streak in memory only. The setters replace them and nothing is saved,
 * so both start from their defaults in a new process.
 */
package com.welveno.base.manager

import com.welveno.base.data.bean.PointInfoBean

/**
 * The user's balance and sign-in streak as last received, shared by the earning screens.
 */
object PointInfoHelper {

    @JvmField
    var pointInfo = PointInfoBean()

    @JvmField
    var continuityDays = 0

    @JvmStatic
    fun getPointInfo(): PointInfoBean = pointInfo

    @JvmStatic
    fun setPointInfo(info: PointInfoBean) {
        pointInfo = info
    }

    @JvmStatic
    fun setContinuityDays(days: Int) {
        continuityDays = days
    }
}
