/*
 * Drives the Wi-Fi home screen. It keeps scanned networks in wifiResults, shows them through a
 * WifiAdapter, and connects to a tapped network through a chain of dialogs. Scans start with
 * WifiHelper.refreshWifiList, and their results come back as a WifiScanResultEvent. When a
 * location fix exists, the view model's nearby refresh is requested, and shared-Wi-Fi emissions
 * from the view model are merged into the list off the main thread. Android 10 and later connect
 * through connectWifiApi29, older versions through connectWifiBelow29, and both paths end in
 * handleConnectResult, which reports and may share the network after a short delay. pendingWifi is
 * the state that links a connect request to the later onConnected and state-change callbacks;
 * initVar registers the listener and receiver that onDestroy removes.
 */
package com.welveno.wifi.ui.wifi

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.data.bean.PointInfoBean
import com.welveno.base.data.bean.SharedWifiBean
import com.welveno.base.data.model.WifiObj
import com.welveno.base.manager.LoginManager
import com.welveno.base.manager.PointInfoHelper
import com.welveno.base.util.LoadingUtils
import com.welveno.base.util.LocationUtil
import com.welveno.base.util.MMKVUtil
import com.welveno.base.util.NetworkUtil
import com.welveno.base.util.SizeUtil
import com.welveno.base.util.TimeUtil
import com.welveno.base.util.Utils
import com.welveno.base.util.ViewUtil
import com.welveno.base.util.clickDelay
import com.welveno.tools.fragment.TodayHistoryFragment
import com.welveno.wifi.databinding.FragmentWifiBinding
import com.welveno.wifi.receiver.WifiStateReceiver
import com.welveno.wifi.ui.main.MainActivity
import com.welveno.wifi.ui.other.activity.HowOpenLocPermissionActivity
import com.welveno.wifi.ui.wifi.activity.HotspotActivity
import com.welveno.wifi.ui.wifi.adapter.WifiAdapter
import com.welveno.wifi.util.DialogHelper
import com.welveno.wifi.util.WifiHelper
import com.ddx.wifijsq.R
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityRouter
import unnamed.AppStatusEvent
import unnamed.DeviceState
import unnamed.EventBusManager
import unnamed.EventTracker
import unnamed.LinkWifiEvent
import unnamed.LoginSuccessEvent
import unnamed.PermissionEvent
import unnamed.PermissionHelper
import unnamed.ReviewConfig
import org.greenrobot.eventbus.Subscribe
import unnamed.ToastUtil
import unnamed.WifiConnectManager
import unnamed.WifiScanResultEvent
import unnamed.WifiStateChangeEvent
import unnamed.WifiSwitchEvent

class WifiFragment : BaseLazyFragment<WifiViewModel, FragmentWifiBinding>(), WifiConnectManager.WifiConnectListener {

    /**
     * Set to true only by checkNewUserPackage; nothing in this class sets it back to false.
     */
    var needNewUserPackage = false

    /**
     * Assigned in initView. The GPS and permission dialogs open the Wi-Fi settings screen through
     * it, and its result callback dismisses both dialogs. Before initView runs it is null, and the
     * ?. call skips the launch.
     */
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * The network whose connect request is in flight. Connect success stores it and failure clears
     * it. handleConnectResult returns early while it is null. On Android 10+ onConnected saves and
     * clears it, while on API 28 and below handleConnectResult clears it.
     */
    var pendingWifi: WifiObj? = null
    /**
     * Created in registerWifiReceiver, which initVar calls. onDestroy unregisters it, so initVar
     * must have run before the fragment is destroyed.
     */
    lateinit var wifiScanReceiver: WifiStateReceiver

    private var passwordDialog: Dialog? = null
    /**
     * Cancelled before each new merge starts, so an older, slower merge cannot overwrite the list
     * from a newer emission.
     */
    private var sharedWifiJob: Job? = null
    /**
     * Every delayed UI task (spinner, loading-dialog timeout, connection reporting) is posted
     * here, so onDestroy can drop all of them with one removeCallbacksAndMessages(null).
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val gson by lazy { Gson() }
    private var wifiAdapter: WifiAdapter? = null

    /**
     * Given to the adapter when it is created. The item click reads it by position, and
     * onConnected and onDisconnected change the isConnecting flags of its items in place.
     */
    private val wifiResults = ArrayList<WifiObj>()

    override fun initVar() {
        // Cached point info is stored as a JSON string. It is parsed with Gson and handed to
        // PointInfoHelper only when the string is non-empty.
        val pointInfoBeanString = MMKVUtil.get("point_info_data") as String
        if (!TextUtils.isEmpty(pointInfoBeanString)) {
            val pointInfoBean = gson.fromJson(pointInfoBeanString, PointInfoBean::class.java)
            PointInfoHelper.setPointInfo(pointInfoBean)
        }
        // Registers for onConnected and onDisconnected; onDestroy unregisters with the matching
        // call.
        WifiConnectManager.register(this)
        registerWifiReceiver()
    }

    @SuppressLint("MissingPermission")
    override fun initDataObserver() {
        // A null emission is ignored. Each non-null list is merged by applySharedWifi on the IO
        // dispatcher, and the result is pushed to the adapter on Main.
        mViewModel.sharedWifiLiveData().observe(this) { list: List<SharedWifiBean>? ->
            list ?: return@observe
            sharedWifiJob?.cancel()

            sharedWifiJob = launch(Dispatchers.IO) {
                val wifiList = mViewModel.applySharedWifi(list)
                withContext(Dispatchers.Main) { wifiAdapter?.setList(wifiList) }
            }
        }
    }

    /**
     * Each call inflates a fresh view in one of three states. Wi-Fi off shows the enable prompt
     * and empties the list. GPS on with fine location shows a spinner and starts a scan, whose
     * results arrive as a WifiScanResultEvent. Otherwise it shows the location help and an ad.
     */
    private fun getWifiEmptyView(from: Int): View {
        val wifiEmptyView = layoutInflater.inflate(R.layout.wifi_list_empty_view, null)
        val llLoading = wifiEmptyView.findViewById<LinearLayout>(com.welveno.ad.R.id.ll_loading)
        val llEmpty = wifiEmptyView.findViewById<LinearLayout>(R.id.ll_empty)
        val llOpenWifi = wifiEmptyView.findViewById<LinearLayout>(R.id.ll_open_wifi)
        // Wi-Fi off takes priority over the other two states, whatever the GPS and permission
        // state.
        if (!WifiHelper.isWifiEnabled()) {
            ViewUtil.show(llOpenWifi)

            val tvOpenWifi = wifiEmptyView.findViewById<TextView>(R.id.tv_open_wifi)
            val tvRefreshWifiState = wifiEmptyView.findViewById<TextView>(R.id.tv_refresh_wifi_state)

            tvOpenWifi.setOnClickListener {
                // On Android 10 and later the dialog sends the user to the system Wi-Fi settings;
                // older versions switch Wi-Fi on through WifiHelper.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    permissionDialog.show()
                } else {
                    WifiHelper.setWifiEnabled(true)
                }
            }

            tvRefreshWifiState.setOnClickListener {
                // Rebuilds the empty view, so all three checks run again against the current Wi-Fi
                // state.
                wifiAdapter?.setEmptyView(getWifiEmptyView(2))
            }

            // Clearing the adapter data ensures the empty view is what the list shows while Wi-Fi
            // is off.
            wifiAdapter?.data?.clear()
            wifiAdapter?.notifyDataSetChanged()
            return wifiEmptyView
        }

        // Both GPS and fine location are needed for a scan. When they are present the spinner
        // stays until the scan event replaces it.
        if (LocationUtil.isGpsEnabled() && PermissionHelper.isGranted(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            ViewUtil.show(llLoading)
            WifiHelper.refreshWifiList()
            return wifiEmptyView
        }

        ViewUtil.show(llEmpty)

        val tvReqLocPermission = wifiEmptyView.findViewById<TextView>(R.id.tv_req_loc_permission)
        val tvHelp = wifiEmptyView.findViewById<TextView>(R.id.tv_help)

        val adView = wifiEmptyView.findViewById<ViewGroup>(com.welveno.base.R.id.ad_view)
        // The tag marks this ad container as already loaded.
        if (adView.tag == null) {
            val activity = requireActivity() as AdBaseActivity<*, *>
            activity.loadRefreshFeedAdLimit(adView, "WifiFragment_getWifiEmptyView")
            adView.tag =  true
        }

        // With GPS already on, the button opens the Wi-Fi settings screen through WifiHelper; with
        // GPS off, it opens the GPS settings instead.
        tvReqLocPermission.setOnClickListener {
            if (LocationUtil.isGpsEnabled()) {
                WifiHelper.openWifiSettings(requireActivity())
            } else {
                LocationUtil.openGpsSettings(requireContext())
            }
        }

        tvHelp.setOnClickListener {
            startActivity(Intent(requireContext(), HowOpenLocPermissionActivity::class.java))
        }

        return wifiEmptyView
    }

    /**
     * Checks the new-user package flag and starts a scan; the results return through
     * onWifiScanEvent.
     */
    override fun lazyLoadData() {
        checkNewUserPackage()
        WifiHelper.refreshWifiList()
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        mDataBinding.swipeRefresh.setColorSchemeResources(com.welveno.base.R.color.colorPrimary)

        // The history child fragment, the status text and the adapter are set up before the
        // listeners that act on them.
        addTodayHistoryFragment()
        updateWifiStatus()
        setupAdapter()
        initListener()

        // registerForActivityResult must be called before the fragment reaches STARTED, which is
        // why the launcher is registered here and not when a dialog button is pressed.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            permissionDialog.dismiss()
            gpsDialog.dismiss()
        }
    }

    /**
     * The first call builds the adapter, its layout manager and its click handling. Later calls
     * only reset its list to wifiResults. Both paths install a fresh empty view, which also starts
     * a scan when GPS and location permission are ready.
     */
    private fun setupAdapter() {
        if (wifiAdapter == null) {
            wifiAdapter = WifiAdapter(wifiResults)
            wifiAdapter?.setHasStableIds(true)

            val lm = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            mDataBinding.rvWifi.layoutManager = lm
            mDataBinding.rvWifi.adapter = wifiAdapter

            // A tap while Wi-Fi is off only tries to enable Wi-Fi; it never opens the connect
            // dialog.
            wifiAdapter?.setOnItemClickListener { _, _, pos ->
                if (!WifiHelper.isWifiEnabled()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        permissionDialog.show()
                    } else {
                        WifiHelper.setWifiEnabled(true)
                    }
                    return@setOnItemClickListener
                }

                val wifiObj = wifiResults[pos]
                // On Android 10+ with an active connection, a tap on the entry flagged
                // isConnecting opens the dialog in non-switch mode. Any other entry needs
                // canSwitchWifi, or the GPS dialog appears instead. With no connection, or on
                // older Android, the dialog always opens in non-switch mode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (WifiHelper.getConnectedSsid().isNotEmpty()) {
                        if (wifiObj.isConnecting) {
                            showConnectDialog(wifiObj, false)
                            return@setOnItemClickListener
                        }

                        if (WifiHelper.canSwitchWifi()) {
                            showConnectDialog(wifiObj, true)
                        } else {
                            gpsDialog.show()
                        }
                    } else {
                        showConnectDialog(wifiObj, false)
                    }
                } else {
                    showConnectDialog(wifiObj, false)
                }
            }
        } else {
            wifiAdapter?.setList(wifiResults)
        }

        wifiAdapter?.setEmptyView(getWifiEmptyView(1))
    }

    private fun updateWifiStatus() {
        // Runs on the UI thread so callers on any thread can update the label. It does nothing
        // when the fragment has no activity.
        activity?.runOnUiThread {
            updateNetworkName()
        }
    }

    /**
     * Picks the speed-test icon by whether last_speed_test_ad_time falls today. Today gives
     * variant 1; otherwise variant 2, except that low-end devices get variant 1 in the TextView
     * layout.
     */
    private fun updateSpeedTestIcon() {
        val lastSpeedTestTime = MMKVUtil.get("last_speed_test_ad_time", 0L) as Long
        if (TimeUtil.isToday(lastSpeedTestTime)) {
            // One package name uses a standalone ImageView resized to 40 dp high, 38 dp wide for
            // variant 1 and 57 dp wide for variant 2. Other packages put the icon above the text.
            if (requireContext().packageName == "com.csxx.wifi") {
                val imageView = mDataBinding.root.findViewById<ImageView>(R.id.tvSpeedTest_ico)
                val layoutParams = imageView.layoutParams
                layoutParams.height = SizeUtil.dp2px(40f)
                layoutParams.width = SizeUtil.dp2px(38f)
                imageView.layoutParams = layoutParams

                imageView.setImageResource(R.drawable.icon_wifi_speed_test_1)
            } else {
                val textView = mDataBinding.root.findViewById<View>(R.id.tvSpeedTest)
                // The id may resolve to a view that is not a TextView in some layouts, and then
                // nothing is changed.
                if (textView is TextView) {
                    val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.icon_wifi_speed_test_1)
                    // setCompoundDrawables draws nothing unless bounds are set, so the drawable is
                    // sized to its minimum width and height first.
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    textView.setCompoundDrawables(null, drawable, null, null)
                }
            }
        } else {
            if (requireContext().packageName == "com.csxx.wifi") {
                val imageView = mDataBinding.root.findViewById<ImageView>(R.id.tvSpeedTest_ico)
                val layoutParams = imageView.layoutParams
                layoutParams.height = SizeUtil.dp2px(40f)
                layoutParams.width = SizeUtil.dp2px(57f)
                imageView.layoutParams = layoutParams

                imageView.setImageResource(R.drawable.icon_wifi_speed_test_2)
            } else {
                val textView = mDataBinding.root.findViewById<View>(R.id.tvSpeedTest)
                if (textView is TextView) {
                    val drawable = if (DeviceState.isLowEnd()) {
                        ContextCompat.getDrawable(requireContext(), R.drawable.icon_wifi_speed_test_1)
                    } else {
                        ContextCompat.getDrawable(requireContext(), R.drawable.icon_wifi_speed_test_2)
                    }

                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    textView.setCompoundDrawables(null, drawable, null, null)
                }
            }
        }
    }

    private fun showRefreshIndicator() {
        mDataBinding.swipeRefresh.isRefreshing = true
    }

    private fun hideRefreshIndicator() {
        mDataBinding.swipeRefresh.isRefreshing = false
    }

    /**
     * Gives one of three labels: no network, mobile data, or the connected SSID.
     */
    private fun updateNetworkName() {
        if (!NetworkUtil.isConnected()) {
            mDataBinding.tvWifiState.text = "未连接网络"
            return
        }

        if (!NetworkUtil.isWifiData()) {
            mDataBinding.tvWifiState.text = "数据网络"
            return
        }

        mDataBinding.tvWifiState.text = WifiHelper.getConnectedSsid()
    }

    override fun onConnected() {
        updateWifiStatus()
        val connectedSsid = WifiHelper.getConnectedSsid()
        // Flags every entry whose name equals the current SSID and leaves the other entries
        // unchanged; onDisconnected clears all flags.
        wifiResults.forEach {
            if (it.name == connectedSsid) {
                it.isConnecting = true
            }
        }

        // lifecycleScope runs on the main dispatcher, so the adapter notify is on the UI thread
        // even if this callback is not.
        lifecycleScope.launch {
            wifiAdapter?.notifyDataSetChanged()
            // On Android 10+ the save happens here after the real connection. On older versions
            // handleConnectResult saves and clears pendingWifi itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val pendingWifiCache = pendingWifi
                if (pendingWifiCache != null) {
                    mViewModel.saveConnected(pendingWifiCache.macAddress, pendingWifiCache.name, pendingWifiCache.password)
                    pendingWifi = null
                }
            }
        }

        // Closes the loading dialog opened by connectWifiApi29 before its 20-second timeout fires.
        LoadingUtils.closeDialog()
    }

    override fun onDisconnected() {
        updateWifiStatus()
        wifiResults.forEach {
            it.isConnecting = false
        }

        lifecycleScope.launch {
            wifiAdapter?.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        updateSpeedTestIcon()

        // A one-shot flag: it is reset before acting, so one stored true gives exactly one rebuild
        // and rescan.
        if (MMKVUtil.get("NEED_FRESH_WIFI_LIST_GRANTED", false) as Boolean) {
            MMKVUtil.save("NEED_FRESH_WIFI_LIST_GRANTED", false)
            wifiAdapter?.setEmptyView(getWifiEmptyView(3))
            updateWifiStatus()
            WifiHelper.refreshWifiList()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes initVar's registrations and drops pending handler tasks so no delayed block runs
        // after destruction.
        mainHandler.removeCallbacksAndMessages(null)
        requireContext().unregisterReceiver(wifiScanReceiver)
        WifiConnectManager.unregister(this)
        passwordDialog?.dismiss()
        connectDialog?.dismiss()
        LoadingUtils.closeDialog()
    }

    private fun checkNewUserPackage() {
        // No user info or a nonzero point count counts as received; with zero points the stored
        // flag decides. Only a user who has not received it needs the package, and
        // needNewUserPackage is only set to true here.
        val isReceivedNewUserPackage = if (LoginManager.getUserInfo()?.point == 0) {
            MMKVUtil.get("received_new_user_package", false) as Boolean
        } else {
            true
        }

        if (isReceivedNewUserPackage) return
        needNewUserPackage = true
    }

    private fun addTodayHistoryFragment() {
        // replace swaps out any fragment already in the container, so calling initView again does
        // not stack copies.
        childFragmentManager.beginTransaction().replace(R.id.fc_history_today, TodayHistoryFragment.newInstance(2, null)).commit()
    }

    private fun onHomeVideoClick() {
        val mainActivity = activity as MainActivity?
        EventTracker.track(mainActivity, "home_video_click")
        // The reward callback is empty, so only the tracking event and the ad load come from this
        // click.
        mainActivity?.loadRewardAd(onReward = { })
    }

    private fun onRefreshLayout() {
        // Without GPS or fine location no scan can return results, so the spinner stops at once.
        if (!LocationUtil.isGpsEnabled() || !PermissionHelper.isGranted(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            mDataBinding.swipeRefresh.isRefreshing = false
            return
        }

        setupAdapter()
        updateWifiStatus()
        WifiHelper.refreshWifiList()
        mViewModel.refresh()

        // The spinner hides after 5 seconds whether or not the scan or the view model refresh has
        // finished.
        mainHandler.postDelayed({
            hideRefreshIndicator()
        }, 5000)
    }

    private fun initListener() {
        mDataBinding.llHomeVideo.setOnClickListener { onHomeVideoClick() }
        mDataBinding.swipeRefresh.setOnRefreshListener { onRefreshLayout() }
        mDataBinding.tvAction.setOnClickListener { openSecurityActivity() }
        mDataBinding.llGoldA.setOnClickListener { openSignalTesting() }
        mDataBinding.llGoldD.setOnClickListener { openSpeedTest() }
        mDataBinding.llIncreaseGold.setOnClickListener { openShoppingSpeedTest() }
        mDataBinding.llGoldC.setOnClickListener { openScanningInternet() }
        mDataBinding.clClockIn.setOnClickListener { openWifiGuard() }
        mDataBinding.llSignalEnhance.setOnClickListener { openSignalEnhance() }

        // Review mode hides both speed-test entries; their click listeners stay attached.
        if (ReviewConfig.isReviewMode()) {
            mDataBinding.llSpeedTest.visibility = View.GONE
            mDataBinding.clWifiSpeed.visibility = View.GONE
        }

        mDataBinding.tvSpeedTest.setOnClickListener { openDataMonitor() }
        mDataBinding.tvCheckSecurity.setOnClickListener {
            onCheckSecurityClick()
        }

        mDataBinding.lottieReward.clickDelay { openSecurityActivity() }
    }

    /**
     * Public, unlike the other openers, so code outside this fragment can open the security check
     * too.
     */
    fun openSecurityActivity() {
        ActivityRouter.openActivity(requireActivity(), "CheckSecurityActivity")
    }

    private fun onCheckSecurityClick() {
        ActivityRouter.openActivity(requireActivity(), "CheckSecurityActivity")
    }

    private fun openWifiGuard() {
        ActivityRouter.openActivity(requireActivity(), "WifiGuardActivity")
    }

    private fun openSignalTesting() {
        ActivityRouter.openActivity(requireActivity(), "SignalTestingActivity")
    }

    private fun openSignalEnhance() {
        ActivityRouter.openTargetActivity(requireActivity(), "SignalEnhanceActivity")
    }

    private fun openDataMonitor() {
        ActivityRouter.openTargetActivity(requireActivity(), "DataMonitorActivity")
    }

    private fun openSpeedTest() {
        ActivityRouter.openActivity(requireActivity(), "SpeedTestActivity")
    }

    private fun openScanningInternet() {
        ActivityRouter.openActivity(requireActivity(), "ScanningInternetActivity")
    }

    private fun openShoppingSpeedTest() {
        ActivityRouter.openTargetActivity(requireActivity(), "TestSpeedActivity_SHOPPING")
    }

    private var connectDialog: Dialog? = null

    /**
     * A dialog that is already showing, a missing activity or a finishing activity each make the
     * call a no-op.
     */
    private fun showConnectDialog(wifiObj: WifiObj, isSwitchWifi: Boolean = false) {
        if (connectDialog?.isShowing == true) {
            return
        }

        activity ?: return
        if (requireActivity().isFinishing) return

        // The three callbacks are: connect directly, enter a password and then connect, or open
        // the hotspot screen. isSwitchWifi is passed through to connectWifiApi29, which flags the
        // target only when switching.
        connectDialog = DialogHelper.createConnectDialog(requireActivity(), wifiObj, {
            connectDialog?.dismiss()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                connectWifiApi29(wifiObj, isSwitchWifi)
            } else {
                connectWifiBelow29(wifiObj)
            }
        }, {
            connectDialog?.dismiss()
            passwordDialog = DialogHelper.createPasswordDialog(requireActivity(), wifiObj) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    connectWifiApi29(wifiObj, isSwitchWifi)
                } else {
                    connectWifiBelow29(wifiObj)
                }
            }
        }, {
            connectDialog?.dismiss()
            val intent = Intent(requireActivity(), HotspotActivity::class.java)
            // WifiObj travels as an Intent extra under the key wifiObj, so it must be Parcelable
            // or Serializable.
            intent.putExtra("wifiObj", wifiObj)
            startActivity(intent)
        })
    }

    @Subscribe
    fun onWifiStateChangedEvent(event: WifiStateChangeEvent) {
        // Only CONNECTED acts. handleConnectResult(false) closes the loading dialog and, if
        // pendingWifi is set, shows the toast and saves the network.
        when (event.state) {
            NetworkInfo.State.CONNECTED -> {
                handleConnectResult(false)
            }
            else -> {
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun connectSelectedWifi(wifiObj: WifiObj) {
        val connectedSsid = WifiHelper.getConnectedSsid()
        // Tapping the network that is already connected only shows a toast.
        if (wifiObj.name == connectedSsid) {
            ToastUtil.show("已连接了该Wi-Fi")
            return
        }

        if (connectedSsid.isNotEmpty()) {
            // Switching away from a current network needs canSwitchWifi. Returning here also skips
            // the refresh below.
            if (!WifiHelper.canSwitchWifi()) {
                gpsDialog.show()
                return
            }

            connectWifiApi29(wifiObj, true)
        } else {
            connectWifiApi29(wifiObj, false)
        }
        setupAdapter()
        updateWifiStatus()
        WifiHelper.refreshWifiList()

        // The spinner appears at 2 seconds and hides at 5 seconds, so it shows for about 3 seconds
        // while the new connection settles.
        mainHandler.postDelayed({
            showRefreshIndicator()
        }, 2000)
        mainHandler.postDelayed({
            hideRefreshIndicator()
        }, 5000)
    }

    @Subscribe
    fun onWifiSwitchChangedEvent(event: WifiSwitchEvent) {
        // Toggling Wi-Fi rebuilds the empty view, so the off state shows the enable prompt and the
        // on state starts a scan.
        wifiAdapter?.setEmptyView(getWifiEmptyView(5))
    }

    /**
     * Built on first use with requireActivity, so it must not be touched before the fragment is
     * attached.
     */
    private val gpsDialog by lazy {
        DialogHelper.createGpsDialog(requireActivity()) {
            activityResultLauncher?.launch(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
    }

    /**
     * Same requirement as gpsDialog; both dialogs open the system Wi-Fi settings through
     * activityResultLauncher.
     */
    private val permissionDialog by lazy {
        DialogHelper.createPermissionDialog(requireActivity()) {
            activityResultLauncher?.launch(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wifi
    }

    companion object {
        fun newInstance(): WifiFragment {
            val args = Bundle()
            val fragment = WifiFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun regEvent(): Boolean = true

    @Subscribe
    fun onAppStatusChangedEvent(event: AppStatusEvent) {
    }

    @Subscribe
    @SuppressLint("MissingPermission")
    fun onWifiScanEvent(event: WifiScanResultEvent) {
        // Events are ignored while the app is in the background, without fine location, or with
        // Wi-Fi off.
        if (!Utils.isAppForeground() || !PermissionHelper.isGranted(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            return
        }

        if (!WifiHelper.isWifiEnabled()) return

        launch(Dispatchers.Main) {
            // The scan list is read on the IO dispatcher while this coroutine waits on Main, so
            // the adapter calls below stay on the UI thread.
            val scanResults = async(Dispatchers.IO) { WifiHelper.getWifiList() }.await()
            val lastLocation = LocationUtil.startLocation()

            // With a location fix and non-empty results, only the view model's nearby refresh is
            // requested here.
            if (lastLocation != null && scanResults.isNotEmpty()) {
                mViewModel.refreshNearby(lastLocation.longitude, lastLocation.latitude)
            } else {
                if (scanResults.isEmpty()) {
                    wifiAdapter?.setEmptyView(getWifiEmptyView(4))
                }

                // sortedByDescending on a Boolean puts true first. For example, [A not connecting,
                // B connecting] becomes [B, A], so the connecting network heads the list.
                wifiAdapter?.setList(scanResults.sortedByDescending { it.isConnecting })
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        activity ?: return
        if (requireActivity().isFinishing) return
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestPermissionEvent(event: PermissionEvent) {
        // A permission event rebuilds the empty view, refreshes the label and rescans, so a newly
        // granted permission takes effect at once.
        wifiAdapter?.setEmptyView(getWifiEmptyView(6))
        updateWifiStatus()
        WifiHelper.refreshWifiList()
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun connectWifiApi29(wifiObj: WifiObj, isSwitchWifi: Boolean) {
        if (isSwitchWifi) {
            // Only a switch away from another network flags the target as connecting before the
            // request.
            WifiHelper.markConnecting(wifiObj)
        }

        LoadingUtils.showLoadingDialog(requireContext(), "连接WiFi中")
        // On success the loading dialog stays open, because onConnected closes it. The 20-second
        // post closes it if that callback never comes. Failure clears pendingWifi and explains the
        // likely cause in a toast.
        WifiHelper.connectWifiApi29(wifiObj, {
            pendingWifi = wifiObj
            handleConnectResult(true)

            mainHandler.postDelayed({
                LoadingUtils.closeDialog()
            }, 20000L)
        }, {
            pendingWifi = null
            LoadingUtils.closeDialog()
            ToastUtil.show("连接超时或密码错误，请确认密码后再重试")
        })

        // These run right after the request is issued, not after its result.
        setupAdapter()
        updateWifiStatus()
        WifiHelper.refreshWifiList()
    }

    fun connectWifiBelow29(wifiObj: WifiObj) {
        LoadingUtils.showLoadingDialog(requireContext(), "连接WiFi中")
        // Success stores pendingWifi before handleConnectResult() runs with its default false, so
        // the toast, the save and, on API 28 and below, the clearing of pendingWifi all happen
        // there.
        WifiHelper.connectWifiLegacy(wifiObj, requireContext(), {
            pendingWifi = wifiObj
            LoadingUtils.closeDialog()
            handleConnectResult()
            updateWifiStatus()
        }, {
            pendingWifi = null
            LoadingUtils.closeDialog()
        })

        wifiAdapter?.notifyDataSetChanged()
    }

    @SuppressLint("MissingPermission")
    private fun handleConnectResult(isShowProcessDialog: Boolean = false) {
        // true means the caller keeps the loading dialog open and leaves the toast and save to
        // onConnected; false closes the dialog and does both here.
        if (!isShowProcessDialog) {
            LoadingUtils.closeDialog()
        }

        val currentPendingWifiCache = pendingWifi ?: return
        WifiHelper.refreshWifiList()
        mDataBinding.lottieMain.playAnimation()

        if (!isShowProcessDialog) {
            ToastUtil.show("已成功连接${currentPendingWifiCache.name}")
            mViewModel.saveConnected(currentPendingWifiCache.macAddress, currentPendingWifiCache.name, currentPendingWifiCache.password)
        }

        // The fields are copied out before pendingWifi may be cleared, so the delayed block still
        // has them.
        val saveWifiName = currentPendingWifiCache.name
        val saveWifiPwd = currentPendingWifiCache.password
        val saveWifiMac = currentPendingWifiCache.macAddress
        val isConnectedToday = currentPendingWifiCache.isConnectedToday

        // Only API 28 and below clear it here; on Android 10+ onConnected clears it after saving.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            pendingWifi = null
        }

        mainHandler.postDelayed({
            // Only report a connection that has not been made today
            if (!isConnectedToday) {
                mViewModel.connectWifi(saveWifiMac) {
                    EventBusManager.getDefault().post(LinkWifiEvent())
                }
            }

            // A shared network is reported with the current location; without a location fix it is
            // skipped.
            if (currentPendingWifiCache.isSharedWifi) {
                val location = LocationUtil.startLocation()
                if (location != null) {
                    mViewModel.shareWifi(saveWifiMac, saveWifiName, saveWifiPwd, location.longitude, location.latitude)
                }
            }
        }, 300)
    }

    /**
     * Listens for scan results, network state changes and Wi-Fi on/off broadcasts; initVar calls
     * it once.
     */
    private fun registerWifiReceiver() {
        wifiScanReceiver = WifiStateReceiver()

        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        requireContext().registerReceiver(wifiScanReceiver, intentFilter)
    }
}
