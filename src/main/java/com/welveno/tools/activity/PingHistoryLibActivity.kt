/*
 * Lists ping records as lines of text in an ArrayAdapter. loadData fills it from the history
 * store, and the clear button empties both the store and the list.
 */
package com.welveno.tools.activity

import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.base.util.clickDelay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.HistoryPingUtils

/**
 * The ping history, newest first, which the user can clear.
 */
class PingHistoryLibActivity : BaseLibActivity<BaseViewModel<*>>() {
    private lateinit var adapter: ArrayAdapter<String>

    override fun getLayoutId(): Int = R.layout.activity_ping_history

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "Ping记录"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        val lvHistory = findViewById<ListView>(R.id.lv_ping_history)
        // The empty view shows automatically whenever the adapter holds no rows.
        lvHistory.emptyView = findViewById(R.id.tv_ping_empty)
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList())
        lvHistory.adapter = adapter
        findViewById<View>(R.id.tv_ping_clear).clickDelay {
            // The list is cleared only when the store reports success, so a failed clear leaves
            // the rows showing.
            HistoryPingUtils.clearHistoryDb { if (it) adapter.clear() }
        }
    }

    override fun initDataObserver() = Unit

    override fun loadData() {
        val format = SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA)
        // Replaces all rows on each load, so repeated loads never duplicate entries.
        HistoryPingUtils.getHistoryDb { list ->
            adapter.clear()
            adapter.addAll(list.map {
                // A negative delay means no reply and prints 超时. The loss rate rounds to a whole
                // percent, so 33.3 gives 33.
                val delay = if (it.delay < 0) "超时" else "${it.delay}ms"
                "${it.host}  $delay  丢包${String.format("%.0f", it.lossRate)}%  ${format.format(Date(it.time))}"
            })
        }
    }
}
