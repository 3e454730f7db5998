/*
 * Records the partner SDK start as one info log, tagged ChannelSdk, that carries the given
 * application's package name.
 */
package unnamed

import android.app.Application
import com.welveno.base.util.LogUtil

/**
 * Start of channel 003's partner SDK once the user agreed. That SDK is not part of this build, so
 * only the start is logged.
 */
object ChannelSdk {
    @JvmStatic
    fun init(app: Application) {
        LogUtil.i("ChannelSdk", "channel SDK started for " + app.packageName)
    }
}
