/*
 * Runs a lucky-draw screen through two server calls. loadData fetches the prize list and the draws
 * left, and rebuilds the grid cells in the order the server sends. Each tap on the draw button
 * asks the server for a result. The result's index is matched against cell positions, so the grid
 * must keep the order loadData built. A successful draw also stores the returned balance and opens
 * the reward dialog; a failed one only shows a toast.
 */
package com.welveno.wifi.ui.earn.activity

import android.widget.GridLayout
import android.widget.TextView
import com.ddx.wifijsq.R
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.base.data.bean.PointInfoBean
import com.welveno.base.data.bean.ReceiveGoldData
import com.welveno.base.data.net.Result
import com.welveno.base.data.net.execute
import com.welveno.base.data.net.getApi
import com.welveno.base.manager.PointInfoHelper
import com.welveno.wifi.databinding.ActivityLuckyBinding
import com.welveno.wifi.util.DialogFactory
import unnamed.ToastUtil

/**
 * 幸运抽奖: the turntable's prizes and today's draws left. A draw lands on one prize, which is
 * selected and paid.
 */
class LuckyActivity : AdBaseActivity<BaseViewModel<*>, ActivityLuckyBinding>() {
    private lateinit var prizes: GridLayout

    override fun getLayoutId() = R.layout.activity_lucky

    override fun initView() {
        initTitleBar("幸运抽奖")
        prizes = findViewById(R.id.gl_prizes)
        findViewById<TextView>(R.id.tv_draw).setOnClickListener { draw() }
    }

    override fun loadData() {
        // Any result that is not a success is dropped without a message, so the previous grid and
        // count stay on screen.
        mViewModel.launch({ execute { getApi().turntableInfo(HashMap()) } }, { result ->
            if (result !is Result.Success) return@launch
            // The grid is cleared first so that a reload replaces the prizes instead of adding a
            // second set after them.
            prizes.removeAllViews()
            result.data.prizes.forEach { prizes.addCell("$it") {} }
            showTimes(result.data.times)
        })
    }

    override fun initDataObserver() {}

    private fun draw() {
        mViewModel.launch({ execute { getApi().turntableDraw(HashMap()) } }, {
            when (it) {
                is Result.Success -> {
                    val luck = it.data
                    // Selects the one cell whose position equals luck.index and deselects all
                    // others. For example, index 2 selects the third cell. An index outside 0
                    // until childCount leaves every cell unselected.
                    for (i in 0 until prizes.childCount) prizes.getChildAt(i).isSelected = i == luck.index
                    showTimes(luck.times)
                    // The balance returned with the draw goes to PointInfoHelper before the dialog
                    // opens.
                    PointInfoHelper.setPointInfo(PointInfoBean(luck.point, luck.money))
                    DialogFactory.showReceiveGoldDialog(this, ReceiveGoldData(luck.point, luck.money, luck.receivePoint), {}) {}
                }
                is Result.Failure -> ToastUtil.show(it.msg)
                else -> ToastUtil.show("网络异常，请稍后再试")
            }
        })
    }

    private fun showTimes(times: Int) {
        findViewById<TextView>(R.id.tv_times).text = "今日剩余${times}次"
    }
}
