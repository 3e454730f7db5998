/*
 * Opens the main screen under each tool variant and checks the tool pages on its tabs against a
 * local server. open() sets AppVariant.current before launching, so the variant decides which page
 * tab 1 shows. tearDown closes the screens and restores the app's own variant. connectWifi builds
 * one matching Wi-Fi state across WifiManager and ConnectivityManager. restriction() gives the
 * regex expected for a day's traffic restriction.
 */
package com.welveno.tools.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welveno.base.data.net.HostSetting
import com.welveno.base.util.MMKVUtil
import com.welveno.stub.server.LocalServer
import com.welveno.stub.server.ToolsRoutes
import com.welveno.tools.R
import com.welveno.tools.wifi.ui.fragment.TrafficCalendarFragment
import com.welveno.wifi.ui.awaitMain
import com.welveno.wifi.ui.main.MainActivity
import com.welveno.wifi.ui.main.closeMains
import com.welveno.wifi.ui.main.launchMain
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import unnamed.AppVariant

/** The tools module's pages as the main screen shows them: on its tabs, or inside the Wi-Fi and My tabs. */
@RunWith(RobolectricTestRunner::class)
class ToolFragmentsTest {
    /**
     * A new server for each test instance, with HostSetting pointed at it before any screen
     * starts.
     */
    private val server = LocalServer.start().also { HostSetting.address = it.url }
    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        // Saved under the key PrivacyManager reads, so the main screen opens as it does for a user
        // who accepted.
        MMKVUtil.save("is_accept_agreement", true)
    }

    @After
    fun tearDown() {
        // Main screens are closed first, before the variant and server they used are reset.
        closeMains()
        AppVariant.current = null
        server.stop()
        HostSetting.address = null
    }

    /** The main screen of [variant] (the app's own when null), showing its tab [tab]. */
    private fun open(variant: String?, tab: Int): MainActivity {
        // Set before launch so the screen is built for that variant.
        AppVariant.current = variant
        return launchMain().get().also {
            it.switchTab(tab)
            // Idled so the tab's page is attached and its first posted work has run.
            looper.idle()
        }
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun MainActivity.tap(id: Int) {
        // Every tap comes at least 500ms after the previous one, past the repeat-start window
        // shown in AdBaseActivityTest.
        looper.idleFor(Duration.ofMillis(500))
        findViewById<View>(id).performClick()
    }

    /** Connects to the WPA network "Home" with a strong signal, alone on its channel. */
    private fun connectWifi() {
        val info = ShadowWifiInfo.newInstance()
        // RSSI -40 reads as strong. 2412 MHz puts the connection on the same channel as the scan
        // result below.
        shadowOf(info).apply { setSSID("Home"); setBSSID("aa"); setNetworkId(1); setRssi(-40); setFrequency(2412) }
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setConnectionInfo(info)
        // The only scan result is the connected network itself, with WPA2 capabilities. The
        // channel therefore holds no other Wi-Fi, and the network reads as encrypted.
        shadowOf(wifi).setScanResults(listOf(ScanResult().apply { SSID = "Home"; BSSID = "aa"; capabilities = "[WPA2-PSK-CCMP][ESS]"; frequency = 2412 }))
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    }

    /** How [day]'s restriction reads: none at weekends, two tail numbers on weekdays. */
    private fun restriction(day: LocalDate) = if (day.dayOfWeek.value > 5) "不限行" else "限行尾号 \\d 和 \\d"

    @Test
    fun wifiTabShowsTodayInHistory() {
        val main = open(null, 0)
        val today = LocalDate.now().let { "${it.monthValue}/${it.dayOfMonth}\t" }
        // history.txt lines hold month/day, year and title separated by tabs. Today's first two
        // lines become "year年 title" lines: a line for today with year Y and title T gives "Y年 T".
        val events = ToolsRoutes::class.java.getResource("history.txt")!!.readText().lines().filter { it.startsWith(today) }
            .take(2).joinToString("\n") { it.split("\t").let { (_, year, title) -> "${year}年 $title" } }
        // The loading placeholder being replaced marks the page as loaded.
        awaitMain { main.text(R.id.tv_history_content) != "加载中..." }
        // With no event for today, the page must show its empty placeholder.
        assertEquals(events.ifEmpty { "今天暂无记录" }, main.text(R.id.tv_history_content))
    }

    @Test
    fun myTabShowsTodaysRestriction() {
        val main = open(null, 2)
        // The city appearing marks the restriction data as loaded.
        awaitMain { main.text(R.id.tv_restriction_city) == "北京" }
        assertEquals("车辆限行尾号", main.text(R.id.tv_restriction_title))
        // Day 6 or 7 of the week expects no restriction, and a weekday expects two single-digit
        // tail numbers.
        assertTrue(main.text(R.id.tv_restriction_numbers).matches(Regex(restriction(LocalDate.now()))))
    }

    @Test
    fun calendarTabShowsTheWeekAndWritesTheReminderOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // One calendar row with id 7, returned for any query of the Calendars URI.
        val calendars = RoboCursor().apply { setColumnNames(listOf(CalendarContract.Calendars._ID)); setResults(arrayOf(arrayOf<Any>(7L))) }
        shadowOf(app.contentResolver).setCursor(CalendarContract.Calendars.CONTENT_URI, calendars)
        // Calendar permissions and the calendar row are in place before launch, so the page can
        // write its reminder as it opens.
        val main = open("calendar", 1)
        awaitMain { main.text(R.id.tv_calendar_city) == "北京" }
        val days = main.text(R.id.tv_calendar_days).lines()
        assertEquals(7, days.size)
        days.forEachIndexed { i, line ->
            val day = LocalDate.now().plusDays(i.toLong())
            // Line i is today plus i days: its MM/dd, a weekday, two spaces, then that day's
            // restriction.
            assertTrue(line, line.matches(Regex(day.format(DateTimeFormatter.ofPattern("MM/dd")) + " 周.  " + restriction(day))))
        }

        // Asked again, the reminder is not written twice.
        TrafficCalendarFragment.openPermission(main)
        looper.idle()
        // single() shows the second openPermission added no second event.
        val reminder = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(CalendarContract.Events.CONTENT_URI, reminder.uri)
        // The event goes into calendar 7, the id the cursor supplied.
        assertEquals(7L, reminder.contentValues.getAsLong(CalendarContract.Events.CALENDAR_ID))
        assertEquals("查看今日限行", reminder.contentValues.getAsString(CalendarContract.Events.TITLE))
        assertEquals("FREQ=DAILY", reminder.contentValues.getAsString(CalendarContract.Events.RRULE))
    }

    @Test
    fun safeTabChecksTheWifisEncryptionAndDns() {
        val main = open("safe", 1)
        main.tap(R.id.tv_safe_start)
        // With no Wi-Fi set up, the check reports not connected while DNS still passes.
        awaitMain { main.text(R.id.tv_safe_result) == "WiFi：未连接\nDNS解析：正常" }
        connectWifi()
        main.tap(R.id.tv_safe_start)
        // After connectWifi, the WPA2 scan result makes the same check report the network as
        // encrypted.
        awaitMain { main.text(R.id.tv_safe_result) == "WiFi加密：已加密，安全\nDNS解析：正常" }
    }

    @Test
    fun optimizationTabPingsTheNetworkAndAdvises() {
        val main = open("optimize", 1)
        main.tap(R.id.tv_optimize_start)
        // Read straight after the tap, before the ping finishes.
        assertEquals("正在检测网络...", main.text(R.id.tv_optimize_result))
        // Any latency is accepted; with no packet loss the advice is that no optimisation is
        // needed.
        awaitMain { main.text(R.id.tv_optimize_result).matches(Regex("延迟\\d+ms，无丢包，网络状况良好，无需优化")) }
    }

    @Test
    fun foundTabEntriesOpenTheirTools() {
        val main = open("found", 1)
        // The activity each tap starts is reduced to its simple class name.
        val opened = listOf(R.id.found_class, R.id.found_ping, R.id.found_ip, R.id.found_blood_match).map {
            main.tap(it)
            shadowOf(main).nextStartedActivity.component?.shortClassName?.substringAfterLast('.')
        }
        assertEquals(listOf("ClassActivity", "PingRoundnessLibActivity", "IpActivity", "BloodMatchActivity"), opened)
    }

    @Test
    fun pageWorksAgainWhenPoppedBackFromTheBackStack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, FoundFragment.newInstance()).commit()
        looper.idle()
        // Replacing the page with a blank fragment on the back stack destroys its view, and
        // popping the stack recreates it.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        looper.idle()
        activity.supportFragmentManager.popBackStack()
        looper.idle()
        // The click must still start the ping tool from the recreated view, which needs its
        // listeners bound again.
        activity.findViewById<View>(R.id.found_ping).performClick()
        assertEquals("PingRoundnessLibActivity", shadowOf(activity).nextStartedActivity?.component?.shortClassName?.substringAfterLast('.'))
    }

    @Test
    fun removeObstaclesWaitsForLocationThenRunsEveryStep() {
        connectWifi()
        // GPS on and Wi-Fi connected, leaving the location permission as the only thing missing.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val main = open("removeObstacles", 1)
        main.tap(R.id.tv_obstacles_start)
        looper.idle()
        // Without the permission, the first step stops with the location prompt line.
        assertEquals("WiFi连接：需打开WiFi并授予定位权限\n", main.text(R.id.tv_obstacles_result))

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val request = shadowOf(main).lastRequestedPermission
        // The grant is delivered through the screen's own handler, with the code it requested.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        awaitMain { main.text(R.id.tv_obstacles_result).endsWith("干扰小\n") }
        // The blocked line stays and each step is appended after it: -40 dBm reads as strong, and
        // the lone scan result means zero other Wi-Fi on the channel.
        val expected = "WiFi连接：需打开WiFi并授予定位权限\nWiFi连接：已连接 Home\n网络连通：正常，延迟\\d+ms\n信号强度：强\n信道干扰：同信道有0个WiFi，干扰小\n"
        assertTrue(main.text(R.id.tv_obstacles_result).matches(Regex(expected)))
    }
}
