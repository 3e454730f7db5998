/*
 * A static end screen: it sets the title and closes on the back arrow, and it reads no extras and
 * loads no data.
 */
package com.welveno.wifi.ui.wifi.activity

import android.view.View
import android.widget.TextView
import com.ddx.wifijsq.R
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.wifi.databinding.ActivityOptimazationCompletedBinding

/**
 * Shown when the signal boost has finished.
 */
class OptimazationCompletedActivity : AdBaseActivity<BaseViewModel<*>, ActivityOptimazationCompletedBinding>() {

    override fun getLayoutId() = R.layout.activity_optimazation_completed

    override fun initDataObserver() {}

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "优化完成"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
    }
}
