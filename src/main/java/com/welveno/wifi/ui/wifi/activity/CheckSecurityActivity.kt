/*
 * Runs a staged Wi-Fi security check screen. Starting the check spins five loading icons, begins a
 * test download and posts five delayed handler steps at 2, 3, 4.5, 6 and 8 seconds. Each step
 * swaps a spinner for an action button and a result line. The steps share needOptimazationCount:
 * earlier steps raise it and the final speed step turns it into a score, together with the peak
 * speed that the Aria running callback records. initView decides whether the check starts at once
 * or waits for the start button, onResume re-applies the video-ad icons, and onDestroy cancels
 * pending steps and the Aria registration.
 */
package com.welveno.wifi.ui.wifi.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.base.data.bean.WifiGuardBean
import com.welveno.base.enums.LayoutEnum
import com.welveno.base.util.MMKVUtil
import com.welveno.base.util.TimeUtil
import com.welveno.base.util.Utils
import com.welveno.base.util.ViewUtil
import com.welveno.wifi.databinding.ActivityCheckSecurityBinding
import com.welveno.wifi.util.WifiHelper
import com.welveno.wifi.view.dashboard.DashboardSemiCircle
import com.ddx.wifijsq.R
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar

import unnamed.DeviceState
import unnamed.EventBusManager
import unnamed.EventTracker
import unnamed.FileDownloader
import unnamed.ActivityRouter
import unnamed.LoadingAnimator
import unnamed.ScanTabEvent
import unnamed.SeededRandom
import org.greenrobot.eventbus.Subscribe
import unnamed.GuardStartEvent

class CheckSecurityActivity : AdBaseActivity<BaseViewModel<*>, ActivityCheckSecurityBinding>() {
    /**
     * Highest task.speed seen so far, raised only in onDownloadTaskRunning; it starts at 0, so the
     * first running event with a positive speed sets it.
     */
    private var maxDownloadSpeed: Long = 0
    /**
     * Text form of the peak speed. It stays empty when no running event reported a speed above 0,
     * and handleSpeedTest then shows its fallback text.
     */
    private var maxDownloadSpeedStr: String = ""
    /**
     * Raised always by the signal step, by the guard step only when no guard data is stored, and
     * always by the hardware step, so it holds 2 or 3 when the 8000 ms speed step reads it.
     */
    private var needOptimazationCount = 0
    private var signalLevel = 0


    /**
     * When this is 1, initView starts the check at once and records today's ad time without
     * loading another reward ad; a missing extra reads 0.
     */
    val execution: Int by lazy {
        intent.getIntExtra("execution", 0)
    }

    private val gson by lazy {
        Gson()
    }

    /**
     * Read from the intent in initVar, which the base class is expected to run before initView
     * consults this flag.
     */
    private var showRewardVideo = false
    /**
     * Set by the first startCheckSecurity call, so later calls from initView or the start button
     * return early.
     */
    private var checkStarted = false

    /**
     * 硬件优化
     */
    private fun handleHardwareOptiBtnState() {
        // Unlike the other *BtnState methods, this one checks no DeviceState flag before setting
        // the icon. Bounds must be set by hand because setCompoundDrawables draws nothing for a
        // drawable without bounds.
        val id = LayoutEnum.getIconSeeVideo(Utils.getApp().packageName)
        val drawable = ContextCompat.getDrawable(this, id)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mDataBinding.tvHardwareOptimazation.setCompoundDrawables(drawable, null, null, null)
    }

    private fun handleHardwareOptimazation(millis: Long) {
        mHandler.postDelayed({
            LoadingAnimator.stop(mDataBinding.ivFifthLoad)
            ViewUtil.hide(mDataBinding.ivFifthLoad)
            ViewUtil.show(mDataBinding.tvHardwareOptimazation)
            handleHardwareOptiBtnState()
            // The text shows a fixed count of four rather than needOptimazationCount.
            mDataBinding.tvOptimizeCount.text = "4项待优化"
            needOptimazationCount++
        }, millis)
    }
    // ==================== 信号增强 ====================
    private fun handleSignalEnhance(millis: Long) {
        mHandler.postDelayed({
            LoadingAnimator.stop(mDataBinding.ivFirstLoad)
            ViewUtil.hide(mDataBinding.ivFirstLoad)
            ViewUtil.show(mDataBinding.tvSignalEnhance)
            handleSignalEnhanceBtnState()
            // nextInt(81) gives 0 to 80, halving gives 0 to 40, and adding 45 gives a level from
            // 45 to 85. For example, 37 becomes 18, then 63%.
            signalLevel = SeededRandom.create(SystemClock.elapsedRealtime()).nextInt(81) / 2 + 45
            mDataBinding.tvSignalTip.text = "当前${signalLevel}%"
            if (DeviceState.isReviewMode()) {
                mDataBinding.tvSignalTip.setTextColor(Color.parseColor("#FF1933"))
            }
            needOptimazationCount++
        }, millis)
    }

    private fun handleSignalEnhanceBtnState() {
        // The video icon shows only when all four unlock flags are false; any one of them clears
        // it.
        if (!DeviceState.isAdFree() && !DeviceState.isPro() && !DeviceState.isMember() && !DeviceState.isSpeedTestUnlocked()) {
            val id = LayoutEnum.getIconSeeVideo(Utils.getApp().packageName)
            val drawable = ContextCompat.getDrawable(this, id)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mDataBinding.tvSignalEnhance.setCompoundDrawables(drawable, null, null, null)
        } else {
            mDataBinding.tvSignalEnhance.setCompoundDrawables(null, null, null, null)
        }
    }

    // ==================== WiFi 客户端检测 ====================
    private fun handleWifiClient(millis: Long) {
        mHandler.postDelayed({
            // The spinner stops only when the scan callback runs, so this step can finish later
            // than its 3000 ms delay. It does not raise needOptimazationCount.
            WifiHelper.scanWifiClients { clients ->
                LoadingAnimator.stop(mDataBinding.ivSecondLoad)
                ViewUtil.hide(mDataBinding.ivSecondLoad)
                ViewUtil.show(mDataBinding.tvCheckClient)
                handleWifiClientBtnState()
                mDataBinding.tvDeviceCount.text = "${clients.size}台设备连接"
                if (DeviceState.isReviewMode()) {
                    mDataBinding.tvDeviceCount.setTextColor(Color.parseColor("#FF1933"))
                }
            }
        }, millis)
    }

    /**
     * 查看客户端
     */
    internal fun handleWifiClientBtnState() {
        // Only the pro flag decides this icon.
        if (!DeviceState.isPro()) {
            val id = LayoutEnum.getIconSeeVideo(Utils.getApp().packageName)
            val drawable = ContextCompat.getDrawable(this, id)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mDataBinding.tvCheckClient.setCompoundDrawables(drawable, null, null, null)
        } else {
            mDataBinding.tvCheckClient.setCompoundDrawables(null, null, null, null)
        }
    }

    // ==================== WiFi 守护 ====================
    private fun handleWifiGuard(millis: Long) {
        mHandler.postDelayed({
            LoadingAnimator.stop(mDataBinding.ivFourthLoad)
            ViewUtil.hide(mDataBinding.ivFourthLoad)
            ViewUtil.show(mDataBinding.tvOpenGuard)
            handleWifiGuardBtnState()
            // An empty stored value counts as guard not enabled and adds one item to optimize.
            // Otherwise the value is parsed as JSON into WifiGuardBean.
            val wifiGuardData = MMKVUtil.get("wifi_guard_data").toString()
            if (wifiGuardData.isEmpty()) {
                mDataBinding.tvWifiGuard.text = "未开启"
                if (DeviceState.isReviewMode()) {
                    mDataBinding.tvWifiGuard.setTextColor(Color.parseColor("#FF1933"))
                }
                needOptimazationCount++
            } else {
                val bean = gson.fromJson(wifiGuardData, WifiGuardBean::class.java)
                // Whole days since createTime plus one. A guard created 36 hours ago gives 1 full
                // day, shown as 2.
                val days =
                    (System.currentTimeMillis() - bean.createTime) / (1000 * 60 * 60 * 24) + 1
                mDataBinding.tvWifiGuard.text = "${bean.SSID}已保护${days}天"
            }
        }, millis)
    }

    /**
     * 开启守护
     */
    private fun handleWifiGuardBtnState() {
        if (!DeviceState.isAdFree() && !DeviceState.isPro() && !DeviceState.isMember()) {
            val id = LayoutEnum.getIconSeeVideo(Utils.getApp().packageName)
            val drawable = ContextCompat.getDrawable(this, id)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mDataBinding.tvOpenGuard.setCompoundDrawables(drawable, null, null, null)
        } else {
            mDataBinding.tvOpenGuard.setCompoundDrawables(null, null, null, null)
        }
    }


    // ==================== 网络测速 ====================
    private fun handleSpeedTest(millis: Long) {
        mHandler.postDelayed({
            // Removing every Aria task ends the test download, so the peak recorded up to this
            // point is the one shown.
            Aria.download(this).removeAllTask(true)
            LoadingAnimator.stop(mDataBinding.ivThirdLoad)
            ViewUtil.hide(mDataBinding.ivThirdLoad)
            ViewUtil.show(mDataBinding.tvSpeedTest)
            handleSpeedTestBtnState()
            val result: String
            if (maxDownloadSpeedStr.isEmpty()) {
                mDataBinding.tvSpeedValue.text = "网速不给力"
                result = "网速不给力"
            } else {
                mDataBinding.tvSpeedValue.text = maxDownloadSpeedStr
                result = "网速为${maxDownloadSpeedStr}"
            }
            // The format resource receives the speed sentence and needOptimazationCount, in that
            // order.
            mDataBinding.tvCheckResult.text =
                String.format(
                    resources.getText(R.string.wifi_check_security_txt_result).toString(),
                    result,
                    needOptimazationCount
                )
            // The Lottie view stops here only when the alternate animation path is off.
            if (DeviceState.isAnimationEnabled()) {
                LoadingAnimator.playAll()
            } else {
                mDataBinding.lottieView.cancelAnimation()
            }

            // A stored guard leaves the count at 2, which maps to 85. With no guard the count is
            // 3, which maps to 80.
            val percent = when (needOptimazationCount) {
                2 -> "85"
                3 -> "80"
                else -> "75"
            }

            // The semicircle view is used only in the two dashboard modes, matching the animator
            // set up in initListener.
            if (DeviceState.isDashboardMode() || DeviceState.isDashboardV2()) {
                val dashboard = findViewById<DashboardSemiCircle>(R.id.db_view)
                dashboard.setPercent(percent.toInt())
            }

            mDataBinding.tvScore.text = percent
            ViewUtil.show(mDataBinding.tvStart)
        }, millis)
    }

    private fun handleSpeedTestBtnState() {
        if (!DeviceState.isSpeedTestUnlocked()) {
            val id = LayoutEnum.getIconSeeVideo(Utils.getApp().packageName)
            val drawable = ContextCompat.getDrawable(this, id)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mDataBinding.tvSpeedTest.setCompoundDrawables(drawable, null, null, null)
        } else {
            mDataBinding.tvSpeedTest.setCompoundDrawables(null, null, null, null)
        }
    }

    private fun initListener() {
        // Re-shows the result lines that initView may have hidden, starts the check, then loads a
        // reward ad. Today's ad time is saved only if the reward is granted.
        mDataBinding.tvStartCheck.setOnClickListener {
            mDataBinding.tvSignalTip.visibility = View.VISIBLE
            mDataBinding.tvDeviceCount.visibility = View.VISIBLE
            mDataBinding.tvWifiGuard.visibility = View.VISIBLE
            mDataBinding.tvSpeedValue.visibility = View.VISIBLE
            mDataBinding.tvOptimizeCount.visibility = View.VISIBLE
            startCheckSecurity()
            loadRewardAd(onReward = {
                MMKVUtil.save("last_check_security_ad_time", System.currentTimeMillis())
            })
        }

        mDataBinding.tvSignalEnhance.setOnClickListener {
            ActivityRouter.navigate(this, "SignalEnhanceActivity")
        }

        mDataBinding.tvCheckClient.setOnClickListener {
            // An unlocked internet scan opens the scanner directly. Otherwise review mode opens it
            // with the flag true, and any other mode opens the client list with a reward video.
            if (DeviceState.isInternetScanUnlocked()) {
                startActivity(
                    Intent(
                        this,
                        ScanningInternetActivity::class.java
                    )
                )
            } else {
                if (DeviceState.isReviewMode()) {
                    ScanningInternetActivity.gotoScanningInternetActivity(
                        this,
                        true
                    )
                } else {
                    val intent =
                        Intent(this, WifiClientActivity::class.java)
                    intent.putExtra("showRewardVideo", true)
                    startActivity(intent)
                }
            }
        }

        mDataBinding.tvOpenGuard.setOnClickListener {
            val intent = Intent(this, WifiGuardActivity::class.java)
            // The reward-video flag uses the same three-flag test that decides the guard button's
            // icon.
            intent.putExtra(
                "showRewardVideo",
                !DeviceState.isAdFree() && !DeviceState.isPro() && !DeviceState.isMember()
            )
            startActivity(intent)
        }

        mDataBinding.tvHardwareOptimazation.setOnClickListener {
            val intent =
                Intent(this, HardwareOptimazationActivity::class.java)
            intent.putExtra("showRewardVideo", true)
            startActivity(intent)
        }

        mDataBinding.tvSpeedTest.setOnClickListener {
            if (DeviceState.isReviewMode()) {
                // In review mode, closing the ad posts ScanTabEvent(1) and finishes this screen
                // instead of opening the speed test.
                loadRewardAd(away = {
                    EventBusManager.getDefault()
                        .post(ScanTabEvent(1))
                    finish()
                })
            } else {
                val intent =
                    Intent(this, SpeedTestActivity::class.java)
                // A reward video is requested only while the speed test is still locked.
                intent.putExtra("showRewardVideo", !DeviceState.isSpeedTestUnlocked())
                startActivity(intent)
            }
        }

        mDataBinding.tvStart.setOnClickListener {
            EventTracker.track(this, "safty_testing_normal_return")
            finish()
        }

        findViewById<ImageView>(com.welveno.base.R.id.iv_back).setOnClickListener {
            EventTracker.track(this, "safty_testing_normal_return")
            finish()
        }

        if (DeviceState.isDashboardMode() || DeviceState.isDashboardV2()) {
            val dashboard = findViewById<DashboardSemiCircle>(R.id.db_view)
            // 模拟动画：从低值到高值
            val animator = ValueAnimator.ofInt(-30, 30)
            animator.setDuration(8000)
            animator.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                dashboard.setPercent(value + 30)
                mDataBinding.tvScore.text = "${value + 50}"
            }
            animator.start()
        } else if (DeviceState.isReviewMode()) {
            // In review mode, the title bar's back button only finishes, without the tracking
            // event that the other back handler sends.
            val titleBar = mDataBinding.titleBar
            titleBar.findViewById<TextView>(com.welveno.ad.R.id.tv_title).text =
                WifiHelper.getTitle()
            titleBar.findViewById<View>(com.welveno.base.R.id.iv_back)
                .setOnClickListener { finish() }
        } else {
            if (DeviceState.isTransparentTitle()) {
                mDataBinding.titleBar.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        com.welveno.base.R.color.transparent,
                        null
                    )
                )
            }
        }
    }

    override fun initVar() {
        // Registering first lets this object's @Download callbacks receive task events.
        // removeAllTask then clears any tasks left from earlier.
        Aria.download(this).register()
        Aria.download(this).removeAllTask(true)
        showRewardVideo = intent.getBooleanExtra("showRewardVideo", false)
    }

    override fun initView() {
        EventTracker.track(this, "enter_safty_testing")

        // The pro and speed-test-unlocked states get dark status-bar text. Membership keeps the
        // default, and every other state binds the bar by its resource id instead of the binding
        // view.
        if (DeviceState.isPro()) {
            ImmersionBar.with(this)
                .titleBar(mDataBinding.titleBar).statusBarDarkFont(true).init()
        } else if (DeviceState.isSpeedTestUnlocked()) {
            ImmersionBar.with(this)
                .titleBar(mDataBinding.titleBar).statusBarDarkFont(true).init()
        } else if (DeviceState.isMember()) {
            ImmersionBar.with(this)
                .titleBar(mDataBinding.titleBar).init()
        } else {
            ImmersionBar.with(this)
                .titleBar(com.welveno.ad.R.id.title_bar).init()
        }

        findViewById<TextView>(com.welveno.ad.R.id.tv_title).text =
            WifiHelper.getTitle()

        if (DeviceState.isAnimationEnabled()) {
            LoadingAnimator.playLottie(mDataBinding.lottieView)
        } else {
            mDataBinding.lottieView.setAnimation("json/wifi_check_security.json")
            mDataBinding.lottieView.playAnimation()
        }

        // The three entry paths are: execution 1 starts and records the ad time, a reward-video
        // request starts and loads an ad, and any other path shows the start button.
        if (execution == 1) {
            startCheckSecurity()
            EventTracker.track(this, "safty_testing_ad_return")
            MMKVUtil.save("last_check_security_ad_time", System.currentTimeMillis())
        } else if (showRewardVideo) {
            startCheckSecurity()
            EventTracker.track(this, "safty_testing_ad_return")
            loadRewardAd(onReward = {
                MMKVUtil.save(
                    "last_check_security_ad_time",
                    System.currentTimeMillis()
                )
            })
        } else {
            ViewUtil.show(mDataBinding.tvStartCheck)
        }

        // A second gate based on the last time a check ad was rewarded. The checkStarted guard
        // keeps a repeated start from running the steps twice.
        val lastCheckAdTime =
            MMKVUtil.get("last_check_security_ad_time", 0L) as Long
        if (TimeUtil.isToday(lastCheckAdTime)) {
            // With an ad already rewarded today, the check auto-starts for users who are neither
            // pro nor member, or whenever a reward video was requested.
            if ((!(DeviceState.isPro() || DeviceState.isMember())) || showRewardVideo) {
                startCheckSecurity()
            }
        } else if (!DeviceState.isMember()) {
            mDataBinding.tvSignalTip.visibility = View.GONE
            mDataBinding.tvDeviceCount.visibility = View.GONE
            mDataBinding.tvWifiGuard.visibility = View.GONE
            mDataBinding.tvSpeedValue.visibility = View.GONE
            mDataBinding.tvOptimizeCount.visibility = View.GONE
        }
        initListener()
    }

    override fun regEvent(): Boolean = true

    override fun initDataObserver() {}

    override fun loadData() {
        super.loadData()
        // Loads the feed ad into the container under a label naming this screen and method.
        loadFeedAd(
            mDataBinding.adContainer,
            "CheckSecurityActivity_loadData"
        )
    }

    // ==================== 检测流程 ====================

    private fun startCheckSecurity() {
        // Entry can ask for the check twice (execution or showRewardVideo, then today's ad time);
        // it runs once.
        if (checkStarted) return
        checkStarted = true
        // The start button is hidden and the function list shown before the spinners begin, so the
        // user cannot start the check again.
        mDataBinding.tvStartCheck.visibility = View.GONE
        ViewUtil.show(mDataBinding.llFunc)
        LoadingAnimator.animate(mDataBinding.ivFirstLoad, 800L)
        LoadingAnimator.animate(mDataBinding.ivSecondLoad, 800L)
        LoadingAnimator.animate(mDataBinding.ivThirdLoad, 800L)
        LoadingAnimator.animate(mDataBinding.ivFourthLoad, 800L)
        LoadingAnimator.animate(mDataBinding.ivFifthLoad, 800L)

        ViewUtil.show(mDataBinding.tvCheckResult)

        // The five step delays below are measured from this call. The speed step at 8000 ms reads
        // whatever peak onDownloadTaskRunning has recorded by then.
        FileDownloader.download(this, "https://resource.speedtest.example/download_test", "download_test")

        // Results appear in order: signal, clients, guard, hardware, then speed and score. The
        // speed step must come last because it reads the counter the earlier steps raise.
        handleSignalEnhance(2000)
        handleWifiClient(3000)
        handleWifiGuard(4500)
        handleHardwareOptimazation(6000)
        handleSpeedTest(8000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops every pending step so none of them touches views after destruction.
        mHandler.removeCallbacksAndMessages(null)
        Aria.download(this).removeAllTask(true)
        // unRegister pairs with the register call in initVar.
        Aria.download(this).unRegister()
        LoadingAnimator.stop(mDataBinding.ivFirstLoad)
        LoadingAnimator.stop(mDataBinding.ivSecondLoad)
        LoadingAnimator.stop(mDataBinding.ivThirdLoad)
        LoadingAnimator.stop(mDataBinding.ivFourthLoad)
        LoadingAnimator.stop(mDataBinding.ivFifthLoad)
    }

    override fun getLayoutId(): Int = R.layout.activity_check_security

    @Download.onTaskRunning
    fun onDownloadTaskRunning(task: DownloadTask) {
        // Only a faster sample replaces the stored values, so the result is the peak speed, not
        // the last one.
        if (maxDownloadSpeed < task.speed) {
            maxDownloadSpeed = task.speed
            maxDownloadSpeedStr = task.convertSpeed
        }
    }

    override fun onResume() {
        super.onResume()
        // Each lock state is re-read on every resume. The video icon shows only while the
        // matching feature is still locked and is cleared once it is unlocked.
        handleSignalEnhanceBtnState()
        handleWifiClientBtnState()
        handleWifiGuardBtnState()
        handleHardwareOptiBtnState()
        handleSpeedTestBtnState()
    }

    @Subscribe
    fun onOpenWifiGuardEvent(event: GuardStartEvent) {
        // As in handleWifiGuard, a guard created just now reads 1 day.
        val days =
            (System.currentTimeMillis() - event.bean.createTime) / (1000 * 60 * 60 * 24) + 1
        mDataBinding.tvWifiGuard.text = "${event.bean.SSID}已保护${days}天"
    }
}
