/*
 * Drives the idiom screen from view model data. loadData requests the puzzle and the extra reward
 * status, and observers redraw the question, the option grid and the extra reward button as
 * results arrive. Picked characters build up in IdiomProgress.answer, and showGold updates the
 * point totals and offers a rewarded ad for doubling.
 */
package com.welveno.wifi.ui.earn.activity

import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import com.ddx.wifijsq.R
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.data.bean.IdiomGuessDetail
import com.welveno.base.data.bean.PointInfoBean
import com.welveno.base.data.bean.ReceiveGoldData
import com.welveno.base.manager.PointInfoHelper
import com.welveno.wifi.databinding.ActivityIdiomBinding
import com.welveno.wifi.ui.earn.viewmodel.IdiomViewModel
import com.welveno.wifi.util.DialogFactory
import unnamed.IdiomProgress
import unnamed.IdiomRewardConfig
import unnamed.ToastUtil

/**
 * 成语闯关: fill the idiom's blanks from the options. A right answer pays and moves on to the next
 * puzzle; each round of right answers has an extra reward to receive.
 */
class IdiomActivity : AdBaseActivity<IdiomViewModel, ActivityIdiomBinding>() {
    private lateinit var question: TextView
    private lateinit var options: GridLayout
    private lateinit var extra: TextView

    /** The first round whose extra reward can be received, or 0. */
    private var round = 0

    override fun getLayoutId() = R.layout.activity_idiom

    override fun initView() {
        initTitleBar("成语闯关")
        question = findViewById(R.id.tv_question)
        options = findViewById(R.id.gl_options)
        extra = findViewById(R.id.tv_extra)
        extra.setOnClickListener {
            // Passes the round chosen by the last status update. After a success the status is
            // requested again, so the button moves to the next unreceived round or hides.
            mViewModel.receiveExtraRewardPoint(round, {
                showGold(it)
                mViewModel.idiomExtraRewardStatus()
            }) { ToastUtil.show("奖励领取失败") }
        }
    }

    override fun loadData() {
        mViewModel.idiomGuessDetail()
        mViewModel.idiomExtraRewardStatus()
    }

    override fun initDataObserver() {
        mViewModel.idiomGuessDetailLiveData.observe(this) { showPuzzle(it) }
        mViewModel.submitAnswerLiveData.observe(this) {
            if (it.success == 1) {
                showGold(ReceiveGoldData(it.point, it.money, it.receivePoint, it.doublePointSecret))
                if (!mViewModel.isNotAtRewardStep()) mViewModel.idiomExtraRewardStatus()
            } else {
                ToastUtil.show("答错了，再想想")
            }
        }
        mViewModel.failureLiveData.observe(this) { ToastUtil.show("提交失败，请重试") }
        // Rounds run from 1 up to the number of complete cycles in count, and the first one not
        // yet received is chosen, else 0. With count 25, a cycleSize of 10 and received [1], the
        // range is 1..2 and round becomes 2.
        mViewModel.idiomExtraRewardLiveData.observe(this) { bean ->
            round = (1..bean.count / IdiomRewardConfig.cycleSize()).firstOrNull { it !in bean.receivedNumbers } ?: 0
            extra.text = "领取第${round}轮额外奖励"
            extra.visibility = if (round > 0) View.VISIBLE else View.GONE
        }
        mViewModel.extraRewardStatusLiveData.observe(this) { extra.visibility = View.GONE }
        mViewModel.receiveGoldLiveData.observe(this) { showGold(it) }
    }

    private fun showPuzzle(detail: IdiomGuessDetail) {
        question.text = filled(detail.question)
        findViewById<TextView>(R.id.tv_remaining).text = "再答对${mViewModel.getRemainingCountText()}题可领额外奖励"
        options.removeAllViews()
        detail.options.forEach { option ->
            options.addCell(option) {
                // Taps after the last blank is filled do nothing, so a complete answer is never
                // extended. The answer is submitted only when a tap fills the final blank.
                if ('_' !in question.text) return@addCell
                IdiomProgress.answer += option
                val answer = filled(detail.question)
                question.text = answer
                if ('_' !in answer) mViewModel.submitAnswer(answer)
            }
        }
    }

    /** The puzzle with its blanks filled, in order, by the characters picked so far. */
    private fun filled(puzzle: String): String {
        // Each blank takes the next picked character; blanks past the end of the picks stay as
        // '_', and extra picks are ignored. For example, the puzzle a_b_ with the picks X gives
        // aXb_.
        val picked = IdiomProgress.answer.iterator()
        return puzzle.map { if (it == '_' && picked.hasNext()) picked.next() else it }.joinToString("")
    }

    private fun showGold(data: ReceiveGoldData) {
        PointInfoHelper.setPointInfo(PointInfoBean(data.point, data.money))
        // The first action plays a rewarded ad, and only when the reward arrives does the dialog
        // close and the points get doubled with this result's secret. The second action does
        // nothing.
        DialogFactory.showReceiveGoldDialog(this, data, { dialog ->
            loadRewardAd(onReward = {
                dialog.dismiss()
                mViewModel.doublePoint(data.doublePointSecret, 1)
            })
        }) {}
    }
}
