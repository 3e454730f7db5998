/*
 * Converts dp to pixels through the imported SizeUtils helper.
 */
package com.welveno.base.util

import com.didichuxing.doraemonkit.util.SizeUtils

object SizeUtil {
    @JvmStatic
    fun dp2px(dp: Float): Int = SizeUtils.dp2px(dp)
}
