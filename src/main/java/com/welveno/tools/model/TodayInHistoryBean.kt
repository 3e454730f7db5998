package com.welveno.tools.model

class TodayInHistoryBean
