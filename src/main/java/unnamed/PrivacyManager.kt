/*
 * Reads MMKV on every access instead of keeping a copy, so an acceptance saved later shows at
 * once. A key that was never saved reads as false.
 */
package unnamed

import com.welveno.base.util.MMKVUtil

/**
 * Whether the user accepted the privacy agreement; the agreement dialog saves that under
 * "is_accept_agreement".
 */
class PrivacyManager private constructor() {

    val isAccepted: Boolean
        get() = MMKVUtil.get("is_accept_agreement", false) as Boolean

    companion object {
        private val instance = PrivacyManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
