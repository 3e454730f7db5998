/*
 * getWifiSignal answers at once from WifiManager's connection info. ping resolves the host through
 * HostSetting, times the echoes on the IO dispatcher and reports on the main thread.
 */
package unnamed

import android.content.Context
import android.net.wifi.WifiManager
import com.welveno.base.data.net.HostSetting
import java.net.InetAddress
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Probes of the current network: the Wi-Fi signal, and the delay to a host reached where the
 * host setting points.
 */
object NetworkProbe {

    /**
     * Timeout per echo in ms: each unanswered echo costs up to a second, so a count of 4 can take
     * about 4 s.
     */
    private const val TIMEOUT = 1_000

    /**
     * The connected Wi-Fi's [SignalInfo], or null when the device is on no Wi-Fi.
     */
    fun getWifiSignal(context: Context): SignalInfo? {
        val info = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo
        // A networkId of -1 means no network is joined; rssi is in dBm, for example -55.
        return if (info == null || info.networkId == -1) null else SignalInfo(info.rssi)
    }

    /**
     * Sends [count] echo requests to [host] off the main thread and hands the mean round trip in
     * ms to [callback] on the main thread; nothing is handed on when no request was answered.
     */
    fun ping(host: String, count: Int, callback: (Long) -> Unit) {
        // A fresh scope per call, tied to no lifecycle, so the probe runs to the end even after
        // the caller is gone.
        CoroutineScope(Dispatchers.IO).launch {
            val times = try {
                val address = InetAddress.getByName(HostSetting.host(host))
                (1..count).mapNotNull {
                    val start = System.nanoTime()
                    // Example: answers after 12 ms and 18 ms plus one timeout give [12.0, 18.0],
                    // whose mean is 15.
                    if (address.isReachable(TIMEOUT)) (System.nanoTime() - start) / 1_000_000.0 else null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed lookup also ends with no callback.
                emptyList()
            }
            if (times.isNotEmpty()) withContext(Dispatchers.Main) {
                callback(times.average().roundToLong())
            }
        }
    }
}
