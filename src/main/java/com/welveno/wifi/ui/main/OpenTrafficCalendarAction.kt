/*
 * Runs as a tab's onClose action and calls TrafficCalendarFragment.openPermission only for
 * non-member calendar builds when the tab is at position 1.
 */
package com.welveno.wifi.ui.main

import com.welveno.tools.wifi.ui.fragment.TrafficCalendarFragment
import unnamed.VipManager
import unnamed.isCalendarVariant

internal class OpenTrafficCalendarAction(
    private val position: Int,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        if (isCalendarVariant() && !VipManager.isMember() && position == 1) {
            TrafficCalendarFragment.openPermission(activity)
        }
    }
}
