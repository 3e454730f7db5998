/*
 * A tab of tool tiles. Each ToolItem pairs a label with a screen name, which SpeedToolAdapter
 * hands to ActivityRouter on tap. The list is fixed when the view is created, and nothing is
 * loaded later.
 */
package com.welveno.wifi.ui.tool

import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.wifi.databinding.FragmentSpeedToolSignalKeyBinding
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar

/**
 * 测速 tab: speed and signal tools, one tile each.
 */
class SpeedToolSignalKeyFragment : BaseLazyFragment<BaseViewModel<*>, FragmentSpeedToolSignalKeyBinding>() {
    companion object {
        fun newInstance() = SpeedToolSignalKeyFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_speed_tool_signal_key

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.title_bar).init()
        // Tiles appear in list order. Descriptions keep their default because this adapter shows
        // titles only.
        mDataBinding.recyclerView.adapter = SpeedToolAdapter(
            listOf(
                ToolItem("网络测速", "SpeedTestActivity"),
                ToolItem("信号检测", "SignalTestingActivity"),
                ToolItem("信号增强", "SignalEnhanceActivity"),
                ToolItem("网络诊断", "NetWorkActivity"),
            )
        )
    }

    override fun initDataObserver() {}

    override fun lazyLoadData() {}
}
