/*
 * Runs a network speed test screen. It puts reward ads in front of each test, drives TestSpeed
 * through a callback that fills in the latency, download and upload labels, and turns each speed
 * sample into a dashboard angle. The click handler, the test callback and onDestroy share
 * isTesting and adPending, and only onTestFinished clears them. Aria download and upload listeners
 * are registered in initVar and removed in onDestroy; their running callbacks arrive through the
 * two listener proxy classes. The title is refreshed on resume and on WifiSwitchEvent.
 */
package com.welveno.wifi.ui.wifi

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.arialyy.aria.core.task.UploadTask
import com.welveno.ad.rewardvideo.toColor
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.LogUtil
import com.welveno.base.util.MMKVUtil
import com.welveno.base.util.NetworkUtil
import com.welveno.base.util.TimeUtil
import com.welveno.base.util.ViewUtil
import com.welveno.base.util.clickDelay
import com.welveno.tools.util.TestSpeed
import com.welveno.wifi.databinding.FragmentSpeedTestBinding
import com.welveno.wifi.util.DialogHelper
import com.welveno.wifi.util.WifiHelper
import com.didichuxing.doraemonkit.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityRouter
import unnamed.DeviceState
import unnamed.EventBusManager
import unnamed.EventTracker
import unnamed.ScanTabEvent
import unnamed.StopTestEvent
import org.greenrobot.eventbus.Subscribe
import unnamed.WifiSwitchEvent

class SpeedTestFragment : BaseLazyFragment<BaseViewModel<*>, FragmentSpeedTestBinding>() {

    private var isTesting = false // 是否正在测试,false:未测试 true:正在测试
    /**
     * Set last in onDestroy so that onTestFinished ignores a finish callback arriving after
     * teardown.
     */
    private var isDestroyed = false
    /**
     * True when the host asked for a reward video on entry; it stays true until a test finishes
     * and decides whether onDestroy posts StopTestEvent.
     */
    private var adPending = false

    override fun getLayoutId(): Int {
        return com.welveno.base.R.layout.fragment_speed_test
    }

    /**
     * Casts the host to AdBaseActivity, so any other host activity throws ClassCastException here.
     */
    override fun lazyLoadData() {
        (requireActivity() as AdBaseActivity<*, *>).loadFeedAd(
            mDataBinding.adContainer,
            "SpeedTestActivity_loadData"
        )
    }

    override fun initVar() {
        // SpeedTestActivity hands its extras on as the arguments; the tab has none.
        adPending = arguments?.getBoolean("showRewardVideo") ?: false
        // Listeners are registered first, then removeAllTask(true) clears any download or upload
        // tasks left for this owner.
        Aria.download(this).register()
        Aria.upload(this).register()
        Aria.download(this).removeAllTask(true)
        Aria.upload(this).removeAllTask(true)
    }

    override fun initView() {
        EventTracker.track(requireContext(), "enter_network_velocity")
        ImmersionBar.with(this).titleBarMarginTop(com.welveno.ad.R.id.title_bar)
            .init()
        val titleBar = mDataBinding.titleBar

        // 获取标题view并设置文本
        val tvTitle: TextView = titleBar.findViewById(com.welveno.ad.R.id.tv_title)
        tvTitle.setTextColor(Color.WHITE)

        // DeviceState chooses between a fixed title and the WiFi name; onResume may later
        // overwrite it through updateNetworkName.
        if (DeviceState.isNetworkSpeedTitle()) {
            tvTitle.text = "网络测速"
        } else {
            tvTitle.text = WifiHelper.getWifiName()
        }

        titleBar.findViewById<View>(com.welveno.base.R.id.iv_back).visibility = View.GONE
        updateStartButtonText()

        // 默认开启加速显示
        ViewUtil.show(mDataBinding.tvTest)

        // With no saved time the default is 0L, an instant that is not today, so the entry ad can
        // run.
        val lastAdTime = MMKVUtil.get("last_speed_test_ad_time", 0L) as Long
        // The entry ad runs only when adPending is set and the saved time is not today; the time
        // is saved only when loadRewardAd calls the callback that showRewardAd forwards.
        if (!TimeUtil.isToday(lastAdTime)) {
            if (adPending) {
                EventTracker.track(requireContext(), "network_velocity_ad_return")
                showRewardAd(SaveAdTimeAction)
            }
        }

        //点击：测速主页-信号增强
        mDataBinding.llSignalEnhance.setOnClickListener {
            ActivityRouter.startActivity(requireActivity(), "SignalEnhanceActivity")
        }

        mDataBinding.llTool1.setOnClickListener {
            DialogHelper.showToolDialog(requireActivity(), 1)
        }

        mDataBinding.llTool2.setOnClickListener {
            DialogHelper.showToolDialog(requireActivity(), 2)
        }

        mDataBinding.llTool3.setOnClickListener {
            DialogHelper.showToolDialog(requireActivity(), 3)
        }

        mDataBinding.llTool4.setOnClickListener {
            DialogHelper.showToolDialog(requireActivity(), 4)
        }

        // 加速按钮点击事件
        mDataBinding.tvTest.clickDelay {
            // While a test runs, a tap only logs an event; otherwise showRewardAd and then
            // WifiHelper.showSpeedTestRewardAd run in turn, and the test starts only after both
            // call back.
            if (isTesting) {
                EventTracker.track(requireContext(), "network_velocity_normal_return")
            } else {
                showRewardAd {
                    WifiHelper.showSpeedTestRewardAd(requireActivity()) {
                        startTestSpeed()
                    }
                }
            }
        }
    }

    override fun initDataObserver() {
    }

    private var process: Process? = null

    override fun loadData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // adPending is still true only if no test has finished since entry; only then is
        // StopTestEvent posted.
        if (adPending) {
            EventBusManager.getInstance().post(
                StopTestEvent()
            )
        }
        process?.destroy()
        // The running test and all Aria tasks are stopped before the listeners are unregistered.
        TestSpeed.getInstance().stopTestSpeed()
        Aria.download(this).removeAllTask(true)
        Aria.upload(this).removeAllTask(true)
        Aria.download(this).unRegister()
        Aria.upload(this).unRegister()
        isDestroyed = true
    }

    override fun onResume() {
        super.onResume()
        // The title is refreshed only while WiFi is enabled; otherwise it keeps the text from
        // initView.
        if (DeviceState.isWifiEnabled()) {
            updateNetworkName()
        }
    }

    private fun updateNetworkName() {
        val tvTitle = mDataBinding.titleBar.findViewById<TextView>(com.welveno.ad.R.id.tv_title)
        // Branches are checked in order, so mobile data wins over WiFi. In the last case the title
        // changes only when the WiFi name is one of the two failure strings; otherwise it stays as
        // it was.
        when {
            NetworkUtil.isMobileData() -> tvTitle.text = "移动网络"
            NetworkUtil.isWifiData() -> tvTitle.text = WifiHelper.getWifiName()
            !NetworkUtil.isConnected() -> tvTitle.text = "未连接"
            else -> {
                if (WifiHelper.getWifiName() == "未知网络" || WifiHelper.getWifiName() == "WiFi名获取失败") {
                    tvTitle.text = "未知网络"
                }
            }
        }
    }

    /**
     * No thread mode is given, so this runs on the posting thread, unlike toScanningTab.
     */
    @Subscribe
    fun onWifiSwitchChangedEvent(event: WifiSwitchEvent) {
        updateNetworkName()
    }

    /**
     * Peaks for the current test; startTestSpeed resets both to 0, and they decide when the Aria
     * callbacks rewrite the speed text.
     */
    private var maxUploadSpeed = 0L
    private var maxDownloadSpeed = 0L
    fun onUploadTaskRunning(task: UploadTask) {
        LogUtil.i("devlog", "" + task.convertSpeed)

        // The text follows only a new peak, while the dashboard follows every sample. The last
        // character of convertSpeed is dropped, the rest is uppercased and "s" is appended, so
        // "12.5kb/s" becomes "12.5KB/s".
        if (maxUploadSpeed < task.speed) {
            maxUploadSpeed = task.speed
            uploadSpeedText =
                task.convertSpeed.substring(0, task.convertSpeed.length - 1).uppercase() + "s"
        }
        // Converts bytes per second to MB: 3,145,728 / 1024 / 1024 = 3.0, which maps to 140 + 1.0
        // / 0.6 * 8 ≈ 153.3 degrees.
        val mbSpeed = task.speed / 1024f / 1024f
        mDataBinding.dashboardView.setAngle(calculateDashboardAngle(mbSpeed))
    }

    fun onDownloadTaskRunning(task: DownloadTask) {
        LogUtil.i("devlog", "" + task.convertSpeed)

        // Same peak rule as the upload handler.
        if (maxDownloadSpeed < task.speed) {
            maxDownloadSpeed = task.speed
            downloadSpeedText =
                task.convertSpeed.substring(0, task.convertSpeed.length - 1).uppercase() + "s"
        }
        val mbSpeed = task.speed / 1024f / 1024f
        mDataBinding.dashboardView.setAngle(calculateDashboardAngle(mbSpeed))
    }

    private var downloadSpeedText = ""
    private var uploadSpeedText = ""
    private var latencyText = "460ms"

    private fun startTestSpeed() {
        // Set first so that a tap during the test does not start another, and so the callback
        // hides idleLayout.
        isTesting = true
        updateStartButtonText()
        ViewUtil.show(mDataBinding.tvTest)

        // 重置各项测试进度和数值
        maxDownloadSpeed = 0
        maxUploadSpeed = 0
        // The labels go back to placeholders before new results arrive.
        mDataBinding.tvLatency.apply {
            text = "--"
            setTextColor("#006CEC".toColor())
        }
        mDataBinding.tvDownloadSpeed.apply {
            text = "--/s"
            setTextColor("#006CEC".toColor())
        }
        mDataBinding.tvUploadSpeed.apply {
            text = "--/s"
            setTextColor("#006CEC".toColor())
        }

        // 开始测试
        TestSpeed.getInstance().startTestSpeed { bean, type ->
            if (isTesting) {
                // This check runs before each result is handled, so even the type 9 callback that
                // ends the test still hides idleLayout.
                mDataBinding.idleLayout.visibility = View.GONE
            } else {
                mDataBinding.idleLayout.visibility = View.VISIBLE
            }
            // Codes are handled by what each branch does: 8 carries the delay, 1 and 4 the newest
            // download and upload samples, 3 and 6 only log failures, 2 returns the needle to 0
            // and 9 ends the test. Other codes are ignored.
            when (type) {
                8 -> {
                    latencyText = "${bean.netDelay}ms"
                    mDataBinding.tvLatency.setText(latencyText)
                }

                1 -> {
                    // The last list entry is the newest sample; it replaces maxDownloadSpeed
                    // outright rather than being compared with it.
                    val speed = bean.listDownloadingSpeed[bean.listDownloadingSpeed.size - 1]
                    maxDownloadSpeed = speed
                    downloadSpeedText =
                        ConvertUtils.byte2FitMemorySize(speed, 2)
                    mDataBinding.tvDownloadSpeed.text = ConvertUtils.byte2FitMemorySize(speed, 2)
                    // 速度为字节，仪表盘按MB计算
                    mDataBinding.dashboardView.setAngle(calculateDashboardAngle(speed / 1024f / 1024f))
                }

                3 -> {
                    LogUtil.e("测试下载速度: 失败")
                }

                6 -> {
                    LogUtil.e("测试上传速度: 失败")
                }

                4 -> {
                    val speed = bean.listUploadSpeed[bean.listUploadSpeed.size - 1]
                    maxUploadSpeed = speed
                    mDataBinding.tvUploadSpeed.text = ConvertUtils.byte2FitMemorySize(speed, 2)
                    uploadSpeedText = ConvertUtils.byte2FitMemorySize(speed, 2)
                    // 速度为字节，仪表盘按MB计算
                    mDataBinding.dashboardView.setAngle(calculateDashboardAngle(speed / 1024f / 1024f))
                }

                2 -> {
                    // 0 is set directly because calculateDashboardAngle never returns less than
                    // 60.
                    mDataBinding.dashboardView.setAngle(0f)
                }

                9 -> {
                    LogUtil.e("网络测速完成: $bean")
                    onTestFinished(1)
                }
            }
        }
    }

    /**
     * 根据速度阶段计算仪表盘旋转角度
     *
     * @param speedMb 当前速度(MB)
     * @return 角度值(0-300°)
     */
    private fun calculateDashboardAngle(speedMb: Float): Float {
        // The mapping is piecewise and continuous at each joint: 2 MB gives 140, 5 gives 180, 10
        // gives 220 and 30 gives 300, and a shared boundary takes the first range listed. For
        // example, 1.5 MB gives 60 + 1.5 * 40 = 120. Negative or NaN input falls to else and gives
        // 300.
        return when (speedMb) {
            in 0.0..2.0 -> 60f + speedMb * 40f
            in 2.0..5.0 -> 140f + (speedMb - 2) / 0.6f * 8f
            in 5.0..10.0 -> 180f + (speedMb - 5) / 1f * 8f
            in 10.0..30.0 -> 220f + (speedMb - 10) / 2f * 8f
            else -> 300f // 超过30MB旋转满
        }
    }

    override fun regEvent(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toScanningTab(event: ScanTabEvent) {
        startTestSpeed()
    }

    private fun showRewardAd(onRewardEarned: () -> Unit) {
        (requireActivity() as AdBaseActivity<*, *>).loadRewardAd(false, {}, {
            onRewardEarned()
        }, {}, {})
    }

    private fun updateStartButtonText() {
        mDataBinding.tvStartTest.text = if (isTesting) "测速中..." else "开始测速"
    }

    private fun onTestFinished(fromWhere: Int) {
        // Returns early after onDestroy, so a late finish callback leaves state and views alone.
        if (isDestroyed) {
            return
        }
        isTesting = false
        // Clearing adPending here is what stops onDestroy from posting StopTestEvent.
        adPending = false
        updateStartButtonText()
    }

    companion object {
        /**
         * The bundle is empty, so showRewardVideo is absent, adPending starts false and no entry
         * ad runs.
         */
        fun newInstance(): SpeedTestFragment {
            val bundle = Bundle()
            val fragment = SpeedTestFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
