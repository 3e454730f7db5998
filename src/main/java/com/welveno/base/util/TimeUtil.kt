/*
 * Date helpers that hand formatting and the today test to the imported TimeUtils.
 */
package com.welveno.base.util

import com.didichuxing.doraemonkit.util.TimeUtils
import java.util.Date

object TimeUtil {

    /**
     * True when the millisecond time [time] falls on today's date.
     */
    @JvmStatic
    fun isToday(time: Long): Boolean = TimeUtils.isToday(time)

    /**
     * Today as yyyy-MM-dd.
     */
    @JvmStatic
    fun getCurrDayString(): String = date2String(Date(), "yyyy-MM-dd")

    /**
     * getCurrDayString calls this with the pattern yyyy-MM-dd.
     */
    @JvmStatic
    fun date2String(date: Date, pattern: String): String = TimeUtils.date2String(date, pattern)
}
