package com.welveno.tools.model

/**
 * One ping run: [received] of [sent] probes came back, in [avgDelay] ms on average (-1 when none
 * did).
 */
data class PingResult(
    val host: String,
    val sent: Int,
    val received: Int,
    val avgDelay: Long,
) {
    /** The share of probes lost, in percent. */
    val lossRate: Float get() = (sent - received) * 100f / sent
}
