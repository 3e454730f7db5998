/*
 * Runs a ping from a tap. The typed host, or the field's hint when the field is blank, goes to
 * WifiUtils.pingHost, and its callback writes the summary and saves a history record. The returned
 * Job is kept in pingJob, which blocks a second run while one is active and is cancelled in
 * onDestroy.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.util.WifiUtils
import com.welveno.base.util.clickDelay
import kotlinx.coroutines.Job
import unnamed.HistoryPingUtils
import unnamed.HistoryRecord

/**
 * Pings a host and shows how many probes came back and how fast. Every run is kept in the ping
 * history.
 */
class PingRoundnessLibActivity : BaseLibActivity<BaseViewModel<*>>() {
    companion object {
        /**
         * A null layoutResID leaves the extra out, so BaseLibActivity reads 0 and falls back to
         * activity_ping.
         */
        fun startActivity(context: Context, @LayoutRes layoutResID: Int?) {
            val intent = Intent(context, PingRoundnessLibActivity::class.java)
            layoutResID?.let { intent.putExtra("layoutResID", it) }
            context.startActivity(intent)
        }
    }

    private var pingJob: Job? = null

    override fun getLayoutId(): Int = R.layout.activity_ping

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "Ping测试"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        val etHost = findViewById<EditText>(R.id.et_ping_host)
        val tvStart = findViewById<TextView>(R.id.tv_ping_start)
        val tvResult = findViewById<TextView>(R.id.tv_ping_result)
        tvStart.clickDelay {
            if (pingJob?.isActive == true) return@clickDelay
            // Input that is blank or only spaces falls back to the hint text, so the hint must
            // itself be a usable host.
            val host = etHost.text.toString().trim().ifEmpty { etHost.hint.toString() }
            tvResult.text = "正在Ping $host ..."
            pingJob = WifiUtils.pingHost(host) {
                // lossRate is rounded to a whole percent, so 3 of 4 received shows 25. A negative
                // avgDelay means no probe replied.
                tvResult.text = "$host\n已发送 ${it.sent} 个，收到 ${it.received} 个，丢包率 ${String.format("%.0f", it.lossRate)}%\n" +
                    if (it.avgDelay < 0) "请求超时" else "平均延迟 ${it.avgDelay}ms"
                // Every finished run is saved, timeouts too, in which case the saved delay is
                // negative.
                HistoryPingUtils.saveHistoryDb(
                    HistoryRecord(host = host, delay = it.avgDelay, lossRate = it.lossRate, time = System.currentTimeMillis())
                ) {}
            }
        }
        findViewById<View>(R.id.tv_ping_history).clickDelay {
            startActivity(Intent(this, PingHistoryLibActivity::class.java))
        }
    }

    override fun initDataObserver() = Unit

    override fun onDestroy() {
        pingJob?.cancel()
        super.onDestroy()
    }
}
