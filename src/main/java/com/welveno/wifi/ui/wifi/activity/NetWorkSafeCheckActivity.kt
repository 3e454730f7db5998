/*
 * Runs a staged Wi-Fi check screen: it shows the current network name, may scan the LAN for
 * devices, then steps through rows that each spin an icon for two seconds before showing a result
 * in the edition's result colour. Control passes from startCheck to the device scan (non-WiFi
 * editions only), then to startWifiSignal, and then either to the WiFi edition's key row and
 * finish, or to startSafeCheck for the IP and mask rows. The steps share the binding, the ip and
 * mask fields filled by startSafeCheck, and mDeviceList filled by the scan, which the device row
 * hands to OnlineDevicesActivity. AppVariant edition checks at each point pick branches and
 * colours, and the companion's type extra picks which ad starts on first resume.
 */
package com.welveno.wifi.ui.wifi.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.wifi.WifiManager
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.clickDelay
import com.welveno.tools.extension.setDrawableRight
import com.welveno.wifi.databinding.ActivityNetWorkSafeCheckBinding
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppVariant
import unnamed.LanAddressInfo
import unnamed.LanScanner
import unnamed.OnlineDevice

class NetWorkSafeCheckActivity : AdBaseActivity<BaseViewModel<*>, ActivityNetWorkSafeCheckBinding>() {

    companion object {
        /**
         * Extra key shared by the launcher below and onResume, which reads it back with a default
         * of 0.
         */
        private const val GOTO_TYPE = "GOTO_TYPE"
        /**
         * Starts this screen; type 0 requests an interstitial on first resume and 1 a reward ad,
         * any other value neither, and the Emerald edition skips both.
         */
        fun gotoNetWorkSafeCheckActivity(activity: Context, type : Int) {
            val intent = Intent(activity, NetWorkSafeCheckActivity::class.java)
            intent.putExtra(GOTO_TYPE, type)
            activity.startActivity(intent)
        }
    }

    /**
     * Guards onResume so the ad request happens only on the first resume, not again when the user
     * comes back from another screen or an ad.
     */
    private var isAdResume : Boolean = false

    /**
     * Set to true by rotationSafeCheck(true) when the device-row spinner is stopped; nothing in
     * this class sets it back to false.
     */
    var isFinish = false
    /**
     * Created lazily by getData; getWifiSSid reads it without an initialization check, so getData
     * must run first, as loadData does before wiring the click that also calls getWifiSSid.
     */
    private lateinit var wifiManager: WifiManager
    /**
     * Initializes the manager only once, so repeated calls just refresh the network name text.
     */
    private fun getData(flag: Int) {
        if (!::wifiManager.isInitialized) {
            wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        }
        mDataBinding.tvWifiName.setText(getWifiSSid())
    }

    @SuppressLint("MissingPermission")
    private fun getWifiSSid(): String {
        val wifiInfo = wifiManager.connectionInfo
        var ssid = wifiInfo.ssid
        val netId = wifiInfo.networkId
        // If a saved configuration has the same networkId as the current connection, its SSID
        // replaces the one from connectionInfo. Older systems give no list while Wi-Fi is off.
        for (conf in wifiManager.configuredNetworks.orEmpty()) {
            // Later matches overwrite earlier ones, so the last configuration with this id wins.
            if (conf.networkId == netId) ssid = conf.SSID
        }
        // Android wraps SSIDs in double quotes; every quote character is removed, so "Home" with
        // quotes becomes Home.
        return ssid.replace("\"", "")
    }

    /**
     * 旋转安全检测动画
     */
    fun rotationSafeCheck(isFinish: Boolean = false) {
        // true stops and hides the device spinner and records completion; false starts the
        // spinner.
        when (isFinish) {
            true -> {
                mDataBinding.ivDeviceCheck.clearAnimation()
                mDataBinding.ivDeviceCheck.visibility = View.GONE
                this.isFinish = true
            }

            else -> mDataBinding.ivDeviceCheck.post {
                // post defers until after layout so width and height are measured; before layout
                // they are 0 and the pivot would sit at the top-left corner. Example: a
                // 48-pixel-wide icon rotates about x = 24.
                val rotateAnimation = RotateAnimation(
                    0F,
                    360F,
                    Animation.ABSOLUTE,
                    (mDataBinding.ivDeviceCheck.width / 2).toFloat(),
                    Animation.ABSOLUTE,
                    (mDataBinding.ivDeviceCheck.height / 2).toFloat()
                )
                // One full turn every 500 ms, repeating until clearAnimation is called.
                rotateAnimation.duration = 500L
                rotateAnimation.repeatCount = Animation.INFINITE
                mDataBinding.ivDeviceCheck.visibility = View.VISIBLE
                mDataBinding.ivDeviceCheck.startAnimation(rotateAnimation)
            }
        }
    }

    private fun startCheck() {
        // The spinner starts before either path; in the WiFi edition no scan runs and
        // startWifiSignal stops the spinner once its rows finish.
        launch {
            // Counts non-final scan callbacks; the lambda captures this local, so each callback
            // sees the running total. Example: the own device plus two others give 3 by the final
            // callback.
            var currentOnlineDevices = 0
            rotationSafeCheck()
            when (AppVariant.isWifiEdition()) {
                true -> startWifiSignal()
                false -> LanScanner.scanDevices(this@NetWorkSafeCheckActivity) { device, finished ->
                    when (finished) {
                        // The final callback only reports completion. Its device is not read
                        // here.
                        true -> {//检测完毕
                            // Lime and Grass show only the number and reveal a separate tip view;
                            // other editions write a full sentence with the count.
                            when (AppVariant.isLimeEdition() || AppVariant.isGrassEdition()) {
                                true -> {
                                    mDataBinding.tvDeviceCount.text = "${currentOnlineDevices}台"
                                    mDataBinding.deviceCountTip.visibility = View.VISIBLE
                                }

                                else -> mDataBinding.tvDeviceCount.text = "发现" + currentOnlineDevices + "台" + "设备连接此Wi-Fi"
                            }
                            // The check rows start only once the scan reports completion, so they
                            // run after the device count is shown.
                            rotationSafeCheck(true)
                            startWifiSignal()
                        }

                        else -> {
                            // The own device goes to index 0, so it comes first in the list passed
                            // to OnlineDevicesActivity; other devices keep arrival order.
                            when (device.isSelf) {
                                true -> {
                                    mDeviceList.add(0, OnlineDevice(device.address, "本机"))
                                }

                                else -> {
                                    mDeviceList.add(OnlineDevice(device.address, "其他"))
                                }
                            }
                            mDataBinding.tvCheckStatus.text = "正在检查设备连接数..."
                            currentOnlineDevices++
                        }
                    }
                }
            }
        }
    }

    /**
     * 显示安全检测
     *
     */
    private fun startSafeCheck() {
        //模拟启动检测
        launch {
            // Reached only from startWifiSignal in non-WiFi editions, so the IP and mask rows
            // follow the three signal rows.
            mDataBinding.tvCheckStatus.text = when (AppVariant.isWifiEdition()) {
                true -> "正在检查WiFi安全…"
                else -> "正在检查网络详情…"
            }
            //IP地址检查
            async {
                // await() below suspends the outer coroutine until this block ends, so the mask
                // row starts only after the IP row; the block always yields true.
                mDataBinding.ivIpCheck.visibility = View.VISIBLE
                mDataBinding.tvIpResult.text = "检查中..."
                mDataBinding.ivIpCheck.post {
                    val rotateAnimation = RotateAnimation(
                        0F,
                        360F,
                        Animation.ABSOLUTE,
                        (mDataBinding.ivIpCheck.width / 2).toFloat(),
                        Animation.ABSOLUTE,
                        (mDataBinding.ivIpCheck.height / 2).toFloat()
                    )
                    rotateAnimation.duration = 500L
                    rotateAnimation.repeatCount = Animation.INFINITE
                    mDataBinding.ivIpCheck.visibility = View.VISIBLE
                    mDataBinding.ivIpCheck.startAnimation(rotateAnimation)
                }

                // ip and mask change only when getAddressInfo returns a LanAddressInfo; otherwise
                // they keep their previous values, the empty initial text on a first run.
                val dhcpInfo = LanScanner.getAddressInfo(this@NetWorkSafeCheckActivity)
                if (dhcpInfo is LanAddressInfo) {
                    ip = dhcpInfo.ip
                    mask = dhcpInfo.mask
                }
                // The wait comes after the lookup, so the row takes the lookup time plus 2 s.
                delay(2000L)
                mDataBinding.ivIpCheck.clearAnimation()
                mDataBinding.ivIpCheck.visibility = View.GONE
                mDataBinding.tvIpResult.text = ip
                when (AppVariant.isEmeraldEdition()) {
                    // Only Emerald recolours the IP result; other editions keep the layout's text
                    // colour.
                    true -> mDataBinding.tvIpResult.setTextColor(Color.parseColor(resultColor))
                    else -> {}
                }
                true
            }.await().apply {
                if (!this) {
                    return@launch
                }
            }
            //子网掩码检查
            mDataBinding.ivMaskCheck.visibility = View.VISIBLE
            mDataBinding.tvMaskResult.text = "检查中..."
            mDataBinding.ivMaskCheck.post {
                val rotateAnimation = RotateAnimation(
                    0F,
                    360F,
                    Animation.ABSOLUTE,
                    (mDataBinding.ivMaskCheck.width / 2).toFloat(),
                    Animation.ABSOLUTE,
                    (mDataBinding.ivMaskCheck.height / 2).toFloat()
                )
                rotateAnimation.duration = 500L
                rotateAnimation.repeatCount = Animation.INFINITE
                mDataBinding.ivMaskCheck.visibility = View.VISIBLE
                mDataBinding.ivMaskCheck.startAnimation(rotateAnimation)
            }
            delay(2000L)
            mDataBinding.ivMaskCheck.clearAnimation()
            mDataBinding.ivMaskCheck.visibility = View.GONE
            // mask was set during the IP step above, so its value is ready here.
            mDataBinding.tvMaskResult.text = mask
            // Ends the check per edition: Emerald recolours the mask, Violet stops the scan
            // animation without hiding it or showing the finish layout, Lime and Grass also reveal
            // the finish button wired in initView.
            when {
                AppVariant.isEmeraldEdition() -> {
                    mDataBinding.tvMaskResult.setTextColor(Color.parseColor(resultColor))
                }

                AppVariant.isVioletEdition() -> {
                    mDataBinding.scanAnimView.cancelAnimation()
                }

                (AppVariant.isLimeEdition() || AppVariant.isGrassEdition()) -> {
                    mDataBinding.scanAnimView.visibility = View.INVISIBLE
                    mDataBinding.scanAnimView.cancelAnimation()
                    mDataBinding.layoutCheckFinish.visibility = View.VISIBLE
                    this@NetWorkSafeCheckActivity.findViewById<View>(R.id.tv_net_work_safa_check_finsh)
                        .visibility = View.VISIBLE
                }

                else -> {
                    mDataBinding.scanAnimView.visibility = View.INVISIBLE
                    mDataBinding.scanAnimView.cancelAnimation()
                    mDataBinding.layoutCheckFinish.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Filled by startSafeCheck from getAddressInfo and shown in the IP and mask rows.
     */
    var ip: String = ""
    var mask: String = ""
    /**
     * Filled by the scan callbacks in startCheck and sent to OnlineDevicesActivity on tap;
     * whatever has arrived by the tap is what is sent.
     */
    val mDeviceList = ArrayList<OnlineDevice>()

    /**
     * Evaluated once when the activity object is constructed; the first matching edition wins,
     * with a default for editions not listed.
     */
    val resultColor = when {
        AppVariant.isEmeraldEdition() -> "#169F64"
        AppVariant.isVioletEdition() -> "#7171F9"
        AppVariant.isLimeEdition() || AppVariant.isGrassEdition() -> "#3CC730"
        AppVariant.isAzureEdition() -> "#0186FD"
        AppVariant.isCobaltEdition() -> "#3668FF"
        else -> "#00C173"
    }

    /**
     * Runs three rows one after another with a 2 s spinner each, about 6 s in all; each result
     * text depends only on the edition, not on any value read from the network.
     */
    fun startWifiSignal() {
        launch {
            //模拟检查信号
            async {
                mDataBinding.ivFake.visibility = View.VISIBLE
                mDataBinding.tvFakeResult.text = "检查中..."
                mDataBinding.ivFake.post {
                    val rotateAnimation = RotateAnimation(
                        0F,
                        360F,
                        Animation.ABSOLUTE,
                        (mDataBinding.ivFake.width / 2).toFloat(),
                        Animation.ABSOLUTE,
                        (mDataBinding.ivFake.height / 2).toFloat()
                    )
                    rotateAnimation.duration = 500L
                    rotateAnimation.repeatCount = Animation.INFINITE
                    mDataBinding.ivFake.visibility = View.VISIBLE
                    mDataBinding.ivFake.startAnimation(rotateAnimation)
                }
                delay(2000L)
                // The WiFi edition shows "正常" (normal); other editions show "安全" (safe).
                mDataBinding.tvFakeResult.text = when (AppVariant.isWifiEdition()) {
                    true -> "正常"
                    else -> "安全"
                }
                // Lime and Grass also get the ic_net_work_safe_check_safe drawable to the right of
                // the text.
                if (AppVariant.isLimeEdition() || AppVariant.isGrassEdition()) {
                    mDataBinding.tvFakeResult.setDrawableRight(R.drawable.ic_net_work_safe_check_safe)
                }
                mDataBinding.tvFakeResult.setTextColor(Color.parseColor(resultColor))
                mDataBinding.ivFake.clearAnimation()
                mDataBinding.ivFake.visibility = View.GONE
                true
            }.await().apply {
                if (!this) {
                    return@launch
                }
            }

            //模拟检查Wi-Fi连接安全
            async {
                mDataBinding.ivFake2.visibility = View.VISIBLE
                mDataBinding.tvFakeResult2.text = "检查中..."
                mDataBinding.ivFake2.post {
                    val rotateAnimation = RotateAnimation(
                        0F,
                        360F,
                        Animation.ABSOLUTE,
                        (mDataBinding.ivFake2.width / 2).toFloat(),
                        Animation.ABSOLUTE,
                        (mDataBinding.ivFake2.height / 2).toFloat()
                    )
                    rotateAnimation.duration = 500L
                    rotateAnimation.repeatCount = Animation.INFINITE
                    mDataBinding.ivFake2.visibility = View.VISIBLE
                    mDataBinding.ivFake2.startAnimation(rotateAnimation)
                }
                delay(2000L)
                mDataBinding.tvFakeResult2.text = when (AppVariant.isWifiEdition()) {
                    true -> "正常"
                    else -> "安全"
                }
                if (AppVariant.isLimeEdition() || AppVariant.isGrassEdition()) {
                    mDataBinding.tvFakeResult2.setDrawableRight(R.drawable.ic_net_work_safe_check_safe)
                }
                mDataBinding.tvFakeResult2.setTextColor(Color.parseColor(resultColor))
                mDataBinding.ivFake2.clearAnimation()
                mDataBinding.ivFake2.visibility = View.GONE
                true
            }.await().apply {
                if (!this) {
                    return@launch
                }
            }
            // The third row runs directly in the launch body rather than in async; it still
            // finishes before the edition branch below, since delay suspends this coroutine.
            mDataBinding.ivFake3.visibility = View.VISIBLE
            mDataBinding.tvFakeResult3.text = "检查中..."
            mDataBinding.ivFake3.post {
                val rotateAnimation = RotateAnimation(
                    0F,
                    360F,
                    Animation.ABSOLUTE,
                    (mDataBinding.ivFake3.width / 2).toFloat(),
                    Animation.ABSOLUTE,
                    (mDataBinding.ivFake3.height / 2).toFloat()
                )
                rotateAnimation.duration = 500L
                rotateAnimation.repeatCount = Animation.INFINITE
                mDataBinding.ivFake3.visibility = View.VISIBLE
                mDataBinding.ivFake3.startAnimation(rotateAnimation)
            }
            delay(2000L)
            mDataBinding.tvFakeResult3.text = when (AppVariant.isWifiEdition()) {
                true -> "正常"
                else -> "安全"
            }
            if (AppVariant.isLimeEdition() || AppVariant.isGrassEdition()) {
                mDataBinding.tvFakeResult3.setDrawableRight(R.drawable.ic_net_work_safe_check_safe)
            }
            mDataBinding.tvFakeResult3.setTextColor(Color.parseColor(resultColor))
            mDataBinding.ivFake3.clearAnimation()
            mDataBinding.ivFake3.visibility = View.GONE

            // The WiFi edition adds a fourth row and finishes here; all other editions go on to
            // the IP and mask rows in startSafeCheck.
            when {
                AppVariant.isWifiEdition() -> {

                    // with is inline, so the delay inside still suspends this coroutine; the key
                    // row's views are found by id, and their parent must be made visible for the
                    // row to appear.
                    with(this@NetWorkSafeCheckActivity) {
                        val ivFakeKey = findViewById<ImageView>(R.id.iv_fake_key)
                        val tvFakeKey = findViewById<TextView>(R.id.tv_fake_result_key)
                        (tvFakeKey.parent as View).visibility = View.VISIBLE
                        ivFakeKey.visibility = View.VISIBLE
                        tvFakeKey.text = "检查中..."
                        ivFakeKey.post {
                            val rotateAnimation = RotateAnimation(
                                0F,
                                360F,
                                Animation.ABSOLUTE,
                                (ivFakeKey.width / 2).toFloat(),
                                Animation.ABSOLUTE,
                                (ivFakeKey.height / 2).toFloat()
                            )
                            rotateAnimation.duration = 500L
                            rotateAnimation.repeatCount = Animation.INFINITE
                            ivFakeKey.visibility = View.VISIBLE
                            ivFakeKey.startAnimation(rotateAnimation)
                        }
                        delay(2000L)
                        tvFakeKey.text = "正常"
                        tvFakeKey.setTextColor(Color.parseColor(resultColor))
                        ivFakeKey.clearAnimation()
                        ivFakeKey.visibility = View.GONE
                    }
                    mDataBinding.tvCheckStatus.text = when (AppVariant.isWifiEdition()) {
                        true -> "已完成WiFi安全检查"
                        else -> "完成检查"
                    }

                    if (AppVariant.isWifiEdition()) {
                        // Reveals tv_finishs, which closes the screen when tapped.
                        findViewById<View>(R.id.tv_finishs).apply {
                            visibility = View.VISIBLE
                            setOnClickListener { finish() }
                        }
                    }

                    // Hides and stops the scan animation and shows the finish layout, ending the
                    // WiFi edition's check.
                    mDataBinding.scanAnimView.visibility = View.INVISIBLE
                    mDataBinding.scanAnimView.cancelAnimation()
                    mDataBinding.layoutCheckFinish.visibility = View.VISIBLE
                    // No scan stops the device spinner in this edition, so the finished check does.
                    rotationSafeCheck(true)
                }

                else -> startSafeCheck()
            }
        }
    }

    /**
     * Nothing is observed; the coroutines write results to the views directly.
     */
    override fun initDataObserver() { }

    override fun getLayoutId() = R.layout.activity_net_work_safe_check

    override fun initView() {
        when {
            // Only the listed editions get ImmersionBar padding for the title bar; other editions
            // keep the default layout.
            AppVariant.isEmeraldEdition() || AppVariant.isVioletEdition() || (AppVariant.isLimeEdition() || AppVariant.isGrassEdition()) || AppVariant.isWifiEdition() -> {
                ImmersionBar.with(this).titleBar(mDataBinding.titleBar).init()
            }
        }
        val titleBar = mDataBinding.titleBar
        // The title and back views come from resources in other modules, so titleBar must contain
        // views with those ids.
        titleBar.findViewById<TextView>(com.welveno.ad.R.id.tv_title).text = "Wi-Fi安全体检"
        val back = titleBar.findViewById<ImageView>(com.welveno.base.R.id.iv_back)
        back.setOnClickListener {
            finish()
        }
        // The check starts as soon as the view is set up, without any user action.
        startCheck()
        when (AppVariant.isLimeEdition() || AppVariant.isGrassEdition()) {
            true -> {
                // The finish button that startSafeCheck reveals in these editions goes back as the
                // system back key would.
                findViewById<View>(R.id.tv_net_work_safa_check_finsh).clickDelay {
                  onBackPressed()
                }
            }
            else -> {}
        }
    }

    override fun loadData() {
        //加载数据
        getData(0)

        // Opens the device list with the current SSID and the devices found so far; the list extra
        // requires OnlineDevice to be Parcelable.
        mDataBinding.clSet.clickDelay(500){
            val intent = Intent(this, OnlineDevicesActivity::class.java)
            intent.putExtra("wifi",getWifiSSid())
            intent.putParcelableArrayListExtra("list", mDeviceList)
            startActivity(intent)
        }


        when {
            (AppVariant.isLimeEdition() || AppVariant.isGrassEdition()) -> {
                // Only Lime and Grass load a feed ad into fl_ad, tagged with this screen's name.
                loadFeedAd(this.findViewById<ViewGroup>(com.welveno.base.R.id.fl_ad),"NetWorkSafeCheckActivity")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set before the ad call, so a resume triggered by the ad itself does not request another
        // one.
        if(!isAdResume){
            isAdResume = true
            when {
                AppVariant.isEmeraldEdition() -> {
                }
                else -> {
                    // A missing extra reads as 0 and so requests an interstitial.
                    when (intent.getIntExtra(GOTO_TYPE, 0)) {
                        0 -> startInterstitial()
                        1 -> loadRewardAd()
                    }
                }
            }
        }
    }
}
