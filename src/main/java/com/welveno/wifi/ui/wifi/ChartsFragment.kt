/*
 * Loads the points ranking from the report API the first time the lazy tab is shown, and appends
 * one fixed-height text row per entry to the ranking layout. A result that is not a success leaves
 * the list empty and shows no message.
 */
package com.welveno.wifi.ui.wifi

import android.widget.LinearLayout
import android.widget.TextView
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.base.data.net.Result
import com.welveno.base.data.net.execute
import com.welveno.base.data.net.reportApi
import com.welveno.wifi.databinding.FragmentChartsBinding
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch

/**
 * 排行榜 tab: the server's points ranking, loaded when the tab is first shown.
 */
class ChartsFragment : BaseLazyFragment<BaseViewModel<*>, FragmentChartsBinding>() {
    companion object {
        fun newInstance() = ChartsFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_charts

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.title_bar).init()
    }

    override fun initDataObserver() {}

    override fun lazyLoadData() {
        launch {
            val result = execute { reportApi.getChartsInfo(hashMapOf()) }
            if (result !is Result.Success) return@launch
            // 52 dp in pixels; at a density of 3.0 each row is 156 px tall.
            val rowHeight = (52 * resources.displayMetrics.density).toInt()
            result.data.forEachIndexed { index, item ->
                val row = TextView(requireContext(), null, 0, R.style.PlainRow)
                // The rank is the entry's position in the server's list plus one, so the third
                // entry reads "3.  name    score积分".
                row.text = "${index + 1}.  ${item.name}    ${item.score}积分"
                mDataBinding.llRanking.addView(row, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight))
            }
        }
    }
}
