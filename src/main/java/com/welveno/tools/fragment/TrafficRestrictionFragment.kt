/*
 * Shows the given title, then in loadData fetches today's restriction through loadRestrictions and
 * shows its city and numbers, with placeholders on failure. loadRestrictions takes the first city
 * the server lists and asks for each date in turn. restrictionText turns the numbers into one
 * line.
 */
package com.welveno.tools.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.welveno.tools.R
import com.welveno.tools.base.BaseFragment
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.model.TrafficRestrictionResult
import com.welveno.tools.net.ToolsResult
import com.welveno.tools.net.apiLib
import com.welveno.tools.net.execute
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Today's plate-number restriction of the first city that restricts, under [newInstance]'s title.
 */
class TrafficRestrictionFragment : BaseFragment<BaseViewModel<*>>() {
    companion object {
        private const val KEY_TITLE = "title"

        fun newInstance(title: String, @LayoutRes layoutResID: Int?): TrafficRestrictionFragment {
            val fragment = TrafficRestrictionFragment()
            fragment.arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                layoutResID?.let { putInt(KEY_LAYOUT, it) }
            }
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_traffic_restriction

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_restriction_title).text = requireArguments().getString(KEY_TITLE)
    }

    override fun initDataObserver() = Unit

    override fun loadData() {
        val tvCity = requireView().findViewById<TextView>(R.id.tv_restriction_city)
        val tvNumbers = requireView().findViewById<TextView>(R.id.tv_restriction_numbers)
        launch {
            // Locale.CHINA fixes how the date is written, whatever the device locale is.
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
            val result = loadRestrictions(listOf(today))?.firstOrNull()
            tvCity.text = result?.city ?: "--"
            // A null result, caused by any failed request, shows -- and the failure text.
            tvNumbers.text = result?.let { restrictionText(it) } ?: "加载失败"
        }
    }
}

/**
 * The restrictions of the first city that restricts on each of [dates], or null when the server
 * can't be reached.
 */
internal suspend fun loadRestrictions(dates: List<String>): List<TrafficRestrictionResult>? {
    val cities = execute { apiLib.getLimitCity(hashMapOf()) }
    // When there is no city or the list request fails, the function returns null before any date
    // is asked.
    val city = (cities as? ToolsResult.Success)?.data?.list?.firstOrNull() ?: return null
    // The return inside the inline map leaves the whole function, so one failed date discards the
    // others: with two dates where the second fails, the result is null. An empty dates list gives
    // an empty list.
    return dates.map { date ->
        val result = execute { apiLib.getLimitCityInfo(hashMapOf("city" to city, "date" to date)) }
        (result as? ToolsResult.Success)?.data ?: return null
    }
}

/**
 * An empty list means no restriction. The numbers 1 and 6 are shown as tail numbers joined by 和.
 */
internal fun restrictionText(result: TrafficRestrictionResult): String =
    if (result.numbers.isEmpty()) "不限行" else "限行尾号 ${result.numbers.joinToString(" 和 ")}"
