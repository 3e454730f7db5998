/*
 * Maps a sky code to its Chinese weather text; day and night variants share one text, and so do
 * the three haze levels.
 */
package com.welveno.tools.weather

/**
 * Matching is exact and case-sensitive, so "clear_day" matches nothing and comes back unchanged.
 */
object WeatherStatusUtil {

    /**
     * The weather text for a sky code, e.g. "CLEAR_DAY" gives "晴"; an unknown code is shown as it
     * is.
     */
    @JvmStatic
    fun getStringEntityByDesc(desc: String): String = when (desc) {
        "CLEAR_DAY", "CLEAR_NIGHT" -> "晴"
        "PARTLY_CLOUDY_DAY", "PARTLY_CLOUDY_NIGHT" -> "多云"
        "CLOUDY" -> "阴"
        "LIGHT_HAZE", "MODERATE_HAZE", "HEAVY_HAZE" -> "雾霾"
        "LIGHT_RAIN" -> "小雨"
        "MODERATE_RAIN" -> "中雨"
        "HEAVY_RAIN" -> "大雨"
        "STORM_RAIN" -> "暴雨"
        "FOG" -> "雾"
        "LIGHT_SNOW" -> "小雪"
        "MODERATE_SNOW" -> "中雪"
        "HEAVY_SNOW" -> "大雪"
        "STORM_SNOW" -> "暴雪"
        "DUST" -> "浮尘"
        "SAND" -> "沙尘"
        "WIND" -> "大风"
        else -> desc
    }
}
