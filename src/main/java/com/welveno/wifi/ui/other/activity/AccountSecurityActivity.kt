/*
 * Static account-and-security screen with a generic view model and no observers. Unlike the other
 * screens here, it only sets dark status-bar text and does not pad a title bar.
 */
package com.welveno.wifi.ui.other.activity

import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.wifi.databinding.ActivityAccountSecurityBinding
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar

/**
 * 账户与安全页面
 */
class AccountSecurityActivity : AdBaseActivity<BaseViewModel<*>, ActivityAccountSecurityBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_account_security
    }

    override fun initDataObserver() {}

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
    }
}
