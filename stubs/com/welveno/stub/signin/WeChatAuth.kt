/*
 * Stand-in for the WeChat SDK's sign-in, which can't be had here: authorizing answers at once with
 * an authorization code, and the code names the WeChat account (this device's), as the local
 * server reads it.
 */
package com.welveno.stub.signin

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings

object WeChatAuth {
    /** Signs in with WeChat; [onCode] gets the authorization code on the main thread. */
    fun authorize(context: Context, onCode: (String) -> Unit) {
        val account = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "device"
        // The callback always gets a code, unlike WeChat's own sign-in, where the user may deny or
        // cancel it.
        Handler(Looper.getMainLooper()).post { onCode("wx_$account") }
    }
}
