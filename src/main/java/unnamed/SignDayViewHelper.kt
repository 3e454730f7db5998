/*
 * Sets each tile's selected and activated flags from three things: whether today is signed, the
 * length of the streak, and whether the doubled reward was taken.
 */
package unnamed

import android.view.View
import com.welveno.base.data.bean.TaskCenterData

/**
 * The task centre's seven sign-in tiles: the days signed in a row are selected, and today's
 * tile is activated while it still offers something, the sign-in or the doubled reward.
 */
object SignDayViewHelper {
    fun bindSignDays(views: List<View>, data: TaskCenterData) {
        val signed = data.signed == 1
        // Unsigned, the streak is capped at size - 1 so one tile stays free for today: seven tiles
        // with continuityDays 10 give tiles 0-5 selected and tile 6 activated.
        val days = minOf(data.continuityDays, if (signed) views.size else views.size - 1)
        // Signed, today is the last tile of the streak: continuityDays 3 selects tiles 0-2 and
        // activates tile 2 until the double is taken. A signed streak of 0 activates no tile.
        val today = if (signed) days - 1 else days
        views.forEachIndexed { index, view ->
            view.isSelected = index < days
            view.isActivated = index == today && (!signed || data.doubleSigned != 1)
        }
    }
}
