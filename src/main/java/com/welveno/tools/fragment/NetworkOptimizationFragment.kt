/*
 * Pings a fixed host on tap and turns the PingResult into one line of advice. The ping Job is kept
 * so that taps are ignored while a ping runs, and so that onDestroy can cancel it.
 */
package com.welveno.tools.fragment

import android.view.View
import android.widget.TextView
import com.welveno.tools.R
import com.welveno.tools.base.BaseFragment
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.model.PingResult
import com.welveno.tools.util.WifiUtils
import com.welveno.base.util.clickDelay
import kotlinx.coroutines.Job

/**
 * The network optimisation tab: pings the network and says what to do about what it finds.
 */
class NetworkOptimizationFragment : BaseFragment<BaseViewModel<*>>() {
    companion object {
        /**
         * The host that every check pings.
         */
        private const val HOST = "www.baidu.com"

        fun newInstance() = NetworkOptimizationFragment()
    }

    private var pingJob: Job? = null

    override fun getLayoutId(): Int = R.layout.fragment_network_optimization

    override fun initView() {
        val root = requireView()
        val tvResult = root.findViewById<TextView>(R.id.tv_optimize_result)
        root.findViewById<View>(R.id.tv_optimize_start).clickDelay {
            if (pingJob?.isActive == true) return@clickDelay
            tvResult.text = "正在检测网络..."
            pingJob = WifiUtils.pingHost(HOST) { tvResult.text = advice(it) }
        }
    }

    /**
     * The checks run in order, so total loss wins over partial loss, and any loss wins over delay.
     * For example, 4 of 4 at 120 ms asks the user to close apps, while exactly 100 ms reports a
     * good network.
     */
    private fun advice(result: PingResult): String = when {
        result.received == 0 -> "网络不通，请检查WiFi或移动数据是否打开"
        result.received < result.sent -> "丢包率${String.format("%.0f", result.lossRate)}%，建议靠近路由器或重启路由器"
        result.avgDelay > 100 -> "延迟${result.avgDelay}ms，较高，建议关闭正在占用网络的应用"
        else -> "延迟${result.avgDelay}ms，无丢包，网络状况良好，无需优化"
    }

    override fun initDataObserver() = Unit

    override fun onDestroy() {
        pingJob?.cancel()
        super.onDestroy()
    }
}
