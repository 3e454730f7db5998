/*
 * Drives a tap-to-clear level game. barrierProgress loads how far today's levels have got. The
 * observer then rebuilds the board with PACKETS red cells, or with none once progress reaches
 * total. Each tap hides one cell and counts it down. At zero the view model's barrier call is
 * made, and its callback reloads progress, which redraws the board for the next level. The reward
 * from barrierLiveData updates the stored balance and opens the reward dialog.
 */
package com.welveno.wifi.ui.earn.activity

import android.graphics.Color
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import com.ddx.wifijsq.R
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.data.bean.PointInfoBean
import com.welveno.base.manager.PointInfoHelper
import com.welveno.wifi.databinding.ActivityRemoveRedBinding
import com.welveno.wifi.ui.earn.viewmodel.RemoveRedViewModel
import com.welveno.wifi.util.DialogFactory

/**
 * 消除红包: a level is cleared by tapping away every red packet on the board. Each level cleared
 * pays, and today's progress moves on until all levels are done.
 */
class RemoveRedActivity : AdBaseActivity<RemoveRedViewModel, ActivityRemoveRedBinding>() {
    private lateinit var board: GridLayout

    /** The red packets still on the board. */
    private var left = 0

    override fun getLayoutId() = R.layout.activity_remove_red

    override fun initView() {
        initTitleBar("消除红包")
        board = findViewById(R.id.gl_board)
    }

    override fun loadData() {
        mViewModel.barrierProgress()
    }

    override fun initDataObserver() {
        mViewModel.barrierProgressLiveData.observe(this) {
            findViewById<TextView>(R.id.tv_progress).text =
                if (it.progress < it.total) "第${it.progress + 1}关（共${it.total}关）" else "今日关卡已全部通过"
            board.removeAllViews()
            // left is reset together with the board, so it always matches the cells just added.
            // For example, progress 2 of total 5 shows level 3 with 8 packets, while progress 5 of
            // 5 leaves the board empty.
            left = if (it.progress < it.total) PACKETS else 0
            repeat(left) {
                val packet = board.addCell("红包") { removePacket(it) }
                packet.setBackgroundColor(Color.RED)
                packet.setTextColor(Color.WHITE)
            }
        }
        // The levels have no doubling, so the reward is shown without it.
        mViewModel.barrierLiveData.observe(this) {
            PointInfoHelper.setPointInfo(PointInfoBean(it.point, it.money))
            DialogFactory.showReceiveGoldDialog(this, it.copy(doublePointSecret = ""), {}) {}
        }
    }

    private fun removePacket(packet: TextView) {
        // INVISIBLE rather than GONE keeps the cell's slot in the grid, so the other packets do
        // not move while the user taps.
        packet.visibility = View.INVISIBLE
        // Reaching zero is the only thing that claims the level. barrier's callback reloads
        // progress, and that reload rebuilds the board.
        left--
        if (left == 0) mViewModel.barrier { mViewModel.barrierProgress() }
    }

    companion object {
        private const val PACKETS = 8
    }
}
