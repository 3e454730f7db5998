/*
 * Builds the network-speed classroom screen. It shows a title, a back button that is hidden when
 * the screen is a tab, and a feed ad. Its entries open the knowledge page, ping, the IP check,
 * four speed tests and six question pages. Click handlers capture the context taken once in
 * initView, and lists matched by index map views to speed tests and question keys.
 */
package com.welveno.tools.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.welveno.tools.R
import com.welveno.tools.activity.InternetSpeedKnowledgeActivity
import com.welveno.tools.activity.IpActivity
import com.welveno.tools.activity.PingRoundnessLibActivity
import com.welveno.tools.activity.TestSpeedLibActivity
import com.welveno.tools.activity.WebViewLibActivity
import com.welveno.tools.base.BaseFragment
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.model.CheckEnum
import com.welveno.tools.model.TestSpeedEnum
import com.welveno.base.util.clickDelay

/**
 * The network-speed classroom of ClassActivity as a fragment, in the layout [newInstance] gives.
 * As a tab it has no back button.
 */
class ClassFragment : BaseFragment<BaseViewModel<*>>() {
    companion object {
        private const val KEY_TAB = "isTab"

        /**
         * isTab and the layout go into the arguments so that they survive recreation of the
         * fragment.
         */
        fun newInstance(isTab: Boolean, @LayoutRes viewResId: Int): Fragment {
            val fragment = ClassFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(KEY_TAB, isTab)
                putInt(KEY_LAYOUT, viewResId)
            }
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_class

    override fun initView() {
        val root = requireView()
        val context = requireContext()
        root.findViewById<TextView>(R.id.tv_title).text = "网速课堂"
        val ivBack = root.findViewById<View>(R.id.iv_back)
        // Without arguments the comparison is not true, so the back button shows.
        ivBack.isVisible = arguments?.getBoolean(KEY_TAB) != true
        ivBack.setOnClickListener { requireActivity().finish() }
        // The feed ad fills fl_ad_must, using the default listener and flags.
        adStartFeed(root.findViewById(R.id.fl_ad_must))
        root.findViewById<View>(R.id.fl_net_must).clickDelay {
            startActivity(Intent(context, InternetSpeedKnowledgeActivity::class.java))
        }
        root.findViewById<View>(R.id.tool_must_1).setOnClickListener {
            PingRoundnessLibActivity.startActivity(context, null)
        }
        root.findViewById<View>(R.id.tool_must_2).setOnClickListener {
            IpActivity.startActivity(context, CheckEnum.PHONE, null)
        }
        val speedTests = listOf(TestSpeedEnum.TICKET, TestSpeedEnum.SEARCH, TestSpeedEnum.SECOND_NEWS, TestSpeedEnum.CLASS)
        // Views and speedTests pair by index, so both lists must keep the same length and order.
        // For example, tool_must_5 opens SECOND_NEWS.
        listOf(R.id.tool_must_3, R.id.tool_must_4, R.id.tool_must_5, R.id.tool_must_6).forEachIndexed { i, id ->
            root.findViewById<View>(id).setOnClickListener {
                // A null layout keeps the test screen's default, and from is passed as 1.
                TestSpeedLibActivity.startActivity(context, speedTests[i], null, from = 1)
            }
        }
        val questions = listOf("issueBroad", "issueVelocity", "issueSurf", "issueWIFI", "issueRoute", "issueSpeed")
        listOf(
            R.id.question_must_1, R.id.question_must_2, R.id.question_must_3,
            R.id.question_must_4, R.id.question_must_5, R.id.question_must_6
        ).forEachIndexed { i, id ->
            root.findViewById<View>(id).clickDelay {
                val url = "https://common-h5.app.example/networkNews?projectId=3&appClient=100001&type="
                // The i-th question view appends the i-th key as the type parameter, so
                // question_must_4 gives issueWIFI. true asks for a dark status bar font.
                WebViewLibActivity.startActivity(context, "$url${questions[i]}", true)
            }
        }
    }

    override fun initDataObserver() = Unit
}
