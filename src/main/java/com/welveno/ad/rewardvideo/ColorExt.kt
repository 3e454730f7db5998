package com.welveno.ad.rewardvideo

import android.graphics.Color

/**
 * Parses a colour string such as "#006CEC".
 */
fun String.toColor(): Int = Color.parseColor(this)
