/*
 * Counts started activities through lifecycle callbacks registered once per application, to tell
 * when the app returns from the background. A stop that drops the count to zero marks the app as
 * in the background. The next start that lifts the count from zero then sets fromBack, which
 * isFromBack reads once and clears.
 */
package com.welveno.ad

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import unnamed.ContextHolder

/**
 * App-wide ad state: whether the app has just come back from the background. Set up by the first
 * SQAdBridge of the application.
 */
object SQAdManager {
    private var application: Application? = null
    private var startedCount = 0
    private var inBackground = false
    private var fromBack = false

    fun init(activity: Activity) {
        // A repeat call for the same application returns here, so the callbacks are registered
        // only once.
        if (application === activity.application) return
        application = activity.application
        ContextHolder.init(activity)
        // The activity setting this up may already be started, and its start was not seen.
        startedCount = if ((activity as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true) 1 else 0
        inBackground = false
        fromBack = false
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // Example: the count goes from 1 to 0 on stop, which sets inBackground; then from
                // 0 to 1 on the next start, which sets fromBack.
                if (startedCount++ == 0 && inBackground) {
                    inBackground = false
                    fromBack = true
                }
            }

            override fun onActivityStopped(activity: Activity) {
                // The guard keeps the count at zero or above when a stop comes for an activity
                // whose start was not counted.
                if (startedCount > 0 && --startedCount == 0) inBackground = true
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * True once after the app has come back from the background; the call clears it.
     */
    fun isFromBack(): Boolean {
        val back = fromBack
        fromBack = false
        return back
    }
}
