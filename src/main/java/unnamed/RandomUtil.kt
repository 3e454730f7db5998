/*
 * Uses Kotlin's default generator; nextInt(1, 4) returns 1, 2 or 3.
 */
package unnamed

import kotlin.random.Random

object RandomUtil {
    /** A random number from [from] up to, but not including, [to]. */
    @JvmStatic
    fun nextInt(from: Int, to: Int) = Random.nextInt(from, to)
}
