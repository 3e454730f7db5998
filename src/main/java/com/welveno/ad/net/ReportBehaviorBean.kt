package com.welveno.ad.net

/**
 * The reply of launchApp; no field of it is read.
 */
class ReportBehaviorBean
