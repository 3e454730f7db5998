package com.welveno.wifi.bean

import unnamed.SafetyStatus

/** One step of the network protection screen. */
class SafetyProtectionBean(var status: SafetyStatus, val title: String, val desc: String)
