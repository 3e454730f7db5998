/*
 * Runs the speed-test screen's measurement against the local server and checks what it shows.
 * runTest clicks start and pumps the main looper in 20 ms steps, sleeping between them so Aria's
 * background transfers progress. It stops when the WifiApp log gains one more run-finished entry
 * or 30 seconds pass, then checks that the start label is back. The tests cover a full run and a
 * repeat on the same binding, a run with the server stopped where both speeds show --/s, and a
 * screen opened with showRewardVideo that unlocks the speed test in DeviceState.
 */
package com.welveno.wifi.ui.wifi

import android.content.Intent
import android.os.Environment
import android.os.Looper
import com.arialyy.aria.core.Aria
import com.welveno.base.data.net.HostSetting
import com.welveno.stub.server.LocalServer
import com.welveno.wifi.databinding.FragmentSpeedTestBinding
import com.welveno.wifi.ui.wifi.activity.SpeedTestActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowStatFs
import unnamed.DeviceState

@RunWith(RobolectricTestRunner::class)
class SpeedTestFragmentTest {
    private val server = LocalServer.start().also { HostSetting.address = it.url }

    @After
    fun tearDown() {
        server.stop()
        HostSetting.address = null
    }

    /**
     * Starts the speed-test screen as MyFragment does, or takes the open one's [binding], taps
     * start and runs the main looper until the fragment has logged the run's end.
     */
    private fun runTest(binding: FragmentSpeedTestBinding = Robolectric.buildActivity(SpeedTestActivity::class.java).setup().get()
        .supportFragmentManager.fragments.filterIsInstance<SpeedTestFragment>().single().mDataBinding): FragmentSpeedTestBinding {
        // Counts finished runs in the log rather than reading views, so a run is recognised even
        // when it shows no speed.
        val runs = { ShadowLog.getLogsForTag("WifiApp").count { it.msg.startsWith("网络测速完成") } }
        // Counting from the current total lets a second call on the same binding wait for its own
        // entry, not the earlier run's.
        val before = runs()
        binding.tvTest.performClick()
        // The deadline ends the loop when a run never logs, so the label assertion fails instead
        // of the test hanging.
        val end = System.currentTimeMillis() + 30_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The real sleep gives the transfer threads wall-clock time; idling alone only
            // advances the looper's clock.
            Thread.sleep(20)
        } while (runs() == before && System.currentTimeMillis() < end)
        assertEquals("开始测速", binding.tvStartTest.text)
        return binding
    }

    @Test
    fun speedTestAfterTwoRewardVideosMeasuresLatencyDownloadAndUpload() {
        assertFalse(DeviceState.isSpeedTestUnlocked())
        // A link slower than the loopback and frequent reports, so Aria reports each task running.
        val app = RuntimeEnvironment.getApplication()
        // Gives the cache folder 100,000 total, free and available blocks in StatFs.
        ShadowStatFs.registerStats(app.cacheDir, 100_000, 100_000, 100_000)
        Aria.get(app).apply {
            downloadConfig.setMaxSpeed(8192).setUpdateInterval(200)
            uploadConfig.setMaxSpeed(4096).setUpdateInterval(200)
        }
        val binding = runTest()
        // The fragment's Aria handlers log each running task's speed.
        val reports = ShadowLog.getLogsForTag("devlog").map { it.msg }
        // Needs at least four speed reports, each a number with an optional lowercase k, m or g
        // before b/s, for example 12.5kb/s. The list itself is the failure message.
        assertTrue(reports.toString(), reports.size >= 4 && reports.all { it.matches(Regex("[\\d.]+[kmg]?b/s")) })
        // A second run on the same screen measures its own download and upload too.
        for (again in listOf(false, true)) {
            if (again) runTest(binding)
            // Latency must be whole milliseconds, for example 12ms; the speeds must be a number
            // with an optional uppercase unit ending in B, for example 3.2KB.
            assertTrue(binding.tvLatency.text.matches(Regex("\\d+ms")))
            assertTrue(binding.tvDownloadSpeed.text.matches(Regex("[\\d.]+[KMG]?B")))
            assertTrue(binding.tvUploadSpeed.text.toString(), binding.tvUploadSpeed.text.matches(Regex("[\\d.]+[KMG]?B")))
        }
        // The second video stamps the day, which unlocks the speed test elsewhere.
        assertTrue(DeviceState.isSpeedTestUnlocked())
    }

    @Test
    fun failedTransfersStillEndTheRunWithoutSpeeds() {
        // With the server stopped every transfer fails, yet runTest still expects the run-finished
        // log and the restored label.
        server.stop()
        // Aria logs failures under the app's external folder, or else under "null" here.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val binding = runTest()
        assertEquals("--/s", binding.tvDownloadSpeed.text)
        assertEquals("--/s", binding.tvUploadSpeed.text)
    }

    @Test
    fun openedForTheDailyVideoItShowsOneAndStampsTheDay() {
        val intent = Intent().putExtra("showRewardVideo", true)
        val activity = Robolectric.buildActivity(SpeedTestActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // One idle after setup is enough for the day to be stamped; no start click is needed to
        // unlock.
        assertTrue(DeviceState.isSpeedTestUnlocked())
        val binding = activity.supportFragmentManager.fragments.filterIsInstance<SpeedTestFragment>().single().mDataBinding
        assertEquals("开始测速", binding.tvStartTest.text)
    }
}
