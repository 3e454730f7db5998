/*
 * Shows a live Wi-Fi signal-strength test: a coroutine polls SignalRepository every 500 ms and
 * draws the reading on a percent view, an arc gauge and a quality label. The user can mark the
 * current reading into a newest-first history list. The start button's text doubles as state: a
 * broadcast receiver and initView switch it between the open-Wi-Fi label and the start label, and
 * the start click handler branches on that text. onResume starts the test directly or loads a
 * reward ad, but only on the first resume.
 */
package com.welveno.wifi.ui.wifi.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.AppUtil
import com.welveno.base.util.clickDelay
import com.welveno.wifi.adapter.SignalTestingHistoryAdapter
import com.welveno.wifi.databinding.ActivitySignalTestingBinding
import com.welveno.wifi.view.dashboard.ArcProgressView
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import unnamed.SignalInfo
import unnamed.SignalRecord
import unnamed.SignalRepository
import unnamed.isStatusBarImmersive

class SignalTestingActivity : AdBaseActivity<BaseViewModel<*>, ActivitySignalTestingBinding>() {

    private lateinit var wifiManager: WifiManager
    /**
     * Gates startWifiTest; it is set true in initView or after the open-Wi-Fi click, and no shown
     * code sets it back to false.
     */
    private var wifiIsEnabled = false
    /**
     * The polling coroutine; the stop button and onDestroy cancel it, and `?.` makes cancelling a
     * no-op before any test has started.
     */
    private var job: Job? = null
    private lateinit var mAdapter: SignalTestingHistoryAdapter
    private val mList = mutableListOf<SignalRecord>()
    /**
     * Last polled dBm value, read by markRecord; it stays 0 until the first successful poll.
     */
    private var currentSignal = 0
    private val wifiReceiver = WifiReceiver()
    override fun getLayoutId(): Int {
        return R.layout.activity_signal_testing
    }

    override fun initView() {
        if (isStatusBarImmersive()) {
            ImmersionBar.with(this).titleBar(mDataBinding.titleBar).init()
        }
        findViewById<ArcProgressView>(R.id.arcProgressView)?.mode = 2

        // onResume reads this value to choose which reward-ad call to make.
        type = intent.getIntExtra(GOTO_TYPE, 0)
        val intentFilter = IntentFilter().apply {
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        registerReceiver(wifiReceiver, intentFilter)
        mDataBinding.titleBar.findViewById<TextView>(com.welveno.ad.R.id.tv_title).text = "Wi-Fi信号检测"
        mDataBinding.titleBar.findViewById<ImageView>(com.welveno.base.R.id.iv_back).setOnClickListener { finish() }

        // Resets the gauge and labels to their idle values, then stops polling; the button is
        // throttled to one click per 1000 ms.
        clickDelay(mDataBinding.tvStop, 1000) {
            mDataBinding.layoutTesting.visibility = View.GONE
            mDataBinding.tvStart.visibility = View.VISIBLE
            mDataBinding.percentView.percent = 0
            findViewById<ArcProgressView>(R.id.arcProgressView)?.angle = 0f
            mDataBinding.tvSignalQuality.text = "--"
            mDataBinding.tvSignalValue.text = "0"
            job?.cancel()
        }


        if (!this::wifiManager.isInitialized) {
            wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        }
        // The open-Wi-Fi label set here is the exact string the start click handler compares
        // against.
        if (!wifiManager.isWifiEnabled) {
            showToast("WiFi未开启，不能测试WiFi信号强度")
            mDataBinding.tvStart.text = "打开WI-FI"
        } else {
            wifiIsEnabled = true
        }

        clickDelay(mDataBinding.tvMark, 500) {
            if (wifiManager.isWifiEnabled)
                markRecord() else
                showToast("WiFi未打开/已断开，请检查后再记录")
        }

        mAdapter = SignalTestingHistoryAdapter(mList)
        mDataBinding.rvHistory.adapter = mAdapter

        clickDelay(mDataBinding.tvStart, 1000) {
            // The branch is chosen by comparing the displayed label, so every place that sets this
            // text must use the identical string. This branch also restores the views that the
            // else branch of startWifiTest hides.
            if (mDataBinding.tvStart.text == "打开WI-FI") {
                mDataBinding.tvSignalLabel.text = "信号强度"
                mDataBinding.tvSignalQuality.visibility = View.VISIBLE
                mDataBinding.percentView.visibility = View.VISIBLE
                findViewById<ArcProgressView>(R.id.arcProgressView)?.visibility = View.VISIBLE
                mDataBinding.layoutSignal.visibility = View.VISIBLE
                mDataBinding.tvStart.text = "开始"
                wifiManager.isWifiEnabled = true
                wifiIsEnabled = true
                startWifiTest()
            } else {
                startWifiTest()
            }
        }
    }

    inner class WifiReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                // Only the network-state action has a branch; the other two registered actions
                // match nothing and are ignored.
                WifiManager.NETWORK_STATE_CHANGED_ACTION -> intent.getParcelableExtra<NetworkInfo>(
                    WifiManager.EXTRA_NETWORK_INFO
                )!!.let {
                    if (it.state == NetworkInfo.State.DISCONNECTED) {
                        mDataBinding.tvStart.text = "打开WI-FI"
                    } else if (it.state == NetworkInfo.State.CONNECTED) {
                        mDataBinding.tvStart.text = "开始"

                    }
                }
            }
        }
    }


    @SuppressLint("MissingPermission")
    private fun getWifiSSid(): String {
        // Starts from the connection's SSID and replaces it with the SSID of the configured
        // network that has the same networkId, if one exists. Quotes are then stripped, so
        // "\"Home\"" becomes Home.
        val wifiInfo = wifiManager.connectionInfo
        var ssid = wifiInfo.ssid
        val netId = wifiInfo.networkId
        val configs = wifiManager.configuredNetworks
        for (config in configs) {
            if (config.networkId == netId) {
                ssid = config.SSID
            }
        }
        return ssid.replace("\"", "")
    }

    private fun markRecord() {
        // Inserting at index 0 keeps the newest record first, and notifyItemInserted(0) must match
        // that position; a reading of -62 is stored as "-62dbm".
        mList.add(0, SignalRecord(getWifiSSid(), "${currentSignal}dbm"))
        mAdapter.notifyItemInserted(0)
    }

    private fun startWifiTest() {
        if (wifiIsEnabled) {
            mDataBinding.layoutTesting.visibility = View.VISIBLE
            mDataBinding.tvStart.visibility = View.GONE
            job = launch {
                // Runs at most 500 polls, 500 ms apart, so roughly 250 seconds unless it is
                // cancelled first.
                repeat(500) {
                    delay(500)
                    val signalInfo = SignalRepository.getSignal(this@SignalTestingActivity)
                    // Results that are not a SignalInfo are skipped, leaving the previous display
                    // in place.
                    if (signalInfo is SignalInfo) {
                        currentSignal = signalInfo.level
                        mDataBinding.tvSignalValue.text = "${signalInfo.level}"
                        mDataBinding.tvSignalDbm.text = signalInfo.level.toString() + "dbm"
                        // The score is 100 minus the absolute dBm value: -62 gives 38, which falls
                        // in the 31..50 band. -75 gives 25, the lowest band, and -40 gives 60, the
                        // top band.
                        mDataBinding.percentView.percent = 100 - abs(signalInfo.level)
                        findViewById<ArcProgressView>(R.id.arcProgressView)?.angle = 100 - abs(signalInfo.level).toFloat()

                        mDataBinding.tvSignalQuality.text = when (100 - abs(signalInfo.level)) {
                            in Int.MIN_VALUE..30 -> "很差"
                            in 31..50 -> "一般"
                            else -> "非常好"
                        }
                    }
                }
            }
        } else {
            // Without Wi-Fi, the gauge views are hidden and a prompt is shown instead; the label
            // is set so that the next click takes the open-Wi-Fi branch.
            mDataBinding.tvSignalLabel.text = "请在WI-FI下进行检测"
            mDataBinding.tvSignalQuality.visibility = View.GONE
            mDataBinding.percentView.visibility = View.GONE
            findViewById<ArcProgressView>(R.id.arcProgressView)?.visibility = View.GONE
            mDataBinding.layoutSignal.visibility = View.GONE
            mDataBinding.tvStart.text = "打开WI-FI"
        }
    }

    override fun initDataObserver() {
    }

    private var type = 0

    companion object {
        private const val GOTO_TYPE = "GOTO_TYPE"
        /**
         * Writes the type and execution extras that initView and the lazy execution property read
         * back, both defaulting to 0.
         */
        fun gotoSignalTestingActivity(activity: Context, type: Int, execution: Int = 0) {
            val intent = Intent(activity, SignalTestingActivity::class.java)
            intent.putExtra(GOTO_TYPE, type)
            intent.putExtra("execution", execution)
            activity.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
        unregisterReceiver(wifiReceiver)
    }


    val execution by lazy { intent.getIntExtra("execution", 0) }
    /**
     * Makes the start-or-ad logic run only on the first resume, not again after returning from an
     * ad or another screen.
     */
    private var isAdResume = false
    override fun onResume() {
        super.onResume()
        if (!isAdResume) {
            isAdResume = true
            // execution == 1 starts the test directly without loading an ad
            if (execution == 1) {
                startWifiTest()
            } else if (type == 1) {
                loadRewardAd(onReward = {
                    AppUtil.getSettingsTipView(this@SignalTestingActivity)
                })
            } else
                loadRewardAd()
        }
    }
}
