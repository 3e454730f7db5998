/*
 * Runs the steps as a chain: runStep asks checkCanUse, its callback does the step's work, and
 * report prints the line and calls runStep with the next index until the list ends. The running
 * flag is shared by the start button and the chain, and it blocks a second run while one is going.
 * Wi-Fi steps answer at once, while the internet step waits for a ping result.
 */
package com.welveno.tools.wifi.ui.fragment

import android.content.Context
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import com.welveno.tools.R
import com.welveno.tools.base.BaseFragment
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.util.WifiUtils
import com.welveno.base.util.clickDelay
import com.welveno.tools.wifi.bean.RemoveObstaclesFunction

/**
 * The troubleshooting tab: runs the steps of RemoveObstaclesFunction one after another and lists
 * what each finds. Before each step the host may check that it can run ([setCheckCanUse]); when
 * it can't, the run stops there, and goes on from that step if the host later answers that it can.
 */
class RemoveObstaclesFragment : BaseFragment<BaseViewModel<*>>() {
    companion object {
        /**
         * runStep walks this list by index; a step code that is not listed here never runs.
         */
        private val steps = listOf(
            RemoveObstaclesFunction.function1, RemoveObstaclesFunction.function2,
            RemoveObstaclesFunction.function14, RemoveObstaclesFunction.function15,
        )

        fun newInstance() = RemoveObstaclesFragment()
    }

    /**
     * The default answers yes at once, so without a host check every step runs.
     */
    private var checkCanUse: (actionStep: Int, callback: (Boolean) -> Unit) -> Unit = { _, callback -> callback(true) }
    private var running = false
    private lateinit var tvResult: TextView

    fun setCheckCanUse(block: (actionStep: Int, callback: (Boolean) -> Unit) -> Unit) {
        checkCanUse = block
    }

    override fun getLayoutId(): Int = R.layout.fragment_remove_obstacles

    override fun initView() {
        val root = requireView()
        tvResult = root.findViewById(R.id.tv_obstacles_result)
        root.findViewById<View>(R.id.tv_obstacles_start).clickDelay {
            if (running) return@clickDelay
            running = true
            tvResult.text = ""
            runStep(0)
        }
    }

    private fun runStep(index: Int) {
        if (index == steps.size || !isAdded) {
            running = false
            return
        }
        val step = steps[index]
        // The answer sets running: a refusal frees the start button, and a later yes from the host
        // marks the run busy again.
        checkCanUse(step) { canUse ->
            running = canUse
            if (!canUse) {
                tvResult.append("${name(step)}：需打开WiFi并授予定位权限\n")
            } else if (step == RemoveObstaclesFunction.function2) {
                WifiUtils.pingHost("www.baidu.com") {
                    // Zero answers out of four pings counts as offline; otherwise the average
                    // delay shows, e.g. 30 ms.
                    report(if (it.received == 0) "网络连通：无法上网" else "网络连通：正常，延迟${it.avgDelay}ms", index)
                }
            } else {
                report("${name(step)}：${wifiStep(step)}", index)
            }
        }
    }

    private fun report(line: String, index: Int) {
        // The ping result can arrive after the fragment is detached; returning here also ends the
        // chain.
        if (!isAdded) return
        tvResult.append(line + "\n")
        runStep(index + 1)
    }

    private fun name(step: Int) = when (step) {
        RemoveObstaclesFunction.function1 -> "WiFi连接"
        RemoveObstaclesFunction.function14 -> "信号强度"
        else -> "信道干扰"
    }

    @Suppress("DEPRECATION")
    private fun wifiStep(step: Int): String {
        val wifiManager = requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = wifiManager.connectionInfo
        if (info == null || info.networkId == -1) return "未连接WiFi"
        return when (step) {
            RemoveObstaclesFunction.function1 -> "已连接 ${info.ssid.trim('"')}"
            RemoveObstaclesFunction.function14 -> when (WifiManager.calculateSignalLevel(info.rssi, 4)) {
                3 -> "强"
                2 -> "中"
                else -> "弱，建议靠近路由器"
            }
            else -> {
                // If reading the scan results throws or gives null, the count is zero.
                val others = runCatching { wifiManager.scanResults }.getOrNull().orEmpty()
                    .count { it.frequency == info.frequency && it.BSSID != info.bssid }
                // Counts networks on the connected frequency, leaving out the connected BSSID; 3
                // or more get the channel advice, and 2 reads as low interference.
                if (others > 2) "同信道有${others}个WiFi，建议在路由器中更换信道" else "同信道有${others}个WiFi，干扰小"
            }
        }
    }

    override fun initDataObserver() = Unit
}
