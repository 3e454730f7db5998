/*
 * Checks the network on tap. The Wi-Fi line is built on the launching dispatcher, a DNS lookup
 * runs on the IO dispatcher, and both lines are shown together.
 */
package com.welveno.tools.fragment

import android.content.Context
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import com.welveno.base.data.net.HostSetting
import com.welveno.tools.R
import com.welveno.tools.base.BaseFragment
import com.welveno.tools.base.BaseViewModel
import com.welveno.base.util.clickDelay
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The network safety tab: checks that the Wi-Fi is encrypted, and how, and that names resolve.
 */
class NetworkSafeFragment : BaseFragment<BaseViewModel<*>>() {
    companion object {
        fun newInstance() = NetworkSafeFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_network_safe

    override fun initView() {
        val root = requireView()
        val tvResult = root.findViewById<TextView>(R.id.tv_safe_result)
        root.findViewById<View>(R.id.tv_safe_start).clickDelay {
            tvResult.text = "正在检测..."
            launch {
                val wifi = wifiCheck()
                // getByName blocks on the network, which is why it runs on IO. Any exception
                // counts as a failed lookup.
                val dns = withContext(Dispatchers.IO) {
                    runCatching { InetAddress.getByName(HostSetting.host("www.baidu.com")) }.isSuccess
                }
                tvResult.text = wifi + "\n" + if (dns) "DNS解析：正常" else "DNS解析：异常，可能被劫持或网络不通"
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun wifiCheck(): String {
        val wifiManager = requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = wifiManager.connectionInfo
        // A networkId of -1 means no network is current. Otherwise the access point's entry is
        // looked up by BSSID among the scan results, and a missing entry or a refused read gives
        // the unknown line.
        if (info == null || info.networkId == -1) return "WiFi：未连接"
        // Reading scan results needs the location permission.
        val capabilities = runCatching { wifiManager.scanResults }.getOrNull()?.firstOrNull { it.BSSID == info.bssid }?.capabilities
            ?: return "WiFi加密：未知（需开启定位权限）"
        // Capabilities look like [WPA2-PSK-CCMP][ESS]. WPA and SAE are tested before WEP, and a
        // set with none of them, such as [ESS] alone, counts as unencrypted.
        return when {
            capabilities.contains("WPA") || capabilities.contains("SAE") -> "WiFi加密：已加密，安全"
            capabilities.contains("WEP") -> "WiFi加密：WEP，加密较弱，有被破解的风险"
            else -> "WiFi加密：未加密，有被窃听的风险"
        }
    }

    override fun initDataObserver() = Unit
}
