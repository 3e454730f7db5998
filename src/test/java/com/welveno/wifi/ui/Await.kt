/*
 * Polls a condition while draining the main looper, and fails the test if 15 seconds pass without
 * the condition holding.
 */
package com.welveno.wifi.ui

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds (replies of the local server arrive on it), at most 15 s. */
fun awaitMain(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    // Rechecked after the loop, so a timeout ends in an assertion failure instead of a silent
    // return.
    assertTrue(condition())
}
