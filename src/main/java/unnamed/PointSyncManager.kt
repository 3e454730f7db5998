/*
 * Writes a new balance into the stored user and saves that user back. With no signed-in user,
 * nothing is stored.
 */
package unnamed

import com.welveno.base.manager.LoginManager

/**
 * Carries the balance the task centre received to the signed-in user's record, which the home
 * page reads.
 */
object PointSyncManager {
    @JvmStatic
    fun getInstance() = this

    fun setPoint(point: Int) {
        val user = LoginManager.getUserInfo() ?: return
        user.point = point
        LoginManager.setLoginInfo(user)
    }
}
