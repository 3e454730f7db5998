/*
 * Stand-in for a carrier's one-key sign-in SDK, which can't be had here: the token it answers with
 * is the SIM's own 11-digit number, as the local server reads it, or null when the phone doesn't
 * tell the number (no SIM number, or no phone-state permission).
 */
package com.welveno.stub.signin

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager

object OneKeyAuth {
    /** Asks the carrier for this phone's sign-in token; [onToken] gets it on the main thread. */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getToken(context: Context, onToken: (String?) -> Unit) {
        val number = try {
            context.getSystemService(TelephonyManager::class.java)?.line1Number
        } catch (e: SecurityException) {
            null
        }
        val token = number?.filter { it.isDigit() }?.takeLast(11)?.takeIf { it.length == 11 }
        Handler(Looper.getMainLooper()).post { onToken(token) }
    }
}
