/*
 * Static hooks for Java callers: the agreement title suffix comes from the channel, and ad closing
 * from VIP status.
 */
package unnamed

import com.welveno.base.manager.AppInfo

object AppConfig {

    /** The suffix of the agreement title: this build's channel. */
    @JvmStatic
    fun getTitleSuffix(): String = AppInfo.getChannel()

    /** Ads are closed for VIP users. */
    @JvmStatic
    fun isAdClosed(): Boolean = VipManager.isVip()
}
