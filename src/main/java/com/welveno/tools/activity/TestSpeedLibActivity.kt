/*
 * Opens a speed test for one TestSpeedEnum, which arrives by name in the extras. The screen is
 * handed to bindSpeedTest, which wires the start button to the TestSpeed singleton and turns its
 * typed callbacks into text and a verdict. Local flags captured in the click lambda allow one run
 * at a time. Leaving the screen stops the singleton's test, so its callbacks no longer reach these
 * views.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.didichuxing.doraemonkit.util.ConvertUtils
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.model.TestSpeedEnum
import com.welveno.tools.util.TestSpeed
import com.welveno.base.util.clickDelay

/**
 * A speed test for one use (the extra "type", a TestSpeedEnum name): it measures the network and
 * tells whether that use will run smoothly.
 */
class TestSpeedLibActivity : BaseLibActivity<BaseViewModel<*>>() {
    companion object {
        fun startActivity(context: Context, type: TestSpeedEnum, @LayoutRes layoutResID: Int?, from: Int) {
            val intent = Intent(context, TestSpeedLibActivity::class.java)
            intent.putExtra("type", type.name)
            layoutResID?.let { intent.putExtra("layoutResID", it) }
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_test_speed_wifi

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        // A missing type extra falls back to SHOPPING.
        val type = TestSpeedEnum.valueOf(intent.getStringExtra("type") ?: TestSpeedEnum.SHOPPING.name)
        findViewById<TextView>(R.id.tv_title).text = "${type.use}测速"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        bindSpeedTest(window.decorView, type)
    }

    override fun initDataObserver() = Unit

    override fun onDestroy() {
        // Stopping clears the singleton's callback, so no later step writes into this destroyed
        // screen.
        TestSpeed.getInstance().stopTestSpeed()
        super.onDestroy()
    }
}

/**
 * Runs a speed test when the start button in [root] is tapped and shows the latency, download and
 * upload speeds; for a [use], also whether the network suits it.
 */
internal fun bindSpeedTest(root: View, use: TestSpeedEnum?) {
    val tvStart = root.findViewById<TextView>(R.id.tv_speed_start)
    val tvLatency = root.findViewById<TextView>(R.id.tv_speed_latency)
    val tvDownload = root.findViewById<TextView>(R.id.tv_speed_download)
    val tvUpload = root.findViewById<TextView>(R.id.tv_speed_upload)
    val tvVerdict = root.findViewById<TextView>(R.id.tv_speed_verdict)
    // Turns a bytes-a-second figure into a sized unit with two decimals, followed by /s.
    val speedText = { speed: Long -> ConvertUtils.byte2FitMemorySize(speed, 2) + "/s" }
    // testing blocks a second start until step 9 arrives. reached records whether the latency step
    // succeeded in this run.
    var testing = false
    var reached = false
    tvStart.clickDelay {
        if (testing) return@clickDelay
        testing = true
        tvStart.text = "测速中..."
        tvVerdict.text = ""
        reached = false
        listOf(tvLatency, tvDownload, tvUpload).forEach { it.text = "--" }
        TestSpeed.getInstance().startTestSpeed { bean, type ->
            when (type) {
                8 -> {
                    reached = true
                    tvLatency.text = "${bean.netDelay}ms"
                }
                7 -> tvLatency.text = "超时"
                // last() never meets an empty list, because TestSpeed adds each sample before
                // reporting it. The end-of-step average is also reported under 1 or 4, so the text
                // ends on it, and types 2 and 5 need no branch.
                1 -> tvDownload.text = speedText(bean.listDownloadingSpeed.last())
                3 -> tvDownload.text = "失败"
                4 -> tvUpload.text = speedText(bean.listUploadSpeed.last())
                6 -> tvUpload.text = "失败"
                9 -> {
                    testing = false
                    tvStart.text = "重新测速"
                    // The verdict uses the peak sample, or 0 when no sample came.
                    val download = bean.listDownloadingSpeed.maxOrNull() ?: 0
                    if (use != null) {
                        // A failed latency step always means not smooth. For SEARCH, 80 ms and a
                        // peak of 307200 beat the limits of 100 and 262144, so the verdict is
                        // smooth.
                        val smooth = reached && bean.netDelay <= use.maxDelay && download >= use.minDownload
                        tvVerdict.text = if (smooth) "网络流畅，适合${use.use}" else "网络较慢，${use.use}可能会卡顿"
                    }
                }
            }
        }
    }
}
