/*
 * Shifts today by a number of days and formats the result with Locale.CHINA, so weekday names stay
 * Chinese whatever the device language.
 */
package com.welveno.tools.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TimeUtil {

    /**
     * The date [day] days from today, e.g. "05/01".
     */
    @JvmStatic
    fun getDelayDay(day: Int): String = format(day, "MM/dd")

    /**
     * The weekday [day] days from today, e.g. "周三".
     */
    @JvmStatic
    fun getDelayWeek(day: Int): String = format(day, "EEE")

    private fun format(day: Int, pattern: String): String {
        val calendar = Calendar.getInstance()
        // Rolls across months and years, e.g. December 30 plus 3 days gives "01/02".
        calendar.add(Calendar.DAY_OF_YEAR, day)
        return SimpleDateFormat(pattern, Locale.CHINA).format(calendar.time)
    }
}
