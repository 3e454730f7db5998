/*
 * A static article screen: it sets the title, wires the back button and loads nothing.
 */
package com.welveno.tools.activity

import android.view.View
import android.widget.TextView
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel

/**
 * The classroom's article on what network speed means; its text is in the layout.
 */
class InternetSpeedKnowledgeActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getLayoutId(): Int = R.layout.activity_internet_speed_knowledge

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    /**
     * Only the title and the back button are set here; the article text itself comes from the
     * layout.
     */
    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "网速知识"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
    }

    /**
     * Nothing is observed, since the page has no data that changes.
     */
    override fun initDataObserver() = Unit
}
