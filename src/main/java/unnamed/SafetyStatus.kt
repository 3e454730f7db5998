/*
 * Carries no data, so each status is its constant alone.
 */
package unnamed

/** Where a protection step stands: waiting, running, or done. */
enum class SafetyStatus {
    LOADING, DEFAULT, SUCCESS
}
