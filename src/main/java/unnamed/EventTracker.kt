/*
 * Every call adds one to that event's counter; trackEvent and onEvent just call track.
 */
package unnamed

import android.content.Context
import com.welveno.base.util.Utils

/**
 * Counts the app's events on the device: each event's count is kept in the preferences
 * "event_tracker". There is no analytics server.
 */
object EventTracker {

    @JvmStatic
    fun track(context: Context?, event: String) {
        // A null context falls back to the base library's application object.
        val prefs = (context ?: Utils.app).getSharedPreferences("event_tracker", Context.MODE_PRIVATE)
        // apply saves in the background; a stored 4 becomes 5, and an event not seen before goes
        // from the default 0 to 1.
        prefs.edit().putInt(event, prefs.getInt(event, 0) + 1).apply()
    }

    @JvmStatic
    fun trackEvent(context: Context?, event: String) = track(context, event)

    @JvmStatic
    fun onEvent(context: Context?, event: String) = track(context, event)

    /** The event of declining the agreement. */
    @JvmStatic
    fun agreementEvent() = "agreement_disagree"
}
