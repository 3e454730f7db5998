/*
 * Cache key strings.
 */
package com.welveno.base.constants

/**
 * MMKV keys shared by several screens.
 */
object CacheKey {
    /**
     * Changing this value loses data stored under the old key.
     */
    const val lastEnterWifiGuardTime = "last_enter_wifi_guard_time"
}
