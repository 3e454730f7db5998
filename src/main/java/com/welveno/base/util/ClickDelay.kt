/*
 * Debounces clicks by keeping the last accepted tap time in the listener's closure.
 */
package com.welveno.base.util

import android.os.SystemClock
import android.view.View

/**
 * Sets a click listener that runs [action] at most once per [delay] ms; taps in between are
 * dropped.
 */
fun View.clickDelay(delay: Long = 500, action: () -> Unit) {
    // Starting at -delay lets the first tap through: at now 0, 0 - (-500) = 500, which passes the
    // check.
    var lastClick = -delay
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= delay) {
            lastClick = now
            action()
        }
    }
}

@JvmName("clickDelayOf")
fun clickDelay(view: View, delay: Long = 500, action: () -> Unit) = view.clickDelay(delay, action)
