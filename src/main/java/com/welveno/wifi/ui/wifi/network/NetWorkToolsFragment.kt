/*
 * Shows four fixed tool rows at once and, the first time the tab is shown, appends one row per
 * network-knowledge group from the report API. A click first looks the row up in groups. A group
 * row opens TabNetworkInformationActivity with its group in the data extra; any other row is
 * opened through ActivityRouter by its screen name.
 */
package com.welveno.wifi.ui.wifi.network

import android.content.Intent
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.base.data.bean.NetWorkKeysBean
import com.welveno.base.data.net.Result
import com.welveno.base.data.net.execute
import com.welveno.base.data.net.reportApi
import com.welveno.wifi.databinding.FragmentNetworkToolsBinding
import com.welveno.wifi.ui.tool.NetToolAdapter
import com.welveno.wifi.ui.tool.ToolItem
import com.welveno.wifi.ui.wifi.activity.TabNetworkInformationActivity
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch
import unnamed.ActivityRouter

/**
 * 网络工具 tab: the network checks, one row each, then the network-knowledge groups, whose rows
 * open their articles.
 */
class NetWorkToolsFragment : BaseLazyFragment<BaseViewModel<*>, FragmentNetworkToolsBinding>() {
    companion object {
        fun newInstance() = NetWorkToolsFragment()
    }

    /** The group each group row stands for. */
    private val groups = HashMap<ToolItem, NetWorkKeysBean>()

    override fun getLayoutId(): Int = R.layout.fragment_network_tools

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.title_bar).init()
        mDataBinding.recyclerView.adapter = NetToolAdapter(
            listOf(
                ToolItem("网络诊断", "NetWorkActivity", "检查网络连接是否正常"),
                ToolItem("安全检测", "CheckSecurityActivity", "检测当前Wi-Fi是否安全"),
                ToolItem("Wi-Fi安全体检", "NetWorkSafeCheckActivity", "全面检查Wi-Fi安全"),
                ToolItem("蹭网检测", "ScanningInternetActivity", "查看谁在用你的Wi-Fi"),
            )
        ).apply {
            setOnItemClickListener { _, view, position ->
                val item = getItem(position)
                groups[item]?.let { startActivity(Intent(requireContext(), TabNetworkInformationActivity::class.java).putExtra("data", it)) }
                    ?: ActivityRouter.open(view.context, item.screen)
            }
        }
    }

    override fun initDataObserver() {}

    override fun lazyLoadData() {
        launch {
            val result = execute { reportApi.getNetworkKeysTab(hashMapOf()) }
            // On any non-success result only the four tools remain, and no message is shown.
            if (result !is Result.Success) return@launch
            val rows = result.data.list.map { ToolItem(it.name, "TabNetworkInformationActivity", "网络知识").also { row -> groups[row] = it } }
            (mDataBinding.recyclerView.adapter as NetToolAdapter).addData(rows)
        }
    }
}
