package com.welveno.wifi.ui.wifi.network

import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.wifi.databinding.FragmentNetworkToolsBinding
import com.welveno.wifi.ui.tool.NetToolAdapter
import com.welveno.wifi.ui.tool.ToolItem
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar

/**
 * 网络工具 tab: the network checks, one row each.
 */
class NetWorkToolsFragment : BaseLazyFragment<BaseViewModel<*>, FragmentNetworkToolsBinding>() {
    companion object {
        fun newInstance() = NetWorkToolsFragment()
    }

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
        )
    }

    override fun initDataObserver() {}

    override fun lazyLoadData() {}
}
