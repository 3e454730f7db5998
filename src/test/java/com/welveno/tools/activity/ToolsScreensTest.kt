/*
 * Drives the tools module's activities under Robolectric against a local server. It covers the
 * blood-type matcher and its result screen, the classroom entries, the IP and number lookup, ping
 * and its history database, and the speed test. Each test builds the next screen from the intent
 * the previous screen recorded, and waits with awaitMain for text that depends on the network.
 * setUp points HostSetting at the server before any screen is built, and tearDown clears it.
 */
package com.welveno.tools.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.isVisible
import com.welveno.base.data.net.HostSetting
import com.welveno.stub.server.LocalServer
import com.welveno.tools.R
import com.welveno.wifi.ui.other.activity.WebViewActivity
import java.time.Duration
import com.welveno.wifi.ui.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppDatabase
import unnamed.HistoryPingUtils
import unnamed.HistoryRecord

@RunWith(RobolectricTestRunner::class)
class ToolsScreensTest {
    /**
     * lateinit because the server is started in setUp, not at construction.
     */
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = LocalServer.start()
        HostSetting.address = server.url
    }

    @After
    fun tearDown() {
        HostSetting.address = null
        server.stop()
    }


    /**
     * Reads a TextView by id as a String, so assertions compare plain text.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun bloodMatchShowsOneTypePerSideResetsAndQueriesTheServer() {
        val activity = Robolectric.buildActivity(BloodMatchActivity::class.java).setup().get()
        // Each side's type views in A, B, AB, O order; shown keeps only those that are visible.
        val female = listOf(R.id.must_type_a_any, R.id.must_type_b_any, R.id.must_type_ab_any, R.id.must_type_o_any)
        val male = listOf(R.id.must_male_type_a_any, R.id.must_male_type_b_any, R.id.must_male_type_ab_any, R.id.must_male_type_o_any)
        val shown = { ids: List<Int> -> ids.filter { activity.findViewById<View>(it).isVisible } }
        activity.findViewById<View>(R.id.must_female_b_any).performClick()
        activity.findViewById<View>(R.id.must_male_o_any).performClick()
        // Picking B for the female side and O for the male side leaves exactly one type view
        // visible on each side.
        assertEquals(listOf(R.id.must_type_b_any), shown(female))
        assertEquals(listOf(R.id.must_male_type_o_any), shown(male))

        activity.findViewById<View>(R.id.must_blood_query_any).performClick()
        val query = shadowOf(activity).nextStartedActivity
        // The result screen is built from the recorded intent, so it receives what the query put
        // into it.
        val result = Robolectric.buildActivity(BloodMatchResultActivity::class.java, query).setup().get()
        // The result text arrives asynchronously. For male O and female B it lists B and O as
        // possible types for the children.
        awaitMain { result.text(R.id.tv_blood_result).contains("子女可能的血型：B、O") }
        assertTrue(result.text(R.id.tv_blood_result).contains("男方O型 + 女方B型"))

        activity.findViewById<View>(R.id.must_reset_any).performClick()
        // Reset puts both sides back to type A, the first entry of each list.
        assertEquals(listOf(R.id.must_type_a_any), shown(female))
        assertEquals(listOf(R.id.must_male_type_a_any), shown(male))
    }

    @Test
    fun classroomEntriesOpenTheirScreens() {
        val activity = Robolectric.buildActivity(ClassActivity::class.java).setup().get()
        // Maps each entry's view id to the activity its click must start.
        val entries = mapOf(
            R.id.fl_net_must to InternetSpeedKnowledgeActivity::class.java,
            R.id.tool_must_1 to PingRoundnessLibActivity::class.java,
            R.id.tool_must_2 to IpActivity::class.java,
            R.id.tool_must_5 to TestSpeedLibActivity::class.java,
            R.id.question_must_4 to WebViewActivity::class.java,
        )
        for ((id, screen) in entries) {
            activity.findViewById<View>(id).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, intent.component?.className)
            // Each started screen is also built and set up, so a screen that crashes on its intent
            // fails the test.
            Robolectric.buildActivity(screen, intent).setup()
        }
        activity.findViewById<View>(R.id.tool_must_5).performClick()
        val speedTest = Robolectric.buildActivity(TestSpeedLibActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // Opened from that classroom entry, the speed test shows the title given for it.
        assertEquals("秒开新闻测速", speedTest.text(R.id.tv_title))
    }

    @Test
    fun ipCheckLocatesThisPhoneAnAddressAndANumberAndRejectsAMalformedAddress() {
        val classroom = Robolectric.buildActivity(ClassActivity::class.java).setup().get()
        classroom.findViewById<View>(R.id.tool_must_2).performClick()
        val ip = Robolectric.buildActivity(IpActivity::class.java, shadowOf(classroom).nextStartedActivity).setup().get()
        awaitMain { ip.text(R.id.tv_ip_result) == "IP：127.0.0.1\n归属地：本机" }
        // Three inputs: an IP address, an 11-digit phone number, and an address with only three
        // parts, which must be rejected.
        val queries = listOf("114.114.114.114" to "IP：114.114.114.114\n归属地：江苏省南京市",
            "13800138000" to "号码：13800138000\n运营商：中国移动", "114.114.114" to "IP格式不正确")
        for ((input, shown) in queries) {
            ip.findViewById<EditText>(R.id.et_ip).setText(input)
            // Moving the clock on 500ms puts each query click at least that long after the
            // previous one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            ip.findViewById<View>(R.id.tv_ip_query).performClick()
            awaitMain { ip.text(R.id.tv_ip_result) == shown }
        }
    }

    @Test
    fun aPingIsKeptInTheHistoryWhichListsAndClearsIt() {
        val ping = Robolectric.buildActivity(PingRoundnessLibActivity::class.java).setup().get()
        ping.findViewById<EditText>(R.id.et_ping_host).setText("ping.example")
        ping.findViewById<View>(R.id.tv_ping_start).performClick()
        // Waits for the ping output to report four replies.
        awaitMain { ping.text(R.id.tv_ping_result).contains("收到 4 个") }
        // The finished ping is written to the history database as exactly one row.
        awaitMain { AppDatabase.provider.getInstance().historyModule().historyDao().getCount() == 1 }

        ping.findViewById<View>(R.id.tv_ping_history).performClick()
        val history = Robolectric.buildActivity(PingHistoryLibActivity::class.java, shadowOf(ping).nextStartedActivity).setup().get()
        val list = history.findViewById<ListView>(R.id.lv_ping_history)
        awaitMain { list.adapter.count == 1 }
        // Each history line starts with the host that was pinged.
        assertTrue((list.adapter.getItem(0) as String).startsWith("ping.example"))
        history.findViewById<View>(R.id.tv_ping_clear).performClick()
        awaitMain { list.adapter.count == 0 }

        // Pings saved in quick succession are all kept.
        repeat(10) { HistoryPingUtils.saveHistoryDb(HistoryRecord(host = "ping.example")) {} }
        // After the clear left the database empty, all ten back-to-back saves must arrive, so the
        // count reaches exactly 10.
        awaitMain { AppDatabase.provider.getInstance().historyModule().historyDao().getCount() == 10 }
    }

    @Test
    fun aSpeedTestShowsLatencyDownloadUploadAndItsVerdict() {
        // The TICKET type selects the ticket-buying verdict that is checked at the end.
        val activity = Robolectric.buildActivity(TestSpeedLibActivity::class.java, android.content.Intent().putExtra("type", "TICKET")).setup().get()
        // Room for Aria's download.
        org.robolectric.shadows.ShadowStatFs.registerStats(activity.cacheDir, 100_000, 100_000, 100_000)
        // Tested again: the first run's latency includes the test JVM warming up, the re-test's is the loopback's.
        repeat(2) {
            // The clock is moved on one second before each start tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            activity.findViewById<View>(R.id.tv_speed_start).performClick()
            // A finished run relabels the start button as the re-test label, and that label is
            // what the test waits for.
            awaitMain { activity.text(R.id.tv_speed_start) == "重新测速" }
        }
        assertTrue(activity.text(R.id.tv_speed_latency).endsWith("ms"))
        assertTrue(activity.text(R.id.tv_speed_download).endsWith("/s"))
        assertTrue(activity.text(R.id.tv_speed_upload).endsWith("/s"))
        // Fast local results give the smooth-network ticket verdict.
        assertEquals("网络流畅，适合抢票", activity.text(R.id.tv_speed_verdict))
    }
}
