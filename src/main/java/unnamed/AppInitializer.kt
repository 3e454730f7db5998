/*
 * Hands the base library's application object to DoKit's Utils, so DoKit's helpers work with that
 * context.
 */
package unnamed

import com.welveno.base.util.Utils

/**
 * App-wide set-up, run first when the main screen starts: the DoKit utilities the screens use
 * get the running application.
 */
object AppInitializer {
    @JvmStatic
    fun init() {
        com.didichuxing.doraemonkit.util.Utils.init(Utils.app)
    }
}
