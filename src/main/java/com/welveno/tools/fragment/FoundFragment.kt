/*
 * Fills the found tab with four entries, each opening one tool screen from the context taken once
 * in initView.
 */
package com.welveno.tools.fragment

import android.content.Intent
import android.view.View
import com.welveno.tools.R
import com.welveno.tools.activity.BloodMatchActivity
import com.welveno.tools.activity.ClassActivity
import com.welveno.tools.activity.IpActivity
import com.welveno.tools.activity.PingRoundnessLibActivity
import com.welveno.tools.base.BaseFragment
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.model.CheckEnum
import com.welveno.base.util.clickDelay

/**
 * The "found" tab: the tools module's tools, one entry each.
 */
class FoundFragment : BaseFragment<BaseViewModel<*>>() {
    companion object {
        fun newInstance() = FoundFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_found

    override fun initView() {
        // requireView throws when there is no view, so initView must run only after the view
        // exists.
        val root = requireView()
        val context = requireContext()
        root.findViewById<View>(R.id.found_class).clickDelay {
            ClassActivity.startActivity(context, true)
        }
        root.findViewById<View>(R.id.found_ping).clickDelay {
            // A null layout lets the ping screen use its own.
            PingRoundnessLibActivity.startActivity(context, null)
        }
        root.findViewById<View>(R.id.found_ip).clickDelay {
            // The IP check opens on PHONE, with its default layout.
            IpActivity.startActivity(context, CheckEnum.PHONE, null)
        }
        root.findViewById<View>(R.id.found_blood_match).clickDelay {
            BloodMatchActivity.startActivity(context)
        }
    }

    override fun initDataObserver() = Unit
}
