package unnamed

/** The idiom game's rewards: each round of right answers has an extra reward. */
object IdiomRewardConfig {
    /** Right answers per round. */
    fun cycleSize(): Int = 20
}
