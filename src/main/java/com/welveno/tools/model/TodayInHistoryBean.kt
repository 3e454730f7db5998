/*
 * TodayHistoryFragment shows each entry as its year, 年 and title.
 */
package com.welveno.tools.model

data class TodayInHistoryBean(
    var year: String = "",
    var title: String = "",
)
