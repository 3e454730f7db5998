/*
 * Lists the devices connected to the current Wi-Fi network, titled with its SSID, and lets the
 * user reload the list from the title bar. loadData runs both at startup and on each refresh tap.
 * Each call restarts the animation, reloads the clients into the adapter and checks whether a
 * reward ad has already been earned today.
 */
package com.welveno.wifi.ui.wifi.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieDrawable
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.base.data.bean.WifiClientBean
import com.welveno.base.util.MMKVUtil
import com.welveno.base.util.TimeUtil
import com.welveno.base.util.ViewUtil
import com.welveno.wifi.databinding.ActivityWifiClientBinding
import com.welveno.wifi.ui.wifi.adapter.WifiClientAdapter
import com.welveno.wifi.util.WifiHelper
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar

class WifiClientActivity : AdBaseActivity<BaseViewModel<*>, ActivityWifiClientBinding>() {

    private lateinit var mAdapter: WifiClientAdapter
    private var showRewardVideo = false

    override fun getLayoutId(): Int = R.layout.activity_wifi_client

    override fun initDataObserver() {
    }

    override fun initVar() {
        showRewardVideo = intent.getBooleanExtra("showRewardVideo", false)
    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(com.welveno.ad.R.id.title_bar)
            .titleBarMarginTop(com.welveno.ad.R.id.title_bar)
            .init()

        val ivBack = findViewById<ImageView>(com.welveno.base.R.id.iv_back)
        val tvTitle = findViewById<TextView>(com.welveno.ad.R.id.tv_title)
        val tvRight = findViewById<TextView>(com.welveno.ad.R.id.tv_right)

        // Reuses the shared title bar's right text as a visible refresh action.
        tvRight.apply {
            text = "刷新"
            ViewUtil.show(this)
        }

        tvTitle.setText(WifiHelper.currentSsid())

        mAdapter = WifiClientAdapter(mutableListOf<WifiClientBean>())
        mDataBinding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(this@WifiClientActivity)
            adapter = mAdapter
        }
        // The loading layout is the empty view, so it shows until the first client list arrives
        // and stays if that list is empty. It is set once the adapter is attached, which it needs.
        mAdapter.setEmptyView(R.layout.common_list_loading_view)

        ivBack.setOnClickListener {
            finish()
        }

        // A tap reruns all of loadData, including the daily reward check, so it can load a reward
        // ad if none has been earned today. The toast is shown without waiting for the client
        // list.
        tvRight.setOnClickListener {
            loadData()
            showToast("刷新成功")
        }

        mDataBinding.btnHow.setOnClickListener {
            startActivity(Intent(this@WifiClientActivity, HowAntiRubbingActivity::class.java))
        }
    }

    override fun loadData() {

        // Loops indefinitely, and nothing here stops it once the list arrives.
        mDataBinding.lottieView.repeatCount = LottieDrawable.INFINITE
        mDataBinding.lottieView.playAnimation()
        // Each result replaces the whole list and the count text. For example, 3 clients give
        // "发现3台设备连接".
        WifiHelper.loadClients {
            mDataBinding.tvCount.setText("发现" + it.size + "台设备连接")
            mAdapter.setList(it)
        }

        // The cast requires a Long to be stored. The save below writes System.currentTimeMillis(),
        // which is a Long in milliseconds.
        val lastRewardTime = MMKVUtil.get("last_signal_wifi_client_time", 0L) as Long
        //检查今天是否看过视频激励--每天最多弹窗一次
        val rewardedToday = TimeUtil.isToday(lastRewardTime)
        // The time is saved only in onReward, so an ad closed without a reward is offered again on
        // the next load or refresh.
        if (!rewardedToday) {
            //显示激励
            loadRewardAd(onReward = {
                MMKVUtil.save("last_signal_wifi_client_time", System.currentTimeMillis())
            })
        }

    }

    /**
     * Only calls through to the base class.
     */
    override fun onResume() {
        super.onResume()
    }

}
