/*
 * Tests WifiHelper's reading of WIFI: QR payloads, with escapes and fields in any order, and its
 * network list. For the list, scan results and a connection go into the shadowed WifiManager and a
 * password and a time go into MMKV before getWifiList runs; it must merge duplicate names, list
 * the connected network first and attach the saved details.
 */
package com.welveno.wifi.util

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import com.welveno.base.util.MMKVUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class WifiHelperTest {

    @Test
    fun wifiQrcodeIsReadWithItsEscapes() {
        // Having WIFI: somewhere in the text is not enough: a URL that contains one is not a Wi-Fi
        // code.
        assertFalse(WifiHelper.isWifiQrcode("https://example.com/WIFI:S:x;;"))
        // Each doubled backslash in the literal is one backslash, so the payload reads S:My\;Net
        // and P:pa\:ss\\. Unescaping \; to ;, \: to : and \\ to \ gives SSID My;Net and password
        // pa:ss\.
        val qrcode = "WIFI:T:WPA;S:My\\;Net;P:pa\\:ss\\\\;;"
        assertTrue(WifiHelper.isWifiQrcode(qrcode))
        assertEquals(WifiHelper.WifiQrcode("My;Net", "WPA", "pa:ss\\"), WifiHelper.parseQrcode(qrcode))
        // The fields may come in any order, and type nopass with no P field gives an empty
        // password rather than null.
        assertEquals(WifiHelper.WifiQrcode("Cafe", "nopass", ""), WifiHelper.parseQrcode("WIFI:S:Cafe;T:nopass;;"))
    }

    @Test
    fun listHasTheConnectedNetworkFirstAndEachNameOnce() {
        val wifiManager = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Cafe comes twice (aa at -40, cc at -80), and the connected Home (-75) is weaker than
        // Office (-50) yet must come first.
        shadowOf(wifiManager).setScanResults(
            listOf(scan("Cafe", "aa", -40), scan("Home", "bb", -75), scan("Cafe", "cc", -80), scan("Office", "dd", -50))
        )
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("Home")
        shadowOf(wifiManager).setConnectionInfo(info)
        // Values are stored under the key prefix plus the SSID; a time of now makes Home count as
        // connected today, while Office has nothing saved.
        MMKVUtil.save(WifiHelper.SAVED_PASSWORD_KEY + "Home", "secret")
        MMKVUtil.save(WifiHelper.SAVED_TIME_KEY + "Home", System.currentTimeMillis())

        val list = WifiHelper.getWifiList()

        assertEquals(listOf("Home", "Cafe", "Office"), list.map { it.name })
        assertEquals(listOf(true, false, false), list.map { it.isConnecting })
        assertEquals("secret", list[0].password)
        assertTrue(list[0].isConnectedToday)
        assertFalse(list[2].isConnectedToday)
        // Of two results under one name, the stronger is kept.
        assertEquals("aa", list[1].macAddress)
    }

    private fun scan(ssid: String, bssid: String, level: Int) = ScanResult().apply {
        SSID = ssid
        BSSID = bssid
        capabilities = "[WPA2-PSK-CCMP][ESS]"
        this.level = level
    }
}
