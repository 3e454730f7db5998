/*
 * Shows blood-type compatibility. The caller passes the two parents' types as extras, loadData
 * asks the match endpoint, and the reply is formatted into one block of text.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.net.ToolsResult
import com.welveno.tools.net.apiLib
import com.welveno.tools.net.execute
import kotlinx.coroutines.launch

/**
 * The blood types the children of a couple can have, as the match endpoint works them out.
 */
class BloodMatchResultActivity : BaseLibActivity<BaseViewModel<*>>() {
    companion object {
        /**
         * The extras male and female carry the parents' types, for example A and O.
         */
        fun startActivity(context: Context, male: String, female: String) {
            val intent = Intent(context, BloodMatchResultActivity::class.java)
            intent.putExtra("male", male)
            intent.putExtra("female", female)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_blood_match_result

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "血型配对"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initDataObserver() = Unit

    override fun loadData() {
        // A missing extra defaults to type A, so opening the screen without extras queries A with
        // A.
        val male = intent.getStringExtra("male") ?: "A"
        val female = intent.getStringExtra("female") ?: "A"
        val tvResult = findViewById<TextView>(R.id.tv_blood_result)
        // lifecycleScope cancels the request if the screen is destroyed before the reply arrives.
        lifecycleScope.launch {
            val result = execute { apiLib.matchBlood(hashMapOf("male" to male, "female" to female)) }
            // Any result other than Success, or a Success with null data, shows the same retry
            // message.
            tvResult.text = if (result is ToolsResult.Success && result.data != null) {
                // An empty children or impossible list prints 无 rather than leaving the line
                // blank.
                val data = result.data
                "男方${data.male}型 + 女方${data.female}型\n" +
                    "子女可能的血型：${data.children.joinToString("、").ifEmpty { "无" }}\n" +
                    "子女不可能的血型：${data.impossible.joinToString("、").ifEmpty { "无" }}"
            } else {
                "查询失败，请稍后重试"
            }
        }
    }
}
