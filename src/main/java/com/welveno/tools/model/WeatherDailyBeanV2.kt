/*
 * The outer class is empty. Its nested day item keeps morningSkyconNum read-only and select
 * mutable, and both are read through getters.
 */
package com.welveno.tools.model

class WeatherDailyBeanV2 {
    /**
     * One day of the forecast. [select] marks the day picked in the date tabs.
     */
    class ItemWeatherDailyBeanV2(
        var select: Boolean = false,
        private val morningSkyconNum: String = "",
    ) {
        fun isSelect(): Boolean = select

        fun getMorningSkyconNum(): String = morningSkyconNum
    }
}
