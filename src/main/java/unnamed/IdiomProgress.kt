/*
 * Count and answer change only in memory; save writes both to MMKV, so changes are lost unless
 * save follows them.
 */
package unnamed

import com.welveno.base.util.MMKVUtil

/**
 * The idiom game's progress on this device: the right answers so far and the characters picked
 * for the current puzzle, kept in MMKV by [save].
 */
object IdiomProgress {
    private var count = MMKVUtil.get("idiom_count", 0) as Int

    /** The characters picked so far, in the order they fill the puzzle's blanks. */
    var answer = MMKVUtil.get("idiom_answer") as String

    fun count(): Int = count

    /** The puzzle to play: the one after the last answered right. */
    fun currentNumber(): Int = count + 1

    /**
     * Example: with count 4 the current puzzle is 5; after increment it is 6.
     */
    fun increment() {
        count++
    }

    fun clearAnswer() {
        answer = ""
    }

    fun save() {
        MMKVUtil.save("idiom_count", count)
        MMKVUtil.save("idiom_answer", answer)
    }
}
