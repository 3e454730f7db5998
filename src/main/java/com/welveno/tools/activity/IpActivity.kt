/*
 * One screen for two lookups. query decides from the input whether to ask for a mobile number's
 * carrier or an IP address's location, and writes the reply into tvResult.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.model.CheckEnum
import com.welveno.tools.net.ToolsResult
import com.welveno.tools.net.apiLib
import com.welveno.tools.net.execute
import com.welveno.base.util.clickDelay
import kotlinx.coroutines.launch

/**
 * The IP check: where an IP address is (this phone's own when the field is empty), or the carrier
 * of an 11-digit mobile number.
 */
class IpActivity : BaseLibActivity<BaseViewModel<*>>() {
    companion object {
        fun startActivity(context: Context, checkEnum: CheckEnum, @LayoutRes layoutResID: Int?) {
            val intent = Intent(context, IpActivity::class.java)
            intent.putExtra("checkEnum", checkEnum.name)
            layoutResID?.let { intent.putExtra("layoutResID", it) }
            context.startActivity(intent)
        }
    }

    /**
     * Set in initView. query writes here, so query must not run before initView.
     */
    private lateinit var tvResult: TextView

    override fun getLayoutId(): Int = R.layout.activity_ip

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "IP查询"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        tvResult = findViewById(R.id.tv_ip_result)
        val etIp = findViewById<EditText>(R.id.et_ip)
        // clickDelay drops repeat taps within 500 ms, so one press sends one request.
        findViewById<View>(R.id.tv_ip_query).clickDelay {
            query(etIp.text.toString().trim())
        }
    }

    override fun initDataObserver() = Unit

    override fun loadData() {
        // A PHONE launch queries at once with empty input, which goes to the IP lookup.
        if (intent.getStringExtra("checkEnum") == CheckEnum.PHONE.name) query("")
    }

    private fun query(input: String) {
        // Shown before the request starts, then replaced by the outcome.
        tvResult.text = "查询中..."
        lifecycleScope.launch {
            tvResult.text = if (input.length == 11 && input.all { it.isDigit() }) {
                // A Failure shows the server's own message, and an Error, a call that threw, shows
                // a hint to check the network.
                when (val result = execute { apiLib.getMobileInfo(hashMapOf("mobile" to input)) }) {
                    is ToolsResult.Success -> "号码：$input\n运营商：${result.data?.carrier}"
                    is ToolsResult.Failure -> result.msg
                    is ToolsResult.Error -> "查询失败，请检查网络"
                }
            } else {
                // A null field in a Success prints as the word null inside the text.
                when (val result = execute { apiLib.ipGetCity(hashMapOf("ip" to input)) }) {
                    is ToolsResult.Success -> "IP：${result.data?.ip}\n归属地：${result.data?.city}"
                    is ToolsResult.Failure -> result.msg
                    is ToolsResult.Error -> "查询失败，请检查网络"
                }
            }
        }
    }
}
