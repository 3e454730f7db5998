/*
 * Shows a hub screen of network tools and help topics, where each tapped entry opens another
 * activity. Callers launch it through startActivity in the companion, which packs layout, ad and
 * status-bar options into the Intent extras. Setup runs from initView: it styles the status bar,
 * sets the title, then initClickEvent loads a feed ad into its container and binds each tile to
 * its target screen. The view model is the plain base type, and loadData and initDataObserver do
 * nothing, so the screen has no data flow of its own.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.model.CheckEnum
import com.welveno.tools.model.TestSpeedEnum
import com.welveno.base.util.clickDelay
import com.gyf.immersionbar.ImmersionBar

class ClassActivity: BaseLibActivity<BaseViewModel<*>>() {

    companion object {

        //用来区分传入的layout
        private const val KEY_LAYOUT = "key_layout"
        /**
         * Activity启动方法

         * @param showAd 是否显示广告
         * @param layoutResId 需要使用的Toolbar布局文件
         * @param keyLayout 标记不同Layout
         * @param darkId 状态栏字体是否为深色
         */
        fun startActivity(context: Context, showAd: Boolean, @LayoutRes layoutResId: Int? =null,
                          @LayoutRes keyLayout: Int? = null, darkId: Boolean = false){
            // A null layoutResId or keyLayout adds no extra at all, while showAd and darkID are
            // always written, with darkID false by default.
            val intent = Intent(context, ClassActivity::class.java)
            layoutResId?.let { intent.putExtra("layoutResID", layoutResId) }
            keyLayout?.let { intent.putExtra(KEY_LAYOUT, keyLayout)  }
            intent.putExtra("showAd", showAd)
            intent.putExtra("darkID", darkId)
            context.startActivity(intent)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_class
    }

    override fun initView() {
        // The status-bar font colour comes from darkFront, so it must be set before this runs.
        ImmersionBar.with(this)
            .statusBarDarkFont(darkFront)
            .init()
        findViewById<TextView>(R.id.tv_title).text = "网速课堂"
        initClickEvent()
    }

    private fun initClickEvent() {
        adStartFeed(findViewById<ViewGroup>(R.id.fl_ad_must))
        val flNetMust = findViewById<View>(R.id.fl_net_must)
        // The knowledge tile and the question rows bind through clickDelay, while the tool tiles
        // use plain setOnClickListener.
        flNetMust.clickDelay {
            startActivity(Intent(this, InternetSpeedKnowledgeActivity::class.java))
        }


        // The back button is hidden, so the layout gives no on-screen way back from here.
        findViewById<View>(R.id.iv_back).visibility = View.GONE
        findViewById<View>(R.id.tool_must_1).setOnClickListener {
            PingRoundnessLibActivity.startActivity(this, null)
        }
        findViewById<View>(R.id.tool_must_2).setOnClickListener {
            IpActivity.startActivity(this,CheckEnum.PHONE, null)
        }
        findViewById<View>(R.id.tool_must_3).setOnClickListener {
            // Tools 3 to 6 open the same speed-test screen and differ only in the TestSpeedEnum
            // value, and all of them pass from = 1.
            TestSpeedLibActivity.startActivity(this, TestSpeedEnum.TICKET, null, from = 1)
        }
        findViewById<View>(R.id.tool_must_4).setOnClickListener {
            TestSpeedLibActivity.startActivity(this, TestSpeedEnum.SEARCH, null, from = 1)
        }
        findViewById<View>(R.id.tool_must_5).setOnClickListener {
            TestSpeedLibActivity.startActivity(this, TestSpeedEnum.SECOND_NEWS, null, from = 1)
        }
        findViewById<View>(R.id.tool_must_6).setOnClickListener {
            TestSpeedLibActivity.startActivity(this, TestSpeedEnum.CLASS, null, from = 1)
        }

        val questionMust1 = findViewById<View>(R.id.question_must_1)
        questionMust1.clickDelay {
            toH5("issueBroad")
        }
        val questionMust2 = findViewById<View>(R.id.question_must_2)
        questionMust2.clickDelay {
            toH5("issueVelocity")
        }
        val questionMust3 = findViewById<View>(R.id.question_must_3)
        questionMust3.clickDelay {
            toH5("issueSurf")
        }
        val questionMust4 = findViewById<View>(R.id.question_must_4)
        questionMust4.clickDelay {
            toH5("issueWIFI")
        }

        val questionMust5 = findViewById<View>(R.id.question_must_5)
        questionMust5.clickDelay {
            toH5("issueRoute")
        }
        val questionMust6 = findViewById<View>(R.id.question_must_6)
        questionMust6.clickDelay {
            toH5("issueSpeed")
        }
    }

    /**
     * Builds the page address by appending type unescaped to a fixed query string that ends in
     * type=. For example, toH5("issueWIFI") yields that base followed by issueWIFI, and the
     * trailing true goes to WebViewLibActivity as its third argument.
     */
    private fun toH5(type: String) {
        val url = "https://common-h5.app.example/networkNews?projectId=3&appClient=100001&type="
        WebViewLibActivity.startActivity(this, "$url$type", true)
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    /**
     * Left empty, like initDataObserver below, because the screen neither loads nor observes any
     * data.
     */
    override fun loadData() {
    }

    override fun initDataObserver() {
    }
}
