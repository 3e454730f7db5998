/*
 * When invoked, reruns WifiHelper.checkCanUse for the activity and passes that result to the
 * stored callback.
 */
package com.welveno.wifi.ui.main

import com.welveno.wifi.util.WifiHelper

internal class RemoveObstaclesCallback(
    private val callback: (isCanUse: Boolean) -> Unit,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        callback.invoke(WifiHelper.checkCanUse(activity))
    }
}
