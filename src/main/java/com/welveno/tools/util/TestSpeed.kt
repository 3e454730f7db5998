package com.welveno.tools.util

import android.os.Handler
import android.os.Looper
import com.welveno.base.data.net.HostSetting
import com.welveno.tools.model.TestSpeedBean
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * The network speed test: the latency to the speed-test host, then a download from it and an
 * upload to it, each measured from the bytes really moved. Every step reaches the callback on the
 * main thread as (what was measured so far, type):
 * 8 latency, 7 latency failed; 1 a download sample, 2 download done, 3 download failed;
 * 4 an upload sample, 5 upload done, 6 upload failed; 9 the test is over.
 */
class TestSpeed private constructor() {
    private val client = OkHttpClient.Builder().addInterceptor(HostSetting.interceptor).build()
    private val handler = Handler(Looper.getMainLooper())
    private var job: Job? = null

    /** The run the callback belongs to; a stopped run reports nothing more. */
    private var current: Any? = null

    /**
     * Starts a test, stopping the one that runs.
     */
    fun startTestSpeed(callback: (TestSpeedBean, Int) -> Unit) {
        stopTestSpeed()
        val run = Any()
        current = run
        val bean = TestSpeedBean()
        val report = { type: Int, change: TestSpeedBean.() -> Unit ->
            handler.post {
                if (current === run) {
                    bean.change()
                    callback(bean, type)
                }
            }
        }
        job = CoroutineScope(Dispatchers.IO).launch {
            val delay = WifiUtils.probe(HOST)
            if (delay == null) report(7) {} else report(8) { netDelay = delay }
            try {
                val request = Request.Builder().url("https://$HOST/download_test").build()
                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    val input = response.body!!.byteStream()
                    measure({ input.read(it) }) { speed -> report(1) { listDownloadingSpeed.add(speed) } }
                }
                report(2) {}
            } catch (e: IOException) {
                report(3) {}
            }
            ensureActive()
            try {
                val body = object : RequestBody() {
                    override fun contentType() = "application/octet-stream".toMediaType()

                    override fun writeTo(sink: BufferedSink) {
                        var left = UPLOAD_SIZE
                        measure({ buffer ->
                            if (left == 0) -1 else minOf(left, buffer.size).also {
                                sink.write(buffer, 0, it)
                                left -= it
                            }
                        }) { speed -> report(4) { listUploadSpeed.add(speed) } }
                    }
                }
                val request = Request.Builder().url("https://$HOST/upload_test").post(body).build()
                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                }
                report(5) {}
            } catch (e: IOException) {
                report(6) {}
            }
            ensureActive()
            report(9) {}
        }
    }

    fun stopTestSpeed() {
        current = null
        job?.cancel()
        job = null
    }

    /**
     * Moves bytes with [step] (how many it moved, -1 at the end) until the end or MAX_TIME, and
     * hands the speed in bytes a second to [sample] every SAMPLE_TIME and once at the end.
     */
    private fun CoroutineScope.measure(step: (ByteArray) -> Int, sample: (Long) -> Unit) {
        val buffer = ByteArray(64 * 1024)
        val start = System.nanoTime()
        var mark = start
        var bytes = 0L
        while (isActive) {
            val n = step(buffer)
            if (n < 0) break
            bytes += n
            val now = System.nanoTime()
            if (now - mark >= SAMPLE_TIME || now - start >= MAX_TIME) {
                sample(bytes * 1_000_000_000 / (now - mark))
                mark = now
                bytes = 0
                if (now - start >= MAX_TIME) return
            }
        }
        val now = System.nanoTime()
        if (bytes > 0 || mark == start) sample(bytes * 1_000_000_000 / maxOf(now - mark, 1))
    }

    companion object {
        private const val HOST = "resource.speedtest.example"
        private const val UPLOAD_SIZE = 4 * 1024 * 1024
        private const val SAMPLE_TIME = 200_000_000L
        private const val MAX_TIME = 8_000_000_000L
        private val instance = TestSpeed()

        @JvmStatic
        fun getInstance(): TestSpeed = instance
    }
}
