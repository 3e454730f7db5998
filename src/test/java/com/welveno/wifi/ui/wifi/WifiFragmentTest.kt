/*
 * Tests the main screen's Wi-Fi tab with Robolectric's Wi-Fi, location and connectivity shadows
 * and the local server. setUp saves consent, grants fine location, enables GPS and seeds two scan
 * results: Cafe strong at -40 and Home weak at -75. It also registers the test for LinkWifiEvent,
 * which onLinkWifi counts in links. Connection attempts appear as new NetworkCallbacks in the
 * ConnectivityManager shadow, which the tests drive directly or answer with system Wi-Fi
 * broadcasts. post sends form bodies straight to the server to set up or read shared-network data.
 */
package com.welveno.wifi.ui.wifi

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ddx.wifijsq.R
import com.welveno.base.data.model.WifiObj
import com.welveno.base.data.net.HostSetting
import com.welveno.base.manager.LoginManager
import com.welveno.base.util.MMKVUtil
import com.welveno.stub.server.LocalServer
import com.welveno.stub.server.WifiRoutes
import com.welveno.tools.fragment.TodayHistoryFragment
import com.welveno.wifi.ui.awaitMain
import com.welveno.wifi.ui.main.MainActivity
import com.welveno.wifi.ui.main.closeMains
import com.welveno.wifi.ui.main.launchMain
import com.welveno.wifi.ui.wifi.activity.HotspotActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import unnamed.EventBusManager
import unnamed.LinkWifiEvent

@RunWith(RobolectricTestRunner::class)
class WifiFragmentTest {
    private val server = LocalServer.start().also { HostSetting.address = it.url }
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Fetched once per test, so the shadow settings below apply to the same manager the app reads.
     */
    private val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val connectivity = app.getSystemService(ConnectivityManager::class.java)
    private val looper = shadowOf(Looper.getMainLooper())
    /**
     * Counts LinkWifiEvent posts since this instance registered in setUp.
     */
    private var links = 0

    @Subscribe
    fun onLinkWifi(event: LinkWifiEvent) {
        links++
    }

    @Before
    fun setUp() {
        MMKVUtil.save("is_accept_agreement", true)
        // emptyListFollowsWifiAndLocationState withdraws this grant to see the empty view, and the
        // list returns only once it is granted again.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(wifi).setScanResults(listOf(scan("Cafe", "aa", -40), scan("Home", "bb", -75)))
        EventBusManager.getDefault().register(this)
    }

    @After
    fun tearDown() {
        // Screens are closed before unregistering, so no live screen reacts to posts after the
        // test ends.
        closeMains()
        EventBusManager.getDefault().unregister(this)
        server.stop()
        HostSetting.address = null
    }

    /**
     * Every result advertises WPA2-PSK; level is signal strength in dBm, so -40 is stronger than
     * -75.
     */
    private fun scan(ssid: String, bssid: String, level: Int) = ScanResult().apply {
        SSID = ssid
        BSSID = bssid
        capabilities = "[WPA2-PSK-CCMP][ESS]"
        this.level = level
    }

    private fun MainActivity.wifiTab() = supportFragmentManager.fragments.filterIsInstance<WifiFragment>().single()

    /** The list's rows as name and state; the empty view is none. */
    private fun WifiFragment.rows() = (0 until mDataBinding.rvWifi.childCount).mapNotNull {
        val row = mDataBinding.rvWifi.getChildAt(it)
        row.findViewById<TextView>(R.id.tv_wifi_name)?.let { name -> name.text.toString() to row.findViewById<TextView>(R.id.tv_wifi_state).text.toString() }
    }

    private fun post(path: String, form: String): String {
        // Setting doOutput and writing the body sends a POST with the raw form string. Reading the
        // input stream returns the reply and throws on an error status.
        val http = URL(server.url + path).openConnection() as HttpURLConnection
        http.doOutput = true
        http.outputStream.use { it.write(form.toByteArray()) }
        return http.inputStream.use { String(it.readBytes()) }
    }

    @Test
    fun scanListsTheNetworksTheConnectedOneFirst() {
        // Reporting Home as the connected SSID must put it above Cafe, even though Cafe has the
        // stronger signal.
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("Home")
        shadowOf(wifi).setConnectionInfo(info)
        val tab = launchMain().get().wifiTab()
        awaitMain { tab.rows().size == 2 }
        assertEquals(listOf("Home", "Cafe"), tab.rows().map { it.first })
        assertTrue(tab.rows()[0].second.startsWith("已连接"))

        // The connected network's row offers its hotspot details.
        tab.mDataBinding.rvWifi.getChildAt(0).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2)
        // The dialog item at position 2 starts HotspotActivity with the network as its parcelable
        // wifiObj extra.
        val hotspot = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(HotspotActivity::class.java.name, hotspot.component?.className)
        assertEquals("Home", hotspot.getParcelableExtra<WifiObj>("wifiObj")?.name)

        // Its password dialog takes the screen's width, so its hint and 连接 show whole.
        tab.mDataBinding.rvWifi.getChildAt(0).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        // Position 1 opens the password dialog; idling lays it out before its width is read.
        looper.idle()
        val password = ShadowDialog.getLatestDialog().findViewById<View>(R.id.et_password).rootView
        // The root of the dialog's window must span the full display width in pixels.
        assertEquals(tab.resources.displayMetrics.widthPixels, password.width)
    }

    @Test
    fun sharedNetworkNearbyIsJoinedReportedAndSharedAgain() {
        // Someone shared the café's network here without its MAC, as a QR code gives it.
        post("/shareWifi/share", "mac=&name=Cafe&pwd=secret123&lon=116.4&lat=39.9")
        // Placing the device at the share's coordinates lets the tab's nearby lookup match it.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { longitude = 116.4; latitude = 39.9; time = System.currentTimeMillis() })
        val main = launchMain().get()
        val tab = main.wifiTab()
        // The shared network must come first, with a state that starts with the shared label.
        awaitMain { tab.rows().firstOrNull()?.second?.startsWith("共享WiFi") == true }

        fun connect(): ConnectivityManager.NetworkCallback {
            // Snapshots the existing callbacks so the one this click adds can be singled out;
            // single throws if the click adds none or several.
            val before = shadowOf(connectivity).networkCallbacks.toSet()
            tab.mDataBinding.rvWifi.getChildAt(0).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
            return (shadowOf(connectivity).networkCallbacks - before).single()
        }
        // A failed request must end in the timeout-or-wrong-password toast.
        connect().onUnavailable()
        looper.idle()
        assertEquals("连接超时或密码错误，请确认密码后再重试", ShadowToast.getTextOfLatestToast())

        // The 300 ms idle lets delayed work after the join run before the test waits for the
        // LinkWifiEvent.
        connect().onAvailable(ShadowNetwork.newInstance(1))
        looper.idleFor(Duration.ofMillis(300))
        awaitMain { links == 1 }
        // The guest's points must equal the server's LINK_POINTS award for the join.
        assertEquals(WifiRoutes.LINK_POINTS, server.guest.point)
        // The share is reported again with the MAC of the joined network, aa from the Cafe scan
        // result, filling what the first share left empty.
        awaitMain { post("/shareWifi/nearbyShareWifi", "lon=116.4&lat=39.9").contains("\"mac\":\"aa\"") }

        // The system's broadcast of the new connection reaches the list through the receiver.
        app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)))
        // Idling delivers the broadcast to the registered receiver before the toast is read.
        looper.idle()
        assertEquals("已成功连接Cafe", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wifiFromAScannedCodeIsJoined() {
        val controller = launchMain()
        val main = controller.get()
        // Starting on tab 2 shows that a scanned code moves the pager back to the Wi-Fi tab.
        main.switchTab(2)
        val before = shadowOf(connectivity).networkCallbacks.size
        // Posting a WifiObj on the bus is how a scanned code reaches the screen; the tab's
        // connection attempt adds one callback.
        EventBusManager.getDefault().post(WifiObj("Office", "", "WPA", password = "password1"))
        looper.idle()
        assertEquals(0, main.mDataBinding.viewPager.currentItem)
        assertEquals(before + 1, shadowOf(connectivity).networkCallbacks.size)

        // Recreated, the screen hands the code to the Wi-Fi tab it shows, which asks anew.
        val asked = shadowOf(connectivity).networkCallbacks.toSet()
        // After recreation the count must stay one above the start while the set differs from the
        // saved one, so the old request was replaced rather than joined by another.
        controller.recreate()
        looper.idle()
        EventBusManager.getDefault().post(WifiObj("Office", "", "WPA", password = "password1"))
        looper.idle()
        assertTrue(shadowOf(connectivity).networkCallbacks.size == before + 1 && shadowOf(connectivity).networkCallbacks != asked)
        // Recreation must not leave a duplicate TodayHistoryFragment among the tab's child
        // fragments.
        assertEquals(1, controller.get().wifiTab().childFragmentManager.fragments.filterIsInstance<TodayHistoryFragment>().size)
    }

    @Test
    fun emptyListFollowsWifiAndLocationState() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val main = launchMain().get()
        val tab = main.wifiTab()
        fun shown(id: Int) = tab.requireView().findViewById<View>(id)?.isShown == true
        // Without location permission the tab shows its empty view.
        assertTrue(shown(R.id.ll_empty))
        // Allowed through the app's own request, the list is scanned and shown.
        main.requestLocPermission(true, null)
        val request = shadowOf(main).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        awaitMain { tab.rows().size == 2 }

        // The shadow's state is switched before the broadcast, so anything reading WifiManager on
        // receipt already sees Wi-Fi off.
        @Suppress("DEPRECATION") wifi.isWifiEnabled = false
        app.sendBroadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED))
        looper.idle()
        assertTrue(shown(R.id.ll_open_wifi))
        tab.requireView().findViewById<View>(R.id.tv_open_wifi).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        looper.idle()
        // Confirming the dialog's positive button sends the user to the system Wi-Fi settings.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(main).nextStartedActivity.action)

        // Turned on again with location allowed: the list is scanned anew.
        @Suppress("DEPRECATION") wifi.isWifiEnabled = true
        app.sendBroadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED))
        // Back on with location allowed, the rescanned list must show both networks again.
        awaitMain { tab.rows().size == 2 }
    }

    @Test
    fun onlyANewUserWithNoPointsIsDueTheNewUserPackage() {
        // server.newUser() gives a user with no points, and storing its login info makes the tab
        // judge a new user.
        LoginManager.setLoginInfo(server.newUser().loginInfo())
        assertTrue(launchMain().get().wifiTab().needNewUserPackage)
        // Saving received_new_user_package in MMKV makes the next launch's tab no longer due the
        // package.
        MMKVUtil.save("received_new_user_package", true)
        assertFalse(launchMain().get().wifiTab().needNewUserPackage)
    }

    @Test
    fun shortcutsOpenTheirTools() {
        val main = launchMain().get()
        val b = main.wifiTab().mDataBinding
        // Each tap waits 600 ms of looper time for delayed navigation. shortClassName cut after
        // its last dot gives the simple activity name, or null when nothing started.
        val opened = listOf(b.tvCheckSecurity, b.llGoldA, b.llGoldD, b.llIncreaseGold, b.llGoldC, b.clClockIn, b.llSignalEnhance, b.tvSpeedTest).map {
            it.performClick()
            looper.idleFor(Duration.ofMillis(600))
            shadowOf(main).nextStartedActivity?.component?.shortClassName?.substringAfterLast('.')
        }
        // The expected names match the tapped views one for one, in order.
        assertEquals(listOf("CheckSecurityActivity", "SignalTestingActivity", "SpeedTestActivity", "TestSpeedLibActivity",
            "ScanningInternetActivity", "WifiGuardActivity", "SignalEnhanceActivity", "DataMonitorActivity"), opened)
    }
}
