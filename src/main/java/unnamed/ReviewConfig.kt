/*
 * Reads the resource flag through the app context on each call, so nothing is cached.
 */
package unnamed

import com.ddx.wifijsq.R
import com.welveno.base.util.Utils

object ReviewConfig {
    /** Whether this build is the one sent to app-store review (the bool resource review_mode). */
    @JvmStatic
    fun isReviewMode(): Boolean = Utils.app.resources.getBoolean(R.bool.review_mode)
}
