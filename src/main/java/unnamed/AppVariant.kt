/*
 * Every check reads the variant name again, unless a value was set, and compares it by exact,
 * case-sensitive equality. The edition helpers are fixed names passed to isVariant.
 */
package unnamed

import com.ddx.wifijsq.R
import com.welveno.base.util.Utils

/**
 * The one variant setting of the app: the string resource app_variant, which names this app's
 * own variant. Every variant check (AppVariant, DeviceState, the top-level isXxxVariant
 * functions) asks [isVariant]. A test may set [current].
 */
object AppVariant {

    /**
     * While no value is set, every read goes back to the resource; assigning null brings that
     * fallback back.
     */
    @JvmStatic
    var current: String? = null
        get() = field ?: Utils.app.getString(R.string.app_variant)

    /** True when this build is the variant [name]. */
    @JvmStatic
    fun isVariant(name: String) = current == name

    fun isWifiEdition() = isVariant("wifiEdition")
    fun isLimeEdition() = isVariant("limeEdition")
    fun isGrassEdition() = isVariant("grassEdition")
    fun isEmeraldEdition() = isVariant("emeraldEdition")
    fun isVioletEdition() = isVariant("violetEdition")
    fun isAzureEdition() = isVariant("azureEdition")
    fun isCobaltEdition() = isVariant("cobaltEdition")
}
