package com.welveno.base.data.bean

/**
 * The user's right answers so far and the rounds whose extra reward is already received.
 */
data class IdiomExtraRewardBean(
    var count: Int = 0,
    var receivedNumbers: List<Int> = emptyList(),
)
