/*
 * A singleton that reports the publishing channel; each call reads AppInfo.channel afresh, so
 * nothing is cached here.
 */
package unnamed

import com.welveno.base.manager.AppInfo

class ChannelConfig private constructor() {

    /** The channel this build was published in, as the server is told at login. */
    fun getRealChannel(): String = AppInfo.channel

    companion object {
        @JvmStatic
        val instance = ChannelConfig()
    }
}
