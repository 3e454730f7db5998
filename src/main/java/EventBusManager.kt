import org.greenrobot.eventbus.EventBus

/**
 * The event bus as the tools module reaches it: the same bus as unnamed.EventBusManager.
 */
object EventBusManager {
    @JvmStatic
    fun togglePost(): EventBus = unnamed.EventBusManager.getDefault()
}
