/*
 * Wi-Fi tools tab built on SpeedToolAdapter but with its own click handler. The hotspot tile opens
 * HotspotActivity directly with the connected network attached. Every other tile is opened through
 * ActivityRouter by its screen name.
 */
package com.welveno.wifi.ui.tool

import android.content.Intent
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.wifi.databinding.FragmentMyToolBinding
import com.ddx.wifijsq.R
import com.welveno.wifi.ui.wifi.activity.HotspotActivity
import com.welveno.wifi.util.WifiHelper
import com.gyf.immersionbar.ImmersionBar
import unnamed.ActivityRouter

/**
 * 工具 tab: the Wi-Fi tools, one tile each.
 */
class ToolFragment : BaseLazyFragment<BaseViewModel<*>, FragmentMyToolBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_my_tool

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.title_bar).init()
        // Setting the click listener inside apply replaces the one the adapter registered in its
        // init block.
        mDataBinding.recyclerView.adapter = SpeedToolAdapter(
            listOf(
                ToolItem("信号增强", "SignalEnhanceActivity"),
                ToolItem("WiFi保镖", "WifiGuardActivity"),
                ToolItem("热点信息", "HotspotActivity"),
                ToolItem("流量保护", "FlowProtectActivity"),
            )
        ).apply {
            // 热点信息 shows the connected network, handed on as the Wi-Fi list's row menu does.
            setOnItemClickListener { _, view, position ->
                val screen = getItem(position).screen
                // WifiHelper.getWifiList is read at tap time. The wifiObj extra is the first
                // network in it with isConnecting set, or null when no network matches.
                if (screen == "HotspotActivity") startActivity(Intent(requireContext(), HotspotActivity::class.java)
                    .putExtra("wifiObj", WifiHelper.getWifiList().firstOrNull { it.isConnecting }))
                else ActivityRouter.open(view.context, screen)
            }
        }
    }

    override fun initDataObserver() {}

    override fun lazyLoadData() {}
}
