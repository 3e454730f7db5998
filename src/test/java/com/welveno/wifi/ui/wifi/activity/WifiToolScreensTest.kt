/*
 * Covers the Wi-Fi tool screens: QR scanning from the album, the LAN clients list, hotspot
 * reporting, unshare requests, network diagnosis and the traffic-saving list. Each instance starts
 * a LocalServer and points HostSetting.address at it. tearDown stops the server and resets both
 * HostSetting.address and AppVariant.current, so a variant set by one test does not reach the
 * next. The album tests draw a real QR code with ZXing into a PNG, hand its Uri to CaptureActivity
 * as a picker result, and give awaitMain the condition that marks the decode's outcome.
 * WifiOffShadow, also used by WifiCheckScreensTest, answers null for the saved network list.
 */
package com.welveno.wifi.ui.wifi.activity

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.net.DhcpInfo
import android.net.Uri
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import android.view.ViewRootImpl
import androidx.appcompat.app.AlertDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.welveno.base.data.model.WifiObj
import com.welveno.base.data.net.HostSetting
import com.welveno.base.data.net.api
import com.welveno.stub.server.LocalServer
import com.welveno.wifi.ui.awaitMain
import com.welveno.wifi.ui.wifi.adapter.WifiClientAdapter
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadows.ShadowWifiManager
import unnamed.AppVariant

@RunWith(RobolectricTestRunner::class)
class WifiToolScreensTest {
    private val server = LocalServer.start().also { HostSetting.address = it.url }
    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())

    @After
    fun tearDown() {
        server.stop()
        HostSetting.address = null
        AppVariant.current = null
    }

    private fun connectWifi(ssid: String, rssi: Int) {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        // The BSSID matches the mac that the unshare test registers with the server.
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff")
        shadowOf(info).setRssi(rssi)
        shadowOf(info).setNetworkId(1)
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(info)
    }

    /** A PNG holding a QR code of [text], or a blank one. */
    private fun image(text: String?): Uri {
        // The image is filled white first, because only set modules are painted. A null text
        // leaves a blank image with no code in it.
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        if (text != null) {
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
            // encode returns a 300x300 BitMatrix, and each set cell becomes one black pixel.
            for (x in 0 until 300) for (y in 0 until 300) if (matrix[x, y]) bitmap.setPixel(x, y, Color.BLACK)
        }
        // The temporary file gives a file Uri the screen can open like a picked image.
        val file = File.createTempFile("code", ".png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Picks [uri] in the album of a new scan screen. */
    private fun scanFromAlbum(uri: Uri): CaptureActivity {
        // The album button is tapped only after the storage permission is granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(CaptureActivity::class.java).setup().get()
        activity.findViewById<View>(com.ddx.wifijsq.R.id.tv_right).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The picker is never run; its recorded request is answered with RESULT_OK and the image
        // Uri as data.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        return activity
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun albumCodeConnectsToItsWifiOrShowsItsText() {
        val posted = ArrayList<WifiObj>()
        // A throwaway EventBus subscriber collects WifiObj events. Unregistering it in the finally
        // keeps it from catching posts made in other tests.
        val subscriber = object {
            @Subscribe
            fun onWifi(wifi: WifiObj) {
                posted.add(wifi)
            }
        }
        EventBus.getDefault().register(subscriber)
        try {
            val wifi = scanFromAlbum(image("WIFI:S:Home;T:WPA;P:secret;;"))
            awaitMain { wifi.isFinishing }
            // The WIFI: payload becomes one WifiObj with SSID Home, an empty BSSID, PSK security
            // and the password.
            assertEquals(listOf(WifiObj("Home", "", "PSK", password = "secret")), posted)
        } finally {
            EventBus.getDefault().unregister(subscriber)
        }

        val text = scanFromAlbum(image("hello"))
        awaitMain { text.isFinishing }
        val result = shadowOf(text).nextStartedActivity
        val screen = Robolectric.buildActivity(QrcodeResultActivity::class.java, result).setup().get()
        // Plain text instead opens QrcodeResultActivity, which shows the content.
        assertEquals("hello", screen.mDataBinding.tvContent.text.toString())

        val none = scanFromAlbum(image(null))
        awaitMain { ShadowToast.getTextOfLatestToast() == "未发现二维码" }
        // With no code found, only a toast is shown and the scan screen stays open.
        assertFalse(none.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun albumImageFromDownloadsWithANamedIdIsScanned() {
        val downloads = "com.android.providers.downloads.documents"
        val path = image("hello").path
        // Resolving DocumentsContract.PROVIDER_INTERFACE to this authority makes the downloads
        // authority count as a documents provider.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(DocumentsContract.PROVIDER_INTERFACE),
            ResolveInfo().apply { providerInfo = ProviderInfo().apply { authority = downloads } })
        ShadowContentResolver.registerProviderInternal(downloads, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
                MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(path)) }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        // Recent systems name Downloads documents "msf:<id>" or "raw:<path>", not a bare number.
        val text = scanFromAlbum(DocumentsContract.buildDocumentUri(downloads, "msf:12"))
        awaitMain { text.isFinishing }
        assertEquals("hello", shadowOf(text).nextStartedActivity.getStringExtra("qrcode_content"))
    }

    @Test
    fun clientsScreenListsTheDevicesOnTheWifi() {
        connectWifi("Home", -50)
        // 127.0.0.1 in a /30: this device and one other address.
        val dhcp = DhcpInfo().apply { ipAddress = Integer.reverseBytes(0x7F000001); netmask = Integer.reverseBytes(-4) }
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setDhcpInfo(dhcp)
        val activity = Robolectric.buildActivity(WifiClientActivity::class.java).setup().get()
        // The count text appears only after the background probes finish.
        awaitMain { activity.mDataBinding.tvCount.text == "发现2台设备连接" }
        val adapter = activity.mDataBinding.recyclerView.adapter as WifiClientAdapter
        assertEquals(listOf("127.0.0.1", "127.0.0.2"), adapter.data.map { it.ip })
    }

    @Test
    fun hotspotShowsTheTappedNetworkAndReportsIt() {
        val wifi = WifiObj("Cafe", "aa:bb:cc:dd:ee:ff", "[WPA2-PSK-CCMP][ESS]", -60, isSharedWifi = true)
        val activity = Robolectric.buildActivity(HotspotActivity::class.java, Intent().putExtra("wifiObj", wifi)).setup().get()
        val b = activity.mDataBinding
        assertEquals("Cafe", b.tvWifiName.text.toString())
        // The expected percentage uses the same calculateSignalLevel over 100 levels rather than a
        // fixed number.
        assertEquals("${WifiManager.calculateSignalLevel(-60, 100)}%", b.tvSignal.text.toString())
        // From the capabilities string only WPA2 is shown.
        assertEquals("WPA2", b.tvSecurity.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(com.ddx.wifijsq.R.id.tv_right).visibility)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val gps = Location(LocationManager.GPS_PROVIDER).apply { longitude = 116.4; latitude = 39.9; time = 1 }
        // A last known GPS fix gives the report a position to send.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, gps)
        b.btnReport.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { activity.isFinishing }
        assertEquals("已收到您的举报", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unshareRequestStopsSharingTheConnectedWifi() {
        connectWifi("Home", -50)
        val intro = Robolectric.buildActivity(UnshareIntroActivity::class.java).setup().get()
        intro.mDataBinding.btnApply.performClick()
        val activity = Robolectric.buildActivity(WifiUnshareActivity::class.java, shadowOf(intro).nextStartedActivity).setup().get()
        assertEquals("Home", activity.mDataBinding.tvWifiName.text.toString())
        activity.mDataBinding.btnSubmit.performClick()
        // Before anything is shared, the server reports this Wi-Fi as not shared.
        awaitMain { ShadowToast.getTextOfLatestToast() == "该WiFi未分享" }

        // Shares Home through the same api and local server, under the BSSID connectWifi set, so
        // the second submit succeeds.
        runBlocking { api.shareWifi(hashMapOf("mac" to "aa:bb:cc:dd:ee:ff", "name" to "Home", "pwd" to "secret", "lon" to "0", "lat" to "0")) }
        activity.mDataBinding.btnSubmit.performClick()
        awaitMain { activity.isFinishing }
        assertEquals("已取消分享", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun diagnosisShowsItsThreeResultsAndRestarts() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        connectWifi("Home", -45)
        val activity = Robolectric.buildActivity(NetWorkActivity::class.java).setup().get()
        val b = activity.mDataBinding
        val results = listOf(b.tvResult1, b.tvResult2, b.tvResult3)
        assertEquals("Home", b.tvWifiName.text.toString())
        assertEquals("-45dbm", b.tvSignal.text.toString())
        looper.idleFor(Duration.ofSeconds(2))
        // Results appear in turn: after 2 s only the first is visible, and after 6 s all three
        // are.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), results.map { it.visibility })
        looper.idleFor(Duration.ofSeconds(4))
        assertTrue(results.all { it.visibility == View.VISIBLE })
        assertEquals(View.GONE, b.layoutDetecting.visibility)
        // The delay is pinged at the local server's address.
        awaitMain { b.tvDelay.text.matches(Regex("\\d+ms")) }

        b.tvRestart.performClick()
        // Restart hides the results and shows the detecting layout again at once.
        assertTrue(results.all { it.visibility == View.GONE })
        assertEquals(View.VISIBLE, b.layoutDetecting.visibility)
        looper.idleFor(Duration.ofSeconds(7))
        assertTrue(results.all { it.visibility == View.VISIBLE })
    }

    /** Older systems answer null for the saved networks while Wi-Fi is off. */
    @Implements(WifiManager::class)
    class WifiOffShadow : ShadowWifiManager() {
        /**
         * Only getConfiguredNetworks is overridden; everything else keeps ShadowWifiManager's
         * behaviour.
         */
        @Implementation
        override fun getConfiguredNetworks(): List<WifiConfiguration>? = null
    }

    @Test
    @Config(shadows = [WifiOffShadow::class])
    fun diagnosisRunsWithNoSavedNetworkList() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val b = Robolectric.buildActivity(NetWorkActivity::class.java).setup().get().mDataBinding
        // No connection is set here, yet the diagnosis must still reach its third result without a
        // saved list.
        looper.idleFor(Duration.ofSeconds(6))
        assertEquals(View.VISIBLE, b.tvResult3.visibility)
    }

    @Test
    fun connectedDiagnosisRestartsAfterTheRewardVideo() {
        // The connected variant changes the header and signal texts; tearDown resets it.
        AppVariant.current = "connected"
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        connectWifi("Home", -70)
        val activity = Robolectric.buildActivity(NetWorkActivity::class.java).setup().get()
        val b = activity.mDataBinding
        assertEquals("已连接WiFi网络 Home", b.tvWifiName.text.toString())
        // In this variant, -70 dBm is labelled as weak.
        assertEquals("-70dbm 弱", b.tvSignal.text.toString())
        looper.idleFor(Duration.ofSeconds(6))
        b.tvRestart.performClick()
        // Here the restart goes through the reward video first, so the detecting layout returns
        // only after some waiting.
        awaitMain { b.layoutDetecting.visibility == View.VISIBLE }
        looper.idleFor(Duration.ofSeconds(7))
        assertEquals(View.VISIBLE, b.tvResult3.visibility)
    }

    @Test
    fun trafficSavingListsInstalledAppsAndPlaysToTheEnd() {
        // One empty temporary APK backs both packages; only its path is needed.
        val apk = File.createTempFile("app", ".apk")
        for (name in listOf("com.example.notes", "com.oppo.market")) {
            val info = ApplicationInfo().apply { packageName = name; publicSourceDir = apk.path }
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = name; applicationInfo = info })
        }
        val activity = Robolectric.buildActivity(FlowProtectActivity::class.java).setup().get()
        val b = activity.mDataBinding
        // Robolectric never tells the window it is shown, which Lottie waits for to play.
        (activity.window.decorView.parent as ViewRootImpl).dispatchAppVisibility(true)
        awaitMain {
            // Each check of the condition also advances the looper 100 ms, so the animation and
            // its timers move forward while waiting.
            looper.idleFor(Duration.ofMillis(100))
            b.completeText.visibility == View.VISIBLE
        }
        assertEquals(View.GONE, b.lottieView.visibility)
        assertEquals(View.GONE, b.progressView.visibility)
        // The notes app and this one (whose test APK path lacks its name); the vendor app is left out.
        assertEquals(2, activity.mAdapter.data.size)
    }
}
