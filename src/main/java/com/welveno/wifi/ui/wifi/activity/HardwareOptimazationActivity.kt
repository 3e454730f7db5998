/*
 * Marks the four rows 已优化 one after another, 800 ms apart, on the activity's handler, while the
 * result line counts down what is left. With the showRewardVideo extra, the run starts only once
 * the reward video pays out; without it, the run starts at once.
 */
package com.welveno.wifi.ui.wifi.activity

import android.view.View
import android.widget.TextView
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.wifi.databinding.ActivityHardwareOptimazationBinding
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar

/**
 * 硬件优化: the four items the security check counts ("4项待优化") are optimised one after
 * another, after the reward video when "showRewardVideo" asks for one.
 */
class HardwareOptimazationActivity : AdBaseActivity<BaseViewModel<*>, ActivityHardwareOptimazationBinding>() {

    private val items = intArrayOf(R.id.tv_optimize1, R.id.tv_optimize2, R.id.tv_optimize3, R.id.tv_optimize4)

    override fun getLayoutId(): Int = R.layout.activity_hardware_optimazation

    override fun initView() {
        ImmersionBar.with(this).titleBar(com.welveno.ad.R.id.title_bar).statusBarDarkFont(true).init()
        findViewById<TextView>(com.welveno.ad.R.id.tv_title).text = "硬件优化"
        findViewById<View>(com.welveno.base.R.id.iv_back).setOnClickListener { finish() }
        if (intent.getBooleanExtra("showRewardVideo", false)) {
            loadRewardAd(onReward = { optimize() })
        } else {
            optimize()
        }
    }

    private fun optimize() {
        // All four steps are posted together with growing delays. Row 2, at 1600 ms, leaves 2项待优化;
        // row 4, at 3200 ms, leaves 0, and the line reads 优化完成.
        items.forEachIndexed { index, id ->
            mHandler.postDelayed({
                findViewById<TextView>(id).text = "已优化"
                val left = items.size - index - 1
                findViewById<TextView>(R.id.tv_optimize_result).text =
                    if (left == 0) "优化完成" else "${left}项待优化"
            }, 800L * (index + 1))
        }
    }

    override fun initDataObserver() {
    }
}
