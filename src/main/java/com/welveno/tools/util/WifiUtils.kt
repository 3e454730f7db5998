/*
 * Runs probe a fixed number of times on a background coroutine, averages the times of the probes
 * that answered, and posts one summary to the main thread. Each call builds its own scope tied to
 * no lifecycle, so only the returned Job can stop it.
 */
package com.welveno.tools.util

import com.welveno.base.data.net.HostSetting
import com.welveno.tools.model.PingResult
import java.io.IOException
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object WifiUtils {
    private const val PING_COUNT = 4
    private const val PING_TIMEOUT = 1000

    /**
     * Pings [host] PING_COUNT times on the IO dispatcher and hands the result to [onResult] on the
     * main thread. Cancelling the job stops the run, and nothing is handed on.
     */
    fun pingHost(host: String, onResult: (PingResult) -> Unit): Job =
        CoroutineScope(Dispatchers.IO).launch {
            val delays = ArrayList<Long>()
            repeat(PING_COUNT) {
                ensureActive()
                // A probe may block for up to PING_TIMEOUT, so a cancel takes hold at the start of
                // the next round.
                probe(host)?.let { delays.add(it) }
            }
            // Answers of 20, 30 and 40 ms average to 30; no answers give -1.
            val avg = if (delays.isEmpty()) -1 else delays.average().toLong()
            val result = PingResult(host, PING_COUNT, delays.size, avg)
            withContext(Dispatchers.Main) {
                onResult(result)
            }
        }

    /**
     * The round trip to [host] in ms, reached through the host setting, or null when it does
     * not answer within PING_TIMEOUT. Runs on the calling thread.
     */
    fun probe(host: String): Long? {
        val start = System.nanoTime()
        val reached = try {
            // The timer starts before the name lookup, so lookup time counts in the delay; an
            // unknown host throws an IOException and yields null.
            InetAddress.getByName(HostSetting.host(host)).isReachable(PING_TIMEOUT)
        } catch (e: IOException) {
            false
        }
        return if (reached) (System.nanoTime() - start) / 1_000_000 else null
    }
}
