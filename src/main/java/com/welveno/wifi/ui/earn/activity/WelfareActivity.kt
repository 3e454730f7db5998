/*
 * Lists the open welfare draws. loadData asks the view model for them, and the lotteryLiveData
 * observer rebuilds the column from scratch on every emission, with one plain text row per draw.
 * Each row shows the title, the prize in coins, and the closing time formatted as month-day
 * hour:minute from the epoch milliseconds in endTime.
 */
package com.welveno.wifi.ui.earn.activity

import android.widget.LinearLayout
import android.widget.TextView
import com.ddx.wifijsq.R
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.util.TimeUtil
import com.welveno.wifi.databinding.ActivityWelfareBinding
import com.welveno.wifi.ui.earn.viewmodel.WelfareViewModel
import java.util.Date

/**
 * 福利中心: the welfare draws still open, with their prize and closing time.
 */
class WelfareActivity : AdBaseActivity<WelfareViewModel, ActivityWelfareBinding>() {

    override fun getLayoutId() = R.layout.activity_welfare

    override fun initView() {
        initTitleBar("福利中心")
    }

    override fun loadData() {
        mViewModel.getWelfareData()
    }

    override fun initDataObserver() {
        mViewModel.lotteryLiveData.observe(this) { data ->
            val list = findViewById<LinearLayout>(R.id.ll_lottery)
            // The column is cleared so that a repeated emission replaces the rows instead of
            // adding duplicates.
            list.removeAllViews()
            data.list.forEach {
                list.addView(TextView(this, null, 0, R.style.PlainRow).apply {
                    text = "${it.title}\n奖品：${it.point}金币  截止：${TimeUtil.date2String(Date(it.endTime), "MM-dd HH:mm")}"
                    // The vertical padding is half of the style's left padding. For example, 32px
                    // of left padding gives 16px above and 16px below.
                    setPadding(paddingLeft, paddingLeft / 2, paddingRight, paddingLeft / 2)
                })
            }
        }
    }
}
