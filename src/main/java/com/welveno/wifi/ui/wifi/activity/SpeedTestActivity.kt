/*
 * Hosts SpeedTestFragment in the container. It copies every extra of its own intent into the
 * fragment's arguments, so the fragment reads them as if it had been started with them.
 */
package com.welveno.wifi.ui.wifi.activity

import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.wifi.databinding.ActivitySpeedTestBinding
import com.welveno.wifi.ui.wifi.SpeedTestFragment
import com.ddx.wifijsq.R

/**
 * The speed test as a screen of its own: the speed-test page, given this screen's extras (a
 * "showRewardVideo" asks for the daily reward video).
 */
class SpeedTestActivity : AdBaseActivity<BaseViewModel<*>, ActivitySpeedTestBinding>() {

    override fun getLayoutId(): Int = com.welveno.base.R.layout.activity_speed_test

    override fun initView() {
        val fragment = SpeedTestFragment.newInstance()
        // Done before the transaction, so the arguments are in place when the fragment is created.
        intent.extras?.let { fragment.requireArguments().putAll(it) }
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    override fun initDataObserver() {
    }
}
