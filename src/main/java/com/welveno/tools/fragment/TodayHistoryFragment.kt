/*
 * Loads today's events in loadData. It builds a month/day date, asks apiLib through execute, and
 * shows at most the requested number of lines, or a notice when the list is empty or the request
 * fails.
 */
package com.welveno.tools.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.welveno.tools.R
import com.welveno.tools.base.BaseFragment
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.net.ToolsResult
import com.welveno.tools.net.apiLib
import com.welveno.tools.net.execute
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * "历史上的今天": what happened on today's date in past years, at most [newInstance]'s count
 * events.
 */
class TodayHistoryFragment : BaseFragment<BaseViewModel<*>>() {
    companion object {
        private const val KEY_COUNT = "type"

        fun newInstance(count: Int, @LayoutRes layoutResID: Int?): TodayHistoryFragment {
            val fragment = TodayHistoryFragment()
            fragment.arguments = Bundle().apply {
                putInt(KEY_COUNT, count)
                layoutResID?.let { putInt(KEY_LAYOUT, it) }
            }
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_today_history

    override fun initView() = Unit

    override fun initDataObserver() = Unit

    override fun loadData() {
        val tvContent = requireView().findViewById<TextView>(R.id.tv_history_content)
        val today = Calendar.getInstance()
        // Calendar months start at 0, hence the +1. Nothing is padded, so March 5 becomes 3/5.
        val date = "${today.get(Calendar.MONTH) + 1}/${today.get(Calendar.DAY_OF_MONTH)}"
        launch {
            val result = execute { apiLib.todayInHistory(hashMapOf<String?, String?>("date" to date)) }
            // Any result other than Success, whether a failure or an error, shows the load failure
            // text.
            tvContent.text = if (result is ToolsResult.Success) {
                // Null data counts as empty. With a count of 2 and five events, only the first two
                // show, each as year and title. A count of 0 always gives the empty notice.
                result.data.orEmpty().take(requireArguments().getInt(KEY_COUNT))
                    .joinToString("\n") { "${it.year}年 ${it.title}" }.ifEmpty { "今天暂无记录" }
            } else {
                "加载失败"
            }
        }
    }
}
