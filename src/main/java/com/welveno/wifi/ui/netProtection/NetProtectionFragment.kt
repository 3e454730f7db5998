/*
 * A tab fragment whose only behavior is a button that opens SafetyProtectionActivity. It loads no
 * data, so its observer and lazy-load hooks are empty.
 */
package com.welveno.wifi.ui.netProtection

import android.content.Intent
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.wifi.databinding.FragmentNetProtectionBinding
import com.welveno.wifi.ui.netProtection.activity.SafetyProtectionActivity
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar

/**
 * 网络防护 tab: opens the network protection screen.
 */
class NetProtectionFragment : BaseLazyFragment<BaseViewModel<*>, FragmentNetProtectionBinding>() {
    companion object {
        /**
         * Each call returns a new fragment with no arguments.
         */
        fun newInstance() = NetProtectionFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_net_protection

    override fun initView() {
        // ImmersionBar fits the fragment's title bar below the status bar.
        ImmersionBar.with(this).titleBar(R.id.title_bar).init()
        mDataBinding.tvProtect.setOnClickListener {
            startActivity(Intent(requireContext(), SafetyProtectionActivity::class.java))
        }
    }

    override fun initDataObserver() {}

    override fun lazyLoadData() {}
}
