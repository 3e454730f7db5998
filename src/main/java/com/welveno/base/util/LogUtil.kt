/*
 * Forwards to android.util.Log. d and i take the caller's tag, while e always uses WifiApp.
 */
package com.welveno.base.util

import android.util.Log

object LogUtil {
    private const val TAG = "WifiApp"

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
