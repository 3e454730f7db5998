package com.welveno.tools.util

import android.os.Looper
import com.welveno.base.data.net.HostSetting
import com.welveno.stub.server.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TestSpeedTest {
    private val server = LocalServer.start()

    @After
    fun tearDown() {
        TestSpeed.getInstance().stopTestSpeed()
        HostSetting.address = null
        server.stop()
    }

    /** Runs a test and returns the types reported, in order, until 9. */
    private fun run(): List<Int> {
        val types = ArrayList<Int>()
        TestSpeed.getInstance().startTestSpeed { bean, type ->
            types.add(type)
            if (type == 1) assertTrue(bean.listDownloadingSpeed.last() > 0)
            if (type == 4) assertTrue(bean.listUploadSpeed.last() > 0)
        }
        val end = System.currentTimeMillis() + 20_000
        while (9 !in types && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return types
    }

    @Test
    fun reportsLatencyThenTransfersThenEnd() {
        HostSetting.address = server.url
        val types = run()
        println(types)
        assertEquals(8, types.first())
        assertTrue(types.containsAll(listOf(1, 2, 4, 5)))
        assertEquals(9, types.last())
    }

    @Test
    fun failedTransfersTakeTheFailurePath() {
        HostSetting.address = server.url
        server.stop()
        val types = run()
        assertEquals(listOf(8, 3, 6, 9), types)
    }
}
