/*
 * Runs a network-diagnosis screen. It checks location permission, then reveals three result rows
 * one at a time while their spinners turn, and fills in the Wi-Fi name, signal strength and ping
 * delay. initView wires the title bar and the restart button, rotationView starts the spinners,
 * and getData stops each spinner as its result row appears, so rotationView has to run before
 * getData for the spinners to show. Every layout choice reads DeviceState again at that moment
 * rather than storing it. onResume shows one ad per activity instance, picked by the extra that
 * startActivity sets.
 */
package com.welveno.wifi.ui.wifi.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.wifi.WifiManager
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.clickDelay
import com.welveno.wifi.databinding.ActivityNetWorkBinding
import com.ddx.wifijsq.R
import com.didichuxing.doraemonkit.util.IntentUtils
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DeviceState
import unnamed.NetworkProbe
import unnamed.OnPermissionCallback
import unnamed.PermissionDialog
import unnamed.PermissionType
import unnamed.PermissionHelper

class NetWorkActivity : AdBaseActivity<BaseViewModel<*>, ActivityNetWorkBinding>() {

    /**
     * Set lazily inside getData just before getWifiSSid reads it, because reading a lateinit
     * property before it is assigned throws.
     */
    private lateinit var wifiManager: WifiManager

    /**
     * onResume runs again each time the screen returns to the foreground, for example after an ad
     * or the settings page, so this flag limits the entry ad to one per activity instance.
     */
    private var isAdResume = false

    override fun getLayoutId(): Int = R.layout.activity_net_work

    override fun initView() {
        // The immersive title bar is applied only in the no-network, unknown and connected states;
        // other states keep the default bar.
        if (DeviceState.isNoNetwork() || DeviceState.isUnknownNetwork() || DeviceState.isConnected()) {
            ImmersionBar.with(this).titleBar(mDataBinding.titleBar).init()
        }
        mDataBinding.titleBar.findViewById<TextView>(com.welveno.ad.R.id.tv_title).text = "网络诊断"
        mDataBinding.titleBar.findViewById<ImageView>(com.welveno.base.R.id.iv_back).setOnClickListener {
            finish()
        }
        rotationView()
        // Restart runs the scan again with showResult true. In the no-network, unknown and
        // connected states the rescan waits for the reward ad's away callback; every other state
        // rescans at once.
        mDataBinding.tvRestart.clickDelay(500) {
            if (DeviceState.isNoNetwork() || DeviceState.isUnknownNetwork()) {
                // Also hides the finish panel that the end of the previous scan made visible for
                // these states.
                loadRewardAd(away = {
                    findViewById<View>(R.id.ll_net_work_finsh).visibility = View.GONE
                    mDataBinding.layoutDetecting.visibility = View.VISIBLE
                    mDataBinding.tvRestart.visibility = View.GONE
                    rotationView()
                    getData(true)
                })
            } else if (DeviceState.isConnected()) {
                // Restart is hidden before the ad starts, so it cannot be tapped again while the
                // ad is up.
                mDataBinding.tvRestart.visibility = View.GONE
                loadRewardAd(away = {
                    mDataBinding.layoutDetecting.visibility = View.VISIBLE
                    rotationView()
                    getData(true)
                })
            } else {
                mDataBinding.layoutDetecting.visibility = View.VISIBLE
                mDataBinding.tvRestart.visibility = View.GONE
                rotationView()
                getData(true)
            }
        }
        // A good network starts with dark grey result text; at the end of the scan getData turns
        // it green.
        if (DeviceState.isGoodNetwork()) {
            mDataBinding.tvResult1.setTextColor(Color.parseColor("#333333"))
            mDataBinding.tvResult2.setTextColor(Color.parseColor("#333333"))
            mDataBinding.tvResult3.setTextColor(Color.parseColor("#333333"))
        } else if (DeviceState.isNoNetwork() || DeviceState.isUnknownNetwork()) {
            // In the no-network and unknown states the finish button behaves like the back button.
            findViewById<View>(R.id.tv_net_work_finsh).clickDelay(action = {
                onBackPressed()
            })
        }
    }

    override fun loadData() {
        // Both location permissions must already be held to skip the request; if either is
        // missing, both are requested.
        if (!PermissionHelper.hasPermissions(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            // The explanation dialog stays up during the system request and is dismissed in both
            // callbacks.
            val dialog = PermissionDialog.showRequest(this, PermissionType.LOCATION)
            PermissionHelper.request(this)
                .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .callback(object : OnPermissionCallback {
                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        dialog.dismiss()
                        // When the user chose not to be asked again, the settings dialog opens the
                        // app details page and then starts the scan; its other action closes the
                        // screen.
                        if (doNotAskAgain) {
                            PermissionDialog.showSettings(
                                this@NetWorkActivity,
                                { startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(packageName)).also { getData(false) } },
                                { finish() }
                            )
                        } else {
                            // A plain denial closes the screen without scanning.
                            finish()
                        }
                    }

                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        getData(false)
                        dialog.dismiss()
                    }
                })
        } else {
            getData(false)
        }
    }

    /**
     * showResult is false on the first load and true on a restart, where it also resets the layout
     * for the current network state. The delayed reveal, the SSID, the signal and the ping all run
     * on every call.
     */
    fun getData(showResult: Boolean) {
        if (showResult) {
            if (DeviceState.isPoorNetwork()) {
                mDataBinding.root.findViewById<TextView>(R.id.tv_finish).visibility = View.GONE
                mDataBinding.ivTop.visibility = View.VISIBLE
                mDataBinding.tvRestart.visibility = View.VISIBLE
            } else if (DeviceState.isConnected()) {
                findViewById<View>(com.welveno.base.R.id.iv_result).visibility = View.GONE
                mDataBinding.tvRestart.visibility = View.GONE
            } else {
                mDataBinding.tvRestart.visibility = View.VISIBLE
                mDataBinding.ivTop.visibility = View.VISIBLE
                mDataBinding.ivTop.setImageResource(R.drawable.shape_top)
                mDataBinding.viewScanning.visibility = View.VISIBLE
            }
            mDataBinding.titleBar.setBackgroundColor(
                ResourcesCompat.getColor(resources, com.welveno.base.R.color.transparent, null)
            )
        }
        // The three rows finish two seconds apart, at 2 s, 4 s and 6 s after the call. Index 2
        // also ends the scanning layout and shows the outcome for the state.
        launch {
            repeat(3) {
                delay(2_000)
                when (it) {
                    0 -> mDataBinding.ivLoading1.also {
                        it.clearAnimation()
                        it.visibility = View.GONE
                    }.also { mDataBinding.tvResult1.visibility = View.VISIBLE }

                    1 -> mDataBinding.ivLoading2.also {
                        it.clearAnimation()
                        it.visibility = View.GONE
                    }.also { mDataBinding.tvResult2.visibility = View.VISIBLE }

                    2 -> mDataBinding.ivLoading3.also {
                        it.clearAnimation()
                        it.visibility = View.GONE
                    }.also {
                        mDataBinding.tvResult3.visibility = View.VISIBLE
                        mDataBinding.ivTop.visibility = View.GONE
                        mDataBinding.viewScanning.visibility = View.GONE
                        mDataBinding.layoutDetecting.visibility = View.GONE
                        // The finish label that the poor-network branch hid at the start of a
                        // restart comes back only here.
                        if (DeviceState.isPoorNetwork()) {
                            mDataBinding.root.findViewById<TextView>(R.id.tv_finish).visibility = View.VISIBLE
                        }
                        mDataBinding.tvRestart.visibility = View.VISIBLE
                        // Green marks a good network in both the title bar and the results. The
                        // no-network and unknown states show the finish panel instead, and the
                        // connected state shows the result icon.
                        if (DeviceState.isGoodNetwork()) {
                            mDataBinding.titleBar.setBackgroundColor(Color.parseColor("#00D78D"))
                            mDataBinding.tvResult1.setTextColor(Color.parseColor("#00D78D"))
                            mDataBinding.tvResult2.setTextColor(Color.parseColor("#00D78D"))
                            mDataBinding.tvResult3.setTextColor(Color.parseColor("#00D78D"))
                        } else if (DeviceState.isNoNetwork() || DeviceState.isUnknownNetwork()) {
                            findViewById<View>(R.id.ll_net_work_finsh).visibility = View.VISIBLE
                            findViewById<View>(R.id.tv_net_work_finsh).visibility = View.VISIBLE
                        } else if (DeviceState.isConnected()) {
                            findViewById<View>(com.welveno.base.R.id.iv_result).visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        // Checked so that repeated restarts reuse the first WifiManager instead of fetching it
        // again.
        if (!::wifiManager.isInitialized) {
            wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        }
        // Only the connected state adds the prefix text before the SSID.
        mDataBinding.tvWifiName.text = if (DeviceState.isConnected()) {
            "已连接WiFi网络 ${getWifiSSid()}"
        } else {
            getWifiSSid()
        }
        // 获取网络状态
        NetworkProbe.getWifiSignal(this)?.let {
            // In the connected state a strength word is added. The range 0 downTo -50 covers -50
            // to 0 dBm inclusive, so -45 gets the strong label and -60 the weak one.
            mDataBinding.tvSignal.text = if (DeviceState.isConnected()) {
                "${it.rssi}dbm " + if (it.rssi in 0 downTo -50) {
                    "强"
                } else {
                    "弱"
                }
            } else {
                "${it.rssi}dbm"
            }
        }
        // ping 网络状态
        NetworkProbe.ping("www.baidu.com", 5) {
            // The ping result arrives through a callback and only fills the delay text; the
            // connected state adds a prefix.
            mDataBinding.tvDelay.text =
                if (DeviceState.isConnected()) "网络时延${it}ms" else "${it}ms"
        }
    }

    /**
     * Each spinner starts inside post because width and height are still 0 before layout. A 48 px
     * view then pivots at 24, 24 and makes one full turn every 500 ms until getData calls
     * clearAnimation.
     */
    fun rotationView() {
        if (DeviceState.isPoorNetwork()) {
            mDataBinding.viewScanning.visibility = View.VISIBLE
        }
        // The result rows are hidden here so that getData can reveal them one by one.
        mDataBinding.tvResult1.visibility = View.GONE
        mDataBinding.tvResult2.visibility = View.GONE
        mDataBinding.tvResult3.visibility = View.GONE
        mDataBinding.ivLoading1.post {
            val animation: Animation = RotateAnimation(
                0f,
                360f,
                Animation.ABSOLUTE,
                (mDataBinding.ivLoading1.width / 2).toFloat(),
                Animation.ABSOLUTE,
                (mDataBinding.ivLoading1.height / 2).toFloat()
            )
            animation.duration = 500
            animation.repeatCount = Animation.INFINITE
            mDataBinding.ivLoading1.startAnimation(animation)
        }
        mDataBinding.ivLoading2.post {
            val animation: Animation = RotateAnimation(
                0f,
                360f,
                Animation.ABSOLUTE,
                (mDataBinding.ivLoading2.width / 2).toFloat(),
                Animation.ABSOLUTE,
                (mDataBinding.ivLoading2.height / 2).toFloat()
            )
            animation.duration = 500
            animation.repeatCount = Animation.INFINITE
            mDataBinding.ivLoading2.startAnimation(animation)
        }
        mDataBinding.ivLoading3.post {
            val animation: Animation = RotateAnimation(
                0f,
                360f,
                Animation.ABSOLUTE,
                (mDataBinding.ivLoading3.width / 2).toFloat(),
                Animation.ABSOLUTE,
                (mDataBinding.ivLoading3.height / 2).toFloat()
            )
            animation.duration = 500
            animation.repeatCount = Animation.INFINITE
            mDataBinding.ivLoading3.startAnimation(animation)
        }
    }

    override fun initDataObserver() {

    }

    /**
     * 获取 ssid
     */
    @SuppressLint("MissingPermission")
    private fun getWifiSSid(): String {
        // The networkId of the current connection is the key used to find its saved configuration.
        val wifiInfo = wifiManager.connectionInfo
        var ssid = wifiInfo.ssid
        val networkId = wifiInfo.networkId
        // Older systems give null while Wi-Fi is off; connectionInfo's SSID stays then.
        val configuredNetworks = wifiManager.configuredNetworks.orEmpty()
        // If no saved network matches, the SSID from connectionInfo is kept; if several match, the
        // last one wins.
        for (configuredNetwork in configuredNetworks) {
            if (configuredNetwork.networkId == networkId) {
                ssid = configuredNetwork.SSID
            }
        }
        // SSIDs are usually wrapped in double quotes, so "\"Home\"" becomes Home.
        return ssid.replace("\"", "")
    }

    companion object {
        /**
         * Intent extra key that onResume reads back.
         */
        private const val GOTO_TYPE = "GOTO_TYPE"

        /**
         * 入口函数
         * @param context
         * @param gotoType 0 插屏广告 1 奖励广告
         */
        fun startActivity(context: Context, gotoType: Int) {
            val intent = Intent(context, NetWorkActivity::class.java)
            intent.putExtra(GOTO_TYPE, gotoType)
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isAdResume) {
            isAdResume = true
            // A missing extra defaults to 0, the interstitial ad; any value other than 0 or 1
            // shows no ad.
            when(intent.getIntExtra(GOTO_TYPE, 0)){
                0->startInterstitial()
                1->loadRewardAd()
            }
        }
    }

}
