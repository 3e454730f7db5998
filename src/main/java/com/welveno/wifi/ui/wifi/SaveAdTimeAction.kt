/*
 * Saves the current time as the last speed-test reward-ad time, under the key SpeedTestFragment
 * reads.
 */
package com.welveno.wifi.ui.wifi

import com.welveno.base.util.MMKVUtil

object SaveAdTimeAction : () -> Unit {
    override fun invoke() {
        MMKVUtil.save("last_speed_test_ad_time", System.currentTimeMillis())
    }
}
