/*
 * Shows the speed-test screen's layout inside a tab. initView retitles it, hides its back button
 * and wires it through bindSpeedTest, and onDestroy stops the shared TestSpeed instance's test
 * before the fragment goes away.
 */
package com.welveno.tools.wifi.ui.fragment

import android.view.View
import android.widget.TextView
import com.welveno.tools.R
import com.welveno.tools.activity.bindSpeedTest
import com.welveno.tools.base.BaseFragment
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.util.TestSpeed

/**
 * The speed-test tab: latency, download and upload speed of the network.
 */
class SpeedTestFragment : BaseFragment<BaseViewModel<*>>() {
    companion object {
        fun newInstance() = SpeedTestFragment()
    }

    /**
     * This activity layout is reused here, which is why initView adjusts its title and back
     * button.
     */
    override fun getLayoutId(): Int = R.layout.activity_test_speed_wifi

    override fun initView() {
        val root = requireView()
        root.findViewById<TextView>(R.id.tv_title).text = "网络测速"
        root.findViewById<View>(R.id.iv_back).visibility = View.GONE
        bindSpeedTest(root, null)
    }

    override fun initDataObserver() = Unit

    override fun onDestroy() {
        TestSpeed.getInstance().stopTestSpeed()
        super.onDestroy()
    }
}
