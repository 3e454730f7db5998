/*
 * Feature switches answered by exact match against the build's variant name.
 */
package unnamed

object FeatureConfig {
    /** Variants without the QR scanner hide its entry on the "my" page. */
    @JvmStatic
    fun isCaptureHidden(): Boolean = AppVariant.isVariant("captureHidden")
}
