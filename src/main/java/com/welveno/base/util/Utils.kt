/*
 * Reaches the Application without a stored context by asking the framework's ActivityThread
 * through reflection. It also checks whether this process is in the foreground.
 */
package com.welveno.base.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process

object Utils {

    /**
     * The running application, as the system's ActivityThread holds it. It is looked up on each
     * call, so it never outlives the process's application.
     */
    @get:JvmName("application")
    val app: Application
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

    /**
     * A second name for app that Java code can call.
     */
    @JvmStatic
    fun getApp(): Application = app

    /**
     * True while this process runs in the foreground.
     */
    @JvmStatic
    fun isAppForeground(): Boolean {
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only this process's entry counts, and a null process list answers false.
        return am.runningAppProcesses?.any {
            it.pid == Process.myPid() && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } ?: false
    }
}
