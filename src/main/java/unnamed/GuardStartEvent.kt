package unnamed

import com.welveno.base.data.bean.WifiGuardBean

/** Wi-Fi guard was switched on for the network in [bean]. */
class GuardStartEvent(val bean: WifiGuardBean)
