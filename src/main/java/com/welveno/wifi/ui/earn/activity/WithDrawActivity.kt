/*
 * Handles cash withdrawal using only the base view model's launch. loadData makes two independent
 * calls: one for the balance and one for the withdrawal history. withdraw posts the chosen amount.
 * The amount field holds the current choice, is set by tapping a grid cell, and is sent as the
 * money parameter. A successful withdrawal shows the returned balance at once and then reruns
 * loadData, so both balance and history are fetched again.
 */
package com.welveno.wifi.ui.earn.activity

import android.widget.GridLayout
import android.widget.TextView
import com.ddx.wifijsq.R
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.base.data.bean.PointInfoBean
import com.welveno.base.data.net.Result
import com.welveno.base.data.net.execute
import com.welveno.base.data.net.getApi
import com.welveno.base.manager.PointInfoHelper
import com.welveno.base.util.TimeUtil
import com.welveno.wifi.databinding.ActivityWithdrawBinding
import java.util.Date
import unnamed.ToastUtil

/**
 * 提现: the balance, the amounts to choose from and the withdrawals made so far. The server takes
 * the points of a withdrawal it accepts.
 */
class WithDrawActivity : AdBaseActivity<BaseViewModel<*>, ActivityWithdrawBinding>() {
    /**
     * Holds a string such as "1", which is sent exactly as written. It starts at the first entry
     * so a withdrawal works before any cell is tapped.
     */
    private var amount = AMOUNTS[0]

    override fun getLayoutId() = R.layout.activity_withdraw

    override fun initView() {
        initTitleBar("提现")
        val amounts = findViewById<GridLayout>(R.id.gl_amounts)
        // When the grid is built, only the cell equal to the starting amount ("0.3") is marked
        // selected.
        AMOUNTS.forEach { value ->
            amounts.addCell("${value}元") { cell ->
                amount = value
                // Views are compared by identity, so only the tapped cell ends up selected.
                for (i in 0 until amounts.childCount) amounts.getChildAt(i).isSelected = amounts.getChildAt(i) == cell
            }.isSelected = value == amount
        }
        findViewById<TextView>(R.id.tv_withdraw).setOnClickListener { withdraw() }
    }

    override fun loadData() {
        mViewModel.launch({ execute { getApi().pointInfo(HashMap()) } }, {
            // A failure is ignored, and the balance line keeps whatever it showed before.
            if (it is Result.Success) showBalance(it.data)
        })
        mViewModel.launch({ execute { getApi().queryWithdrawRecord(HashMap()) } }, { result ->
            if (result !is Result.Success) return@launch
            // The "提现记录" heading is the prefix, so an empty list still shows the heading alone.
            // Each record's time is formatted from epoch milliseconds.
            findViewById<TextView>(R.id.tv_record).text = result.data.list.joinToString("\n", "提现记录\n") {
                "${TimeUtil.date2String(Date(it.time), "yyyy-MM-dd HH:mm")}  ${it.money}元  ${it.status}"
            }
        })
    }

    override fun initDataObserver() {}

    private fun withdraw() {
        mViewModel.launch({ execute { getApi().withDraw(hashMapOf("money" to amount)) } }, {
            when (it) {
                is Result.Success -> {
                    ToastUtil.show("提现申请已提交")
                    showBalance(PointInfoBean(it.data.point, it.data.money))
                    // Reloading fetches both the balance and the history again, so the new record
                    // appears in the list.
                    loadData()
                }
                is Result.Failure -> ToastUtil.show(it.msg)
                else -> ToastUtil.show("网络异常，请稍后再试")
            }
        })
    }

    private fun showBalance(info: PointInfoBean) {
        // Every balance shown here is also written to PointInfoHelper, whether it came from
        // pointInfo or from a withdrawal.
        PointInfoHelper.setPointInfo(info)
        findViewById<TextView>(R.id.tv_balance).text = "我的金币：${info.point} ≈ ${info.money}元"
    }

    companion object {
        private val AMOUNTS = listOf("0.3", "1", "5", "10")
    }
}
