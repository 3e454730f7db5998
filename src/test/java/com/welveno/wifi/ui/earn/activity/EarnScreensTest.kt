package com.welveno.wifi.ui.earn.activity

import android.app.Activity
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import com.ddx.wifijsq.R
import com.welveno.base.data.net.HostSetting
import com.welveno.stub.server.LocalServer
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EarnScreensTest {
    private val server = LocalServer.start().also { HostSetting.address = it.url }

    @After
    fun tearDown() {
        server.stop()
        HostSetting.address = null
    }

    /** Idles the main looper until [done] holds, while the calls run on their threads. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun welfareListsTheServersDraws() {
        val activity = Robolectric.buildActivity(WelfareActivity::class.java).setup().get()
        val list = activity.findViewById<LinearLayout>(R.id.ll_lottery)
        until { list.childCount == 1 }
        val today = LocalDate.now()
        assertTrue((list.getChildAt(0) as TextView).text.startsWith("${today.monthValue}月${today.dayOfMonth}日福利抽奖\n奖品：10000金币"))
    }

    @Test
    fun withdrawIsRefusedWithoutPointsAndTakesThemWhenThereAre() {
        val activity = Robolectric.buildActivity(WithDrawActivity::class.java).setup().get()
        until { activity.text(R.id.tv_balance) == "我的金币：0 ≈ 0.00元" }
        activity.findViewById<TextView>(R.id.tv_withdraw).performClick()
        until { ShadowToast.getTextOfLatestToast() == "金币不足" }

        server.award(server.guest, 5000)
        activity.findViewById<TextView>(R.id.tv_withdraw).performClick()
        until { activity.text(R.id.tv_balance) == "我的金币：2000 ≈ 0.20元" }
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast())
        until { activity.text(R.id.tv_record).endsWith("0.3元  审核中") }
    }
}
