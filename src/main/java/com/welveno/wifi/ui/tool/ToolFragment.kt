package com.welveno.wifi.ui.tool

import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.wifi.databinding.FragmentMyToolBinding
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar

/**
 * 工具 tab: the Wi-Fi tools, one tile each.
 */
class ToolFragment : BaseLazyFragment<BaseViewModel<*>, FragmentMyToolBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_my_tool

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.title_bar).init()
        mDataBinding.recyclerView.adapter = SpeedToolAdapter(
            listOf(
                ToolItem("信号增强", "SignalEnhanceActivity"),
                ToolItem("WiFi保镖", "WifiGuardActivity"),
                ToolItem("热点信息", "HotspotActivity"),
                ToolItem("流量保护", "FlowProtectActivity"),
            )
        )
    }

    override fun initDataObserver() {}

    override fun lazyLoadData() {}
}
