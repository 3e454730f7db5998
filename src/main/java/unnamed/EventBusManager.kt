/*
 * Both getters return EventBus.getDefault(), so registrations and posts through either one meet
 * the same subscribers.
 */
package unnamed

import org.greenrobot.eventbus.EventBus

/**
 * The app's one event bus, EventBus's default instance, under both names the code uses.
 */
object EventBusManager {
    @JvmStatic
    fun getDefault(): EventBus = EventBus.getDefault()

    @JvmStatic
    fun getInstance(): EventBus = getDefault()
}
