/*
 * Only empties ActivityRouter's shared resolved collection; nothing else is reset.
 */
package unnamed

/**
 * Clears what [ActivityRouter] resolved, when the main screen goes.
 */
object RouterCleaner {
    @JvmStatic
    fun clean() {
        ActivityRouter.resolved.clear()
    }
}
