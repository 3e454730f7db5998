/*
 * Both checks read the stored user on each call. No signed-in user, or a flag other than 1, gives
 * false.
 */
package unnamed

import com.welveno.base.manager.LoginManager

/**
 * VIP and membership of the signed-in user, as the server sent them at login. Nothing else
 * grants them.
 */
object VipManager {
    @JvmStatic
    fun isVip(): Boolean = LoginManager.getUserInfo()?.vip == 1

    @JvmStatic
    fun isMember(): Boolean = LoginManager.getUserInfo()?.member == 1
}
