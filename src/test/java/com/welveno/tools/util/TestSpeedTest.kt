package com.welveno.tools.util

import android.os.Looper
import com.welveno.base.data.net.HostSetting
import com.welveno.stub.server.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TestSpeedTest {

    @Test
    fun failedTransfersTakeTheFailurePathAndStillEnd() {
        val server = LocalServer.start()
        HostSetting.address = server.url
        server.stop()
        val types = ArrayList<Int>()
        TestSpeed.getInstance().startTestSpeed { bean, type ->
            types.add(type)
            assertTrue(bean.listDownloadingSpeed.isEmpty() && bean.listUploadSpeed.isEmpty())
        }
        val end = System.currentTimeMillis() + 20_000
        while (9 !in types && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        HostSetting.address = null
        assertEquals(listOf(8, 3, 6, 9), types)
    }
}
