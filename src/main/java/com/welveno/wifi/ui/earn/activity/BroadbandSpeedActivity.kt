/*
 * Runs a timed "network acceleration" screen: spinning icons on four check rows, a background
 * ping, then a staged reveal of results. initView binds the views and calls initListener, which
 * schedules everything on mHandler. Rows 1 and 3 start spinning at 600 ms, rows 2 and 4 at 800 ms,
 * and the ping starts at once; at 6000 ms the ping job is cancelled and scheduleFinishSteps
 * begins. That method stops each row and sets a check icon in 800 ms steps, then at 3000 ms shows
 * the final text, an ad container and the result panel. Wi-Fi connectivity from DeviceState
 * decides whether the SSID, ad and percentage appear.
 */
package com.welveno.wifi.ui.earn.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.tools.util.WifiUtils
import com.welveno.wifi.databinding.ActivityBroadbandSpeedBinding
import com.welveno.wifi.util.WifiHelper
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar

import kotlinx.coroutines.Job

import unnamed.DeviceState
import unnamed.RandomUtil

class BroadbandSpeedActivity : AdBaseActivity<BaseViewModel<*>,ActivityBroadbandSpeedBinding>()  {

    /**
     * Written by the ping callback as the loss rate with two decimals plus "%", for example 12.5
     * becomes "12.50%".
     */
    private var lossRateText="0%"
    var pingJob: Job? = null
    /**
     * Stops startPing from launching a second job; it is cleared again at the 6000 ms cutoff.
     */
    var pingStarted = false

    lateinit var titleText: TextView
    lateinit var must_item1_result_iv: ImageView
    lateinit var must_item2_result_iv: ImageView
    lateinit var must_item3_result_iv: ImageView
    lateinit var must_item4_result_iv: ImageView
    lateinit var item1Text: TextView
    lateinit var item2Text: TextView
    lateinit var item3Text: TextView
    lateinit var item4Text: TextView
    lateinit var mustRunningTv: TextView
    lateinit var lottieView: LottieAnimationView

    override fun getLayoutId() = R.layout.activity_broadband_speed

    override fun initView() {
        ImmersionBar.with(this).statusBarView(findViewById<View>(com.welveno.base.R.id.must_titleBar_any)).statusBarDarkFont(true)
            .init()
        titleText = findViewById(com.welveno.base.R.id.must_title_tv)
        must_item1_result_iv = findViewById(com.welveno.base.R.id.must_item1_result_iv)
        must_item2_result_iv = findViewById(R.id.must_item2_result_iv)
        must_item3_result_iv = findViewById(R.id.must_item3_result_iv)
        must_item4_result_iv = findViewById(R.id.must_item4_result_iv)
        item1Text = findViewById(com.welveno.base.R.id.must_item1_result_tv)
        item2Text = findViewById(R.id.must_item2_result_tv)
        item3Text = findViewById(R.id.must_item3_result_tv)
        item4Text = findViewById(R.id.must_item4_result_tv)
        mustRunningTv = findViewById(R.id.must_running_tv)
        lottieView = findViewById(R.id.lottie_view)
        // Must run after the lateinit fields above are assigned, because the posted tasks read
        // them.
        initListener()

        // When not on Wi-Fi this is skipped, and the layout's default title and network name stay.
        if(DeviceState.isWifiConnected()){
            mDataBinding.titleTv.text = "网络加速"
            findViewById<TextView>(R.id.tv_wifi_name).text = WifiHelper.currentSsid()
        }

    }

    fun initListener() {
        findViewById<ImageView>(com.welveno.base.R.id.must_back_iv).setOnClickListener {
            finish()
        }

        mHandler.postDelayed({
            startLoadAnimation(must_item1_result_iv)
            startLoadAnimation(must_item3_result_iv)
        }, 600)
        mHandler.postDelayed({
            startLoadAnimation(must_item2_result_iv)
            startLoadAnimation(must_item4_result_iv)
        }, 800)
        startPing("")
        // Hard cutoff: the ping is cancelled here whether or not it has finished, and the finish
        // sequence always starts at this point.
        mHandler.postDelayed({
            pingJob?.cancel()
            pingStarted = false
            scheduleFinishSteps()
        }, 6000)
    }

    override fun loadData() {
    }

    override fun initDataObserver() {
    }

    // 依次结束各项检测动画，最后展示加速结果
    fun scheduleFinishSteps() {
        // These delays count from the 6000 ms cutoff, so the rows finish about 6.8 s, 7.6 s and
        // 8.4 s after initListener, and the final step runs at 9 s.
        mHandler.postDelayed({
            stopLoadAnimation(must_item1_result_iv)
            must_item1_result_iv.setImageResource(R.drawable.ic_blue_right)
        }, 800)

        mHandler.postDelayed({
            stopLoadAnimation(must_item2_result_iv)
            must_item2_result_iv.setImageResource(R.drawable.ic_blue_right)
        }, 1600)

        mHandler.postDelayed({
            stopLoadAnimation(must_item3_result_iv)
            must_item3_result_iv.setImageResource(R.drawable.ic_blue_right)
        }, 2400)

        mHandler.postDelayed({
            stopLoadAnimation(must_item4_result_iv)
            must_item4_result_iv.setImageResource(R.drawable.ic_blue_right)
            if (DeviceState.isSpeedUpFinished()) {
                mustRunningTv.text = "加速完成"
            } else {
                mustRunningTv.text = "加速完成…"
            }
            if (DeviceState.isWifiConnected()) {
                mDataBinding.titleTv.text = WifiHelper.currentSsid()
                // The ad container is shown, and filled through loadFeedAd with the "broad" key,
                // only when on Wi-Fi.
                findViewById<FrameLayout>(R.id.fl_ads).apply {
                    this.visibility = View.VISIBLE
                    loadFeedAd(this, "broad")
                }
            }
            lottieView.cancelAnimation()
            // The percentage shown to the user is this RandomUtil value and does not depend on the
            // ping result.
            val randomNum = RandomUtil.nextInt(10,20)
            if(DeviceState.isWifiConnected()) {
                // Without Wi-Fi the progress panel stays and no result panel appears, though
                // progressLayout below is hidden in both cases.
                this.findViewById<View>(R.id.ll_pro).visibility = View.GONE
                this.findViewById<View>(com.welveno.base.R.id.ll_result).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_up).text = "已加速${randomNum}%"
            }
            mDataBinding.progressLayout.visibility = View.GONE
        }, 3000)
    }

    fun startLoadAnimation(view: View?) {
        if (view != null) {
            // ABSOLUTE pivots are pixel offsets from the view's own origin, so half the width and
            // height spins it about its centre. A view that has not been laid out has width 0 and
            // spins about its top-left corner.
            val rotateAnimation = RotateAnimation(
                0f,
                360f,
                Animation.ABSOLUTE,
                (view.width / 2).toFloat(),
                Animation.ABSOLUTE,
                (view.height / 2).toFloat()
            )
            rotateAnimation.duration = 800
            // Repeats until stopLoadAnimation clears it.
            rotateAnimation.repeatCount = Animation.INFINITE
            view.startAnimation(rotateAnimation)
        }
    }

    fun stopLoadAnimation(view: View?) {
        if (view != null) {
            // Clearing the infinite animation ends the spin; the callers then set the final icon.
            view.clearAnimation()
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    fun startPing(host: String?): Boolean {
        var host = host
        // isEmpty is also true for null, so host is non-null at the !! below. initListener passes
        // an empty string, so this default host is the one pinged.
        if (TextUtils.isEmpty(host)) {
            host = "www.baidu.com"
        }
        if (!pingStarted) {
            pingJob = WifiUtils.pingHost(host!!) {
                lossRateText = "${String.format("%.2f", it.lossRate)}%"
            }
            pingStarted = true
        }
        // Returns true even when a ping was already running and nothing new was started.
        return true
    }

}
