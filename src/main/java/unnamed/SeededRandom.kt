/*
 * The same seed always gives the same java.util.Random sequence.
 */
package unnamed

import java.util.Random

object SeededRandom {
    @JvmStatic
    fun create(seed: Long) = Random(seed)
}
