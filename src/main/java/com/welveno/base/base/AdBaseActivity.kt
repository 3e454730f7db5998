/*
 * An abstract base activity that builds its data binding and view model from its type arguments,
 * runs a fixed setup sequence, and offers ad, location-permission and navigation helpers on top of
 * a lazily created SQAdBridge. onCreate sets a transparent status bar, inflates the layout, then
 * calls init (initVar, initView), initDataObserver and loadData in that order. After that it may
 * register on the event bus and show an interstitial, as chosen by regEvent and
 * enterLoadInterstitialAd. onDestroy undoes the registration, cancels the coroutine scope and
 * clears pending handler work.
 */
package com.welveno.base.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.welveno.ad.SQAdBridge
import com.welveno.ad.SQAdManager
import com.welveno.ad.listener.FeedAdListener
import com.welveno.base.ad.util.MyFeedAdListener
import com.welveno.base.ext.getClazz
import com.welveno.base.util.AppUtil
import com.welveno.base.util.LoadingUtils
import com.welveno.base.util.LocationUtil
import com.welveno.base.util.MMKVUtil
import com.welveno.base.util.NetworkUtil
import com.welveno.base.util.TimeUtil
import com.gyf.immersionbar.ImmersionBar
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import unnamed.EventBusManager
import unnamed.PermissionEvent
import unnamed.PermissionHelper
import unnamed.ToastUtil

@SuppressLint("Registered")
abstract class AdBaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity(), CoroutineScope by MainScope() {

    lateinit var mDataBinding: DB
    lateinit var mViewModel: VM
    /**
     * Created on first use, so activities that never touch ads never build a bridge.
     */
    private val adBridge by lazy { SQAdBridge(this) }

    open fun initVar() {}

    abstract fun initView()

    open fun loadData() {}
    abstract fun initDataObserver()

    abstract fun getLayoutId(): Int

    open fun fromBack(){}

    /**
     * A key that was never saved reads as 0L, which is not today, so this returns false.
     */
    fun isTodayVideoChecked(key:String):Boolean{
        val timeStamp = MMKVUtil.get(key,0L) as Long
        return TimeUtil.isToday(timeStamp)
    }

    open fun init() {
        initVar()
        initView()
    }
    private var lastLoadFeedAdTime = 0L
    /**
     * Minimum gap in milliseconds between feed ad loads that share the same from key, checked in
     * loadRefreshFeedAdLimit.
     */
    private val MIN_LOAD_FEED_AD_TIME = 30 * 1000
    /**
     * Last feed ad load time, keyed by the from argument, so each placement is throttled on its
     * own.
     */
    private val feedAdShowTimeMap = HashMap<String, Long>()


    /**
     * Runs on the main looper; returning false from myHandleMessage lets the Handler fall through
     * to its own handleMessage.
     */
    val mHandler by lazy { Handler(Looper.getMainLooper()) { myHandleMessage(it) } }

    var lastResumeDate: String = TimeUtil.getCurrDayString()

    open fun myHandleMessage(msg: Message): Boolean {
        return false
    }

    fun checkWifiLocPermission(): Boolean {
        // True only when all three hold: Wi-Fi data, GPS enabled and fine location granted.
        return NetworkUtil.isWifiData() && LocationUtil.isGpsEnabled() && PermissionHelper.isGranted(baseContext,  Manifest.permission.ACCESS_FINE_LOCATION)
    }

    open fun regEvent() = false

    /**
     * 进入页面时是否直接启动插屏广告
     */
    open fun enterLoadInterstitialAd() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this).transparentStatusBar().init()
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBinding.lifecycleOwner = this
        // Both lateinit fields are assigned before init runs, so subclass hooks can use them
        // safely.
        mViewModel = ViewModelProvider(this).get(getClazz(this))
        init()
        initDataObserver()
        loadData()
        // The isRegistered check keeps a second registration of the same instance from happening.
        if (regEvent() && !EventBusManager.getDefault().isRegistered(this)) {
            EventBusManager.getDefault().register(this)
        }
        if (enterLoadInterstitialAd()) {
            startInterstitial()
        }
    }

    interface RequestPermissionCallback {
        fun onAllGrant()
        fun onAlwaysExecute()
    }

    /**
     * @param openSettings 永久拒绝时是否开启应用设置页面
     */
    fun requestLocPermission(openSettings: Boolean = false, callback: RequestPermissionCallback?) {
        // onAlwaysExecute runs first on every outcome. When permission is denied and no rationale
        // would be shown, settings open only if openSettings is true. When permission is granted,
        // a flag is saved and a PermissionEvent is posted.
        PermissionHelper.init(this)
            .permissions( Manifest.permission.ACCESS_FINE_LOCATION)
            .request { allGranted, _, _ ->
                callback?.onAlwaysExecute()
                if (!allGranted) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) && openSettings) {
                        AppUtil.toSelfSettingActivity(baseContext)
                    }
                    return@request
                } else {
                    callback?.onAllGrant()
                    MMKVUtil.save("NEED_FRESH_WIFI_LIST_GRANTED", true)
                    EventBusManager.getDefault().post(PermissionEvent())
                }
            }
    }

    fun loadFeedAd(container: ViewGroup?, from: String, dismissContainer: Boolean = true, listener:MyFeedAdListener?=null) {
        // A null listener is replaced with an empty FeedAdListener.
        adBridge.startFeed(this, container, listener ?: object : FeedAdListener {}, autoDismiss = dismissContainer)
    }

    fun loadRefreshFeedAdLimit(
        view: ViewGroup,
        from: String, dismissContainer: Boolean = true, listener: MyFeedAdListener? = null) {
        // Example: the first call finds 0 and loads; a call 20000 ms later gives diff 20000 <=
        // 30000 and returns; a call 31000 ms later loads again.
        val lastTime = feedAdShowTimeMap[from] ?: 0L
        // The container is made visible even when the load is then skipped by the throttle.
        if (view.visibility != View.VISIBLE) view.visibility = View.VISIBLE
        val currTime = System.currentTimeMillis()
        val diffTime = currTime - lastTime
        if (diffTime <= MIN_LOAD_FEED_AD_TIME) {
            // 莫急，还没到刷新信息流的时间
            return
        }
        // The time is recorded before loading, so a load that fails still blocks retries for the
        // full interval.
        feedAdShowTimeMap[from] = currTime
        loadFeedAd(view, from, dismissContainer, listener)
    }

    fun loadRewardAd(isPraiseUnlock: Boolean = false, onShow: () -> Unit = {}, onReward: () -> Unit = {}, inValid: () -> Unit = {}, away: () -> Unit = {}) {
        // Each callback is moved to the UI thread. away runs after both the invalid and the
        // rewarded outcome.
        adBridge.startRewardVideo(this, onShow = {
            runOnUiThread {
                AppUtil.getSettingsTipView.invoke(this)
                onShow()
            }
        }, onPassFail = {
            runOnUiThread {
                inValid()
                away()
            }
        }, onRewardSuc = {
            runOnUiThread {
                onReward()
                away()
            }
        }, isPraiseUnlock = if(this.packageName == "com.csxh.almightykeys") true else isPraiseUnlock)
    }

    fun startInterstitial(enterNew: Boolean = true, onShow: () -> Unit = {}, onClose: () -> Unit = {}) {
        adBridge.startInterstitial(this, onShow = onShow, onClose = onClose)
    }

    fun startColdLaunchSplash(adContainer: ViewGroup, onShow: () -> Unit = {}, onClose: (() -> Unit)?) {
        adBridge.startColdLaunchSplash(this, adContainer, onShow, onClose = onClose)
    }

    fun startHotLaunchSplash(adContainer: ViewGroup, onShow: () -> Unit = {}, onClose: (() -> Unit)?) {
        adBridge.startHotLaunchSplash(this, adContainer, onShow, onClose = onClose)
    }

    /**
     * 防止短时间内重复启动同一页面
     */
    private var mStartActivityTag: String? = null
    private var mStartActivityTime: Long = 0

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        val needStart = startActivitySelfCheck(intent)
        if (needStart) {
            super.startActivityForResult(intent, requestCode, options)
        }
    }

    /**
     * The tag is the component class name, or else the action. Intents with neither are always
     * allowed and leave the stored tag unchanged.
     */
    fun startActivitySelfCheck(intent: Intent): Boolean {
        val tag = if (intent.component != null) {
            intent.component!!.className
        } else if (intent.action != null) {
            intent.action!!
        } else {
            // 既没有组件也没有action的Intent，这种忽略
            return true
        }

        // 启动标识一样，并且都在500ms内，认为是连续快速点击造成
        val needStart = !(tag == mStartActivityTag && mStartActivityTime >= SystemClock.uptimeMillis() - 500)
        mStartActivityTag = tag
        // The time is refreshed even when the start is blocked. Example: taps at 1000 and 1400 ms
        // on the same tag block the second, and a third tap at 1800 ms is blocked too.
        mStartActivityTime = SystemClock.uptimeMillis()
        return needStart
    }

    fun showToast(text: String) {
        // Posted to the main handler so it can be called from any thread.
        mHandler.post { ToastUtil.show(text) }
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        val config = res.configuration
        // Forces fontScale to 1 on every lookup, so the system font size setting does not scale
        // this activity's text.
        if (config.fontScale != 1f) {
            config.fontScale = 1f
            res.updateConfiguration(config, res.displayMetrics)
        }
        return res
    }

    override fun onDestroy() {
        if (regEvent() && EventBusManager.getDefault().isRegistered(this)) {
            EventBusManager.getDefault().unregister(this)
        }
        cancel()
        LoadingUtils.closeDialog()
        // Drops queued toasts and messages so none run after the activity is gone.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // fromBack is called only when SQAdManager reports a return from the background.
        if (SQAdManager.isFromBack()) {
            fromBack()
        }
    }

}
