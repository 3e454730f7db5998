/*
 * Shows a signal-enhance page whose look is chosen from the current DeviceState and an integer
 * signal level, then runs an enhance pass that lists optimization groups and raises the displayed
 * level as events arrive. initVar reads the level and flags from the intent. initView styles the
 * page and decides whether to start at once, open a reward ad, or wait for a tap on tvEnhance.
 * startEnhance gates doSignalEnhance behind the WiFi location permission, and doSignalEnhance
 * restarts the level at 50 and reveals the list. Each OptimazationEvent bumps the level through
 * updateSignalLevel, and the seventh one opens the completion page after one second.
 */
package com.welveno.wifi.ui.wifi.activity

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.welveno.ad.rewardvideo.toColor
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.data.bean.SignalEnhanceGroup
import com.welveno.base.util.MMKVUtil
import com.welveno.base.util.ViewUtil.hide
import com.welveno.base.util.ViewUtil.invisible
import com.welveno.base.util.ViewUtil.show
import com.welveno.wifi.databinding.ActivitySignalEnhanceBinding
import com.welveno.wifi.ui.wifi.WifiViewModel
import com.welveno.wifi.ui.wifi.adapter.SignalEnhanceAdapter
import com.welveno.wifi.util.DialogFactory
import com.welveno.wifi.util.WifiHelper
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar
import kotlin.random.Random
import unnamed.DeviceState
import unnamed.EventTracker
import unnamed.OptimazationEvent
import org.greenrobot.eventbus.Subscribe
import com.welveno.ad.R as AdR
import com.welveno.base.R as BaseR

/**
 *@description 网络信号增强页面
 */
class SignalEnhanceActivity : AdBaseActivity<WifiViewModel, ActivitySignalEnhanceBinding>() {

    /**
     * 自适应转圈信号强度: signalLevel
     * 已优化的项目: optimazationNum

     * 信号增强显示广告: showRewardVideo
     */

    val execution by lazy { intent.getIntExtra("execution", 0) }
    /**
     * Created in initView over datas. doSignalEnhance refreshes it and onDestroy releases it, so
     * it must be assigned before either of them runs.
     */
    private lateinit var mAdapter: SignalEnhanceAdapter
    /**
     * Counts OptimazationEvent deliveries. Reaching exactly 7 triggers the completion page.
     */
    private var optimazationNum = 0
    /**
     * Shown in tvLevel and compared against 65 throughout to choose the orange/low or green/good
     * styling. doSignalEnhance resets it to 0 before adding 50.
     */
    private var signalLevel = 0
    /**
     * Stays empty until initOptimazationData appends three groups. It is the list handed to
     * SignalEnhanceAdapter.
     */
    private var datas = mutableListOf<SignalEnhanceGroup>()
    /**
     * When true, and neither the optimized path nor execution == 1 applies, initView opens the
     * reward ad right away instead of waiting for a tap.
     */
    private var showRewardVideo = false


    override fun getLayoutId(): Int {
        return R.layout.activity_signal_enhance
    }

    override fun initVar() {
        // A missing extra and an explicit 0 are treated alike, and both are replaced by a
        // generated level.
        signalLevel = intent.getIntExtra("signalLevel", 0)
        if (signalLevel == 0) {
            // nextInt(81) yields 0 to 80, integer division halves that to 0 to 40, and adding 45
            // gives a level from 45 to 85. For example, a draw of 37 becomes 18 + 45 = 63, which
            // falls on the low (<= 65) side.
            signalLevel = Random(SystemClock.elapsedRealtime()).nextInt(81) / 2 + 45
        }
        showRewardVideo = intent.getBooleanExtra("showRewardVideo", false)

    }

    override fun initView() {
        EventTracker.track(this, "enter_signalBoost")
        ImmersionBar.with(this).titleBar(AdR.id.title_bar).init()

        //获取返回按钮
        val ivBack = findViewById<ImageView>(BaseR.id.iv_back)
        // ivBack and tvTitle are looked up by id rather than through the data binding. Both are
        // used after the styling block.
        val tvTitle = findViewById<TextView>(AdR.id.tv_title)

        // Shows the starting level before any enhance runs. updateSignalLevel rewrites it later.
        mDataBinding.tvLevel.text = signalLevel.toString()
        // Green button text for a level above 65 applies only outside these four states. Later
        // branches can still override the color; for example, isBad sets it to white.
        if (signalLevel > 65 && !DeviceState.isEnhanced() && !DeviceState.isExcellent() &&
            !DeviceState.isUnknown() && !DeviceState.isNoNetwork()
        ) {
            mDataBinding.tvEnhance.setTextColor(Color.parseColor("#67ED64"))
        }
        // Only the first DeviceState predicate that matches in this chain styles the page, so
        // reordering the branches changes which look wins when several predicates are true. In
        // most branches 65 is the split: 65 or less picks the orange/low asset, and anything above
        // picks the green/good one.
        if (DeviceState.isFlagged()) {
            if (signalLevel <= 65) {
                findViewById<LottieAnimationView>(R.id.lottie_view).setBackgroundResource(R.drawable.bg_signal_optizemite)
            } else {
                findViewById<LottieAnimationView>(R.id.lottie_view).setBackgroundResource(R.drawable.bg_signal_optizemite_green)
            }
        } else if (DeviceState.isOverloaded()) {
            if (signalLevel <= 65) {
                findViewById<LottieAnimationView>(R.id.lottie_view).setBackgroundResource(R.drawable.bg_signal_optizemite_crack)
            } else {
                findViewById<LottieAnimationView>(R.id.lottie_view).setBackgroundResource(R.drawable.bg_signal_optizemite_green_crack)
            }
            // Among these top-level branches, only the overloaded one switches the lottie to the
            // wave animation before playing it.
            findViewById<LottieAnimationView>(R.id.lottie_view).setAnimation("json/wifi_wave.json")
            findViewById<LottieAnimationView>(R.id.lottie_view).playAnimation()
        } else if (DeviceState.isWarning()) {
            if (signalLevel <= 65) {
                mDataBinding.root.findViewById<ImageView>(BaseR.id.iv_top)
                    .setImageResource(R.drawable.wifi_state_low_level_bg_oranges)
            } else {
                mDataBinding.root.findViewById<ImageView>(BaseR.id.iv_top).setImageResource(R.drawable.wifi_state_low_level_bg_green)
            }
            // The check animation is set and started only when nothing is playing, so a running
            // animation is not restarted.
            with(findViewById<LottieAnimationView>(R.id.lottie_view)) {
                if (!isAnimating) {
                    setAnimation("json/wifi_check_security.json")
                    playAnimation()
                }
            }
        } else if (DeviceState.isBlocked()) {
            if (signalLevel <= 65) {
                mDataBinding.root.findViewById<View>(R.id.cl_root).setBackgroundResource(R.drawable.shape_signal)
            } else {
                mDataBinding.root.findViewById<View>(R.id.cl_root)
                    .setBackgroundResource(R.drawable.shape_signal_good)
            }
        } else if (DeviceState.isScanningNetwork() || DeviceState.isDetecting()) {
            if (signalLevel <= 65) {
                mDataBinding.root.findViewById<View>(R.id.cl_root).setBackgroundResource(R.drawable.shape_signal)
            } else {
                mDataBinding.root.findViewById<View>(R.id.cl_root)
                    .setBackgroundResource(R.drawable.shape_signal_good)
            }
            // No animation is assigned here, so this plays whatever the lottie view already has.
            findViewById<LottieAnimationView>(R.id.lottie_view).playAnimation()
        } else if (DeviceState.isBad()) {
            if (signalLevel <= 65) {
                mDataBinding.root.findViewById<ImageView>(BaseR.id.iv_top).setImageResource(R.drawable.shape_signal_bad)
            } else {
                mDataBinding.root.findViewById<ImageView>(BaseR.id.iv_top)
                    .setImageResource(R.drawable.shape_signal_good)
            }
            mDataBinding.tvEnhance.setTextColor(Color.parseColor("#ffffff"))
            findViewById<LottieAnimationView>(R.id.lottie_view).playAnimation()
        } else {
            // Reached only when none of the states above matched. The inner chain is also
            // first-match.
            if (DeviceState.isProtected()) {
                if (signalLevel <= 65) {
                    mDataBinding.root.findViewById<View>(R.id.cl_root).setBackgroundResource(R.drawable.shape_signal)
                    mDataBinding.tvEnhance.setTextColor(
                        ContextCompat.getColor(
                            this,
                            BaseR.color.color_F5A623
                        )
                    )
                } else {
                    mDataBinding.root.findViewById<View>(R.id.cl_root).setBackgroundResource(R.drawable.bg_all)
                    mDataBinding.tvEnhance.setTextColor(
                        ContextCompat.getColor(
                            this,
                            BaseR.color.color_2E69FF
                        )
                    )
                }
            } else if (DeviceState.isSecured()) {
                if (signalLevel <= 65) {
                    mDataBinding.root.findViewById<ImageView>(BaseR.id.iv_top).setImageResource(R.drawable.shape_signal_2)
                    mDataBinding.tvEnhance.setTextColor(
                        ContextCompat.getColor(
                            this,
                            BaseR.color.color_F5A623
                        )
                    )
                } else {
                    mDataBinding.root.findViewById<ImageView>(BaseR.id.iv_top).setImageResource(R.drawable.shape_signal_3)
                    mDataBinding.tvEnhance.setTextColor(
                        ContextCompat.getColor(
                            this,
                            BaseR.color.color_2E69FF
                        )
                    )
                }
            } else if (DeviceState.isExcellent()) {
                if (signalLevel <= 65) {
                    // Excellent restyles the background, the button, the level and its unit
                    // together so they share one color family. The nullable lookup with ?. skips
                    // ivLottie when that view is absent.
                    mDataBinding.ivBg.setImageResource(R.drawable.bg_signal_enhance_o)
                    mDataBinding.tvEnhance.setBackgroundResource(R.drawable.shape_enhance_ex)
                    mDataBinding.tvLevel.setTextColor(Color.parseColor("#E7950D"))
                    mDataBinding.root.findViewById<TextView>(AdR.id.tv_unit)
                        .setTextColor(Color.parseColor("#E7950D"))
                    findViewById<ImageView?>(R.id.ivLottie)?.setImageResource(R.drawable.bg_signal_enhance_lottie_o)
                } else {
                    mDataBinding.ivBg.setImageResource(R.drawable.bg_signal_enhance_g)
                    mDataBinding.tvEnhance.setBackgroundResource(R.drawable.bg_text_splash)
                    mDataBinding.tvLevel.setTextColor(Color.parseColor("#289664"))
                    mDataBinding.root.findViewById<TextView>(AdR.id.tv_unit)
                        .setTextColor(Color.parseColor("#289664"))
                    findViewById<ImageView?>(R.id.ivLottie)?.setImageResource(R.drawable.bg_signal_enhance_lottie_g)
                }
            } else if (DeviceState.isFair()) {
                findViewById<LottieAnimationView>(R.id.lottie_view).setAnimation("json/wifi_check_security.json")
                findViewById<LottieAnimationView>(R.id.lottie_view).playAnimation()
                // Fair sets the video icon during setup. Because signalLevel is already known,
                // updateSeeVideoIcon can choose yellow or green from it.
                updateSeeVideoIcon(true)
                if (signalLevel <= 65) {
                    mDataBinding.ivBg.setImageResource(R.drawable.bg_signal_enhance_o)
                    mDataBinding.tvEnhance.setTextColor(Color.parseColor("#FFA400"))
                } else {
                    mDataBinding.ivBg.setImageResource(R.drawable.bg_signal_enhance_g)
                    mDataBinding.tvEnhance.setTextColor(Color.parseColor("#1EE356"))
                }
            } else if (DeviceState.isSafe()) {
                // Safe sets white button text at any level. Only the header image depends on the
                // level.
                mDataBinding.tvEnhance.setTextColor(Color.parseColor("#ffffff"))
                if (signalLevel <= 65) {
                    mDataBinding.root.findViewById<ImageView>(BaseR.id.iv_top)
                        .setImageResource(R.drawable.shape_signal_bad)
                } else {
                    mDataBinding.root.findViewById<ImageView>(BaseR.id.iv_top)
                        .setImageResource(R.drawable.shape_signal)
                }


            } else if (DeviceState.isEnhanced()) {
                if (signalLevel <= 65) {
                    mDataBinding.tvLevel.setTextColor(
                        ContextCompat.getColor(
                            this,
                            BaseR.color.color_FF8500
                        )
                    )
                    mDataBinding.root.findViewById<TextView>(R.id.tv_percent_sign).setTextColor(
                        ContextCompat.getColor(
                            this,
                            BaseR.color.color_FF8500
                        )
                    )
                    mDataBinding.root.findViewById<View>(R.id.cl_root)
                        .setBackgroundResource(R.drawable.shape_signal)
                } else {
                    mDataBinding.tvLevel.setTextColor(
                        ContextCompat.getColor(
                            this,
                            BaseR.color.color_0CBFF0
                        )
                    )
                    mDataBinding.root.findViewById<TextView>(R.id.tv_percent_sign)
                        .setTextColor(ContextCompat.getColor(this, BaseR.color.color_0CBFF0))
                    mDataBinding.root.findViewById<View>(R.id.cl_root)
                        .setBackgroundResource(R.drawable.bg_tab_wifi)
                }
                // The enhanced state starts the wave only when nothing is playing.
                with(findViewById<LottieAnimationView>(R.id.lottie_view)) {
                    if (!isAnimating) {
                        setAnimation("json/wifi_wave.json")
                        playAnimation()
                    }
                }
            } else {
                // With a connection state, optimized devices get the wave animation. Other devices
                // get a background keyed to the level and replay the layout's own animation.
                if (!DeviceState.isUnknown() && !DeviceState.isNoNetwork()) {
                    if (DeviceState.isOptimized()) {
                        findViewById<LottieAnimationView>(R.id.lottie_view).setAnimation("json/wifi_wave.json")
                        findViewById<LottieAnimationView>(R.id.lottie_view).playAnimation()
                    } else {
                        if (signalLevel <= 65) {
                            findViewById<LottieAnimationView>(R.id.lottie_view).setBackgroundResource(R.drawable.wifi_state_low_level_bg_shape)
                        } else if (DeviceState.isEnhanced()) {
                            findViewById<LottieAnimationView>(R.id.lottie_view).setBackgroundResource(AdR.color.white)
                        } else {
                            findViewById<LottieAnimationView>(R.id.lottie_view).setBackgroundResource(BaseR.color.color_14BE84)
                        }
                        with(findViewById<LottieAnimationView>(R.id.lottie_view)) {
                            if (!isAnimating) {
                                playAnimation()
                            }
                        }
                    }
                } else if (signalLevel >= 65) {
                    mDataBinding.ivBg.setImageResource(R.drawable.ic_enhance_bg_blue)
                    mDataBinding.lottieWave.setAnimation("json/wifi_wave_bule.json")
                    mDataBinding.tvLevel.setTextColor("#006CF0".toColor())
                    findViewById<TextView>(R.id.tv_level_percent).setTextColor("#006CF0".toColor())
                }
            }
        }

        // The title is a fixed label in the enhanced state and the current WiFi name from
        // WifiHelper otherwise.
        if (DeviceState.isEnhanced()) {
            tvTitle.text = "信号增强"
        } else {
            tvTitle.text = WifiHelper.getWifiName()
        }
        // The adapter is given datas, which loadData fills through initOptimazationData.
        // doSignalEnhance calls notifyDataSetChanged so the groups are drawn once enhancing
        // starts.
        mAdapter = SignalEnhanceAdapter(datas)
        mDataBinding.rvOptimization.layoutManager = LinearLayoutManager(this)
        mDataBinding.rvOptimization.adapter = mAdapter

        // Back logs the normal-return event and finishes without a confirmation.
        ivBack.setOnClickListener {
            EventTracker.track(this, "signalBoost_normal_return")
            finish()
        }

        // Start-up decision: an optimized device enhances at once. Otherwise, if today's reward
        // video has not been recorded under last_signal_enhance_ad_time, the video icon is shown,
        // and then execution == 1 enhances or showRewardVideo opens the ad. If the check has
        // passed, nothing starts until the button is tapped.
        if (DeviceState.isOptimized()) {
            startEnhance()
        } else {
            if (!isTodayVideoChecked("last_signal_enhance_ad_time")) {
                // Puts the video icon on tvEnhance to mark that a tap will play an ad first.
                updateSeeVideoIcon(false)
                // execution 为 1 时直接开始增强
                if (execution == 1) {
                    startEnhance()
                } else {
                    if (showRewardVideo) {
                        handlerRewardVideoShow()
                    }
                }
            }
        }

        // Once today's check has passed, a tap skips the ad. Otherwise the tap goes through the
        // reward ad, whose onReward callback starts the enhance.
        mDataBinding.tvEnhance.setOnClickListener {
            if (isTodayVideoChecked("last_signal_enhance_ad_time")) {
                startEnhance()
            } else {
                handlerRewardVideoShow()
            }
        }

    }

    private fun handlerRewardVideoShow() {
        // The away callback below writes the same last_signal_enhance_ad_time key that initView
        // and the tvEnhance click handler pass to isTodayVideoChecked.
        EventTracker.track(this, "signalBoost_ad_return")
        // The reward starts the enhance, while away only updates the icon and records the time.
        loadRewardAd(away = {
            updateSeeVideoIcon(true)
            MMKVUtil.save("last_signal_enhance_ad_time", System.currentTimeMillis())
        }, onReward = {
            startEnhance()
        })
    }


    /**
     * 初始化优化项目
     */
    private fun initOptimazationData() {
        val pm = packageManager
        val blockUseApps = mutableListOf<ApplicationInfo>()
        // Flag 0 asks the package manager for the plain application list with no extra metadata.
        val installedApplications = pm.getInstalledApplications(0)
        for (appInfo in installedApplications) {
            // Infix and binds tighter than <=, so this reads (flags and FLAG_SYSTEM) <= 0. A user
            // app gives 0 and is kept; a system app gives FLAG_SYSTEM and is skipped.
            if (appInfo.flags and ApplicationInfo.FLAG_SYSTEM <= 0) {
                blockUseApps.add(appInfo)
            }
        }
        // The first group carries the app list and no text items. The other two carry fixed text
        // items and no app list.
        val appCheckGroup = SignalEnhanceGroup("检测网络连接中的应用程序", R.drawable.icon_wifi_signal_enhance_check_app, null, blockUseApps)
        val wifiScanGroup = SignalEnhanceGroup(
            "WiFi安全扫描", R.drawable.icon_wifi_signal_enhance_check_wifi, listOf(
                "优化WiFi连接引擎", "优化无线网络多线程", "过滤钓鱼WiFi", "优化WiFi内存，减少网络丢包"
            )
        )
        val fluencyGroup =
            SignalEnhanceGroup(
                "网络流畅性提升",
                R.drawable.icon_wifi_signal_enhance_optimazation,
                listOf("优化WiFi网络选择", "智能调整WAN模式", "优化Host/DNS域服务器")
            )
        // The order of appending sets the display order: apps, WiFi scan, fluency. datas is never
        // cleared, so calling this twice would duplicate the groups.
        datas.add(appCheckGroup)
        datas.add(wifiScanGroup)
        datas.add(fluencyGroup)

    }

    override fun initDataObserver() {

    }


    override fun loadData() {
        initOptimazationData()
        // The feed ad goes into adContainer after the data list is built. The string is a tag
        // passed to the loader.
        loadFeedAd(mDataBinding.adContainer, "SignalEnhanceActivity_loadData")
    }

    override fun regEvent(): Boolean {
        return true
    }


    /**
     * 开始优化
     */
    private fun startEnhance() {
        // Without WiFi location permission the enhance is deferred: a toast explains why, and the
        // request callback runs doSignalEnhance only in onAllGrant.
        if (!checkWifiLocPermission()) {
            showToast("无法获取到WiFi名称，暂时无法使用此功能")
            val dialog = DialogFactory.createLocationDialog(this)
            requestLocPermission(true, object : AdBaseActivity.RequestPermissionCallback {
                override fun onAllGrant() {
                    doSignalEnhance()
                }

                override fun onAlwaysExecute() {
                    dialog.dismiss()
                }
            })
        } else {
            doSignalEnhance()
        }
    }

    private fun doSignalEnhance() {
        EventTracker.track(this, "signalBoost_click")
        // The enhanced state uses invisible and other states use hide to take tvEnhance out of
        // view before progress is shown.
        if (DeviceState.isEnhanced()) {
            mDataBinding.tvEnhance.invisible()
        } else {
            mDataBinding.tvEnhance.hide()
        }

        // Scanning and detecting states reveal the net_scroll container.
        if (DeviceState.isScanningNetwork() || DeviceState.isDetecting()) {
            mDataBinding.root.findViewById<NestedScrollView>(R.id.net_scroll).visibility = View.VISIBLE
        }

        // Excellent and Fair show the nsvSignalEnhance container, while other states show
        // rvOptimization directly. tvOptimizing is shown again below for every state.
        if (DeviceState.isExcellent() || DeviceState.isFair()) {
            mDataBinding.tvOptimizing.show()
            findViewById<View>(R.id.nsvSignalEnhance).show()
        } else {
            mDataBinding.rvOptimization.show()
        }


        // Redraws the list from datas, which loadData has filled.
        mAdapter.notifyDataSetChanged()

        mDataBinding.tvOptimizing.show()
        // Resetting to 0 and then adding 50 restarts the visible level at 50 whatever was shown
        // before. Each later event adds 5 or 6, so seven events end between 85 and 92, below the
        // cap in updateSignalLevel.
        signalLevel = 0
        updateSignalLevel(50)
    }


    /**
     * 更新信号显示视频图标
     */
    private fun updateSeeVideoIcon(update: Boolean) {
        // The checks run in this order: yellow for poor or warning, white for excellent or
        // enhanced, yellow or green by level for fair, and blue for everything else. A warning
        // device therefore gets yellow even if it is also fair.
        val iconDrawable =
            if (DeviceState.isPoor() || DeviceState.isWarning()) {
                ContextCompat.getDrawable(this, R.drawable.icon_see_video_yellow)
            } else if (DeviceState.isExcellent() || DeviceState.isEnhanced()) {
                ContextCompat.getDrawable(this, R.drawable.icon_see_video_white)
            } else {
                if (DeviceState.isFair()) {
                    if (signalLevel <= 65) {
                        ContextCompat.getDrawable(this, R.drawable.icon_see_video_yellow)
                    } else {
                        ContextCompat.getDrawable(this, R.drawable.icon_see_video_green)
                    }
                } else {
                    ContextCompat.getDrawable(this, R.drawable.icon_see_video_blue)
                }
            }

        // setCompoundDrawables draws nothing unless bounds are set, so the bounds take the
        // drawable's minimum size. A null drawable clears the left icon.
        iconDrawable?.setBounds(0, 0, iconDrawable.minimumWidth, iconDrawable.minimumHeight)
        mDataBinding.tvEnhance.setCompoundDrawables(iconDrawable, null, null, null)
    }


    /**
     * 更新信号强度数据
     */
    private fun updateSignalLevel(progress: Int) {
        // Adds progress and keeps it only if the total stays below 100. Otherwise the addition is
        // undone and tvLevel keeps its old text. For example, 97 + 5 = 102 is rolled back to 97,
        // while 50 + 6 = 56 is shown.
        signalLevel += progress
        if (signalLevel < 100) {
            mDataBinding.tvLevel.text = signalLevel.toString()
        } else {
            signalLevel -= progress
        }
        // Restyles the page for the new level with a first-match chain like initView's, but in its
        // own order (isBad comes before isWarning here) and with some different assets. A level
        // that climbs past 65 switches the low look to the good one.
        if (DeviceState.isFlagged()) {
            if (signalLevel <= 65) {
                findViewById<LottieAnimationView>(R.id.lottie_view).setBackgroundResource(R.drawable.bg_signal_optizemite)
            } else {
                findViewById<LottieAnimationView>(R.id.lottie_view).setBackgroundResource(R.drawable.bg_signal_optizemite_green)
            }
        } else if (DeviceState.isBad()) {
            if (signalLevel <= 65) {
                mDataBinding.root.findViewById<ImageView>(BaseR.id.iv_top).setImageResource(R.drawable.shape_signal_bad)
            } else {
                mDataBinding.root.findViewById<ImageView>(BaseR.id.iv_top)
                    .setImageResource(R.drawable.shape_signal_good)
            }
            with(findViewById<LottieAnimationView>(R.id.lottie_view)) {
                if (!isAnimating) {
                    playAnimation()
                }
            }
        } else if (DeviceState.isWarning()) {
            if (signalLevel <= 65) {
                mDataBinding.root.findViewById<ImageView>(BaseR.id.iv_top)
                    .setImageResource(R.drawable.wifi_state_low_level_bg_oranges)
            } else {
                mDataBinding.root.findViewById<ImageView>(BaseR.id.iv_top)
                    .setImageResource(R.drawable.wifi_state_low_level_bg_green)
            }
            with(findViewById<LottieAnimationView>(R.id.lottie_view)) {
                if (!isAnimating) {
                    setAnimation("json/wifi_check_security.json")
                    playAnimation()
                }
            }
        } else if (DeviceState.isBlocked()) {
            if (signalLevel <= 65)
                mDataBinding.root.findViewById<View>(R.id.cl_root).setBackgroundResource(R.drawable.shape_signal)
            else {
                mDataBinding.root.findViewById<View>(R.id.cl_root)
                    .setBackgroundResource(R.drawable.shape_signal_good)
            }
            findViewById<LottieAnimationView>(R.id.lottie_view).playAnimation()
        } else if (DeviceState.isScanningNetwork() || DeviceState.isDetecting()) {
            if (signalLevel <= 65) {
                mDataBinding.root.findViewById<View>(R.id.cl_root).setBackgroundResource(R.drawable.shape_signal)
            } else {
                mDataBinding.root.findViewById<View>(R.id.cl_root)
                    .setBackgroundResource(R.drawable.shape_signal_good)
            }
            findViewById<LottieAnimationView>(R.id.lottie_view).playAnimation()
        } else if (DeviceState.isProtected()) {
            if (signalLevel <= 65)
                mDataBinding.root.findViewById<ImageView>(BaseR.id.iv_top)
                    .setImageResource(R.drawable.shape_signal)
            else {
                mDataBinding.root.findViewById<ImageView>(BaseR.id.iv_top)
                    .setImageResource(R.drawable.bg_wifi_guard_head)
            }

            findViewById<LottieAnimationView>(R.id.lottie_view).setAnimation("json/wifi_wave.json")
            findViewById<LottieAnimationView>(R.id.lottie_view).playAnimation()
            // Protected and Secured always end on the color_f6f7fb page background, whatever the
            // level.
            mDataBinding.root.findViewById<View>(R.id.cl_root)
                .setBackgroundResource(BaseR.color.color_f6f7fb)
        } else if (DeviceState.isSecured()) {
            if (signalLevel <= 65)
                mDataBinding.root.findViewById<ImageView>(BaseR.id.iv_top)
                    .setImageResource(R.drawable.shape_signal_2)
            else {
                mDataBinding.root.findViewById<ImageView>(BaseR.id.iv_top)
                    .setImageResource(R.drawable.shape_signal_3)
            }

            findViewById<LottieAnimationView>(R.id.lottie_view).setAnimation("json/wifi_wave.json")
            findViewById<LottieAnimationView>(R.id.lottie_view).playAnimation()
            mDataBinding.root.findViewById<View>(R.id.cl_root)
                .setBackgroundResource(BaseR.color.color_f6f7fb)
        } else if (DeviceState.isSafe()) {
            findViewById<LottieAnimationView>(R.id.lottie_view).setAnimation("json/wifi_wave.json")
            findViewById<LottieAnimationView>(R.id.lottie_view).playAnimation()
        } else if (DeviceState.isExcellent()) {
            mDataBinding.ivBg.setImageResource(R.drawable.bg_signal_enhance_g)
            mDataBinding.tvLevel.setTextColor(Color.parseColor("#289664"))
            mDataBinding.root.findViewById<TextView>(AdR.id.tv_unit)
                .setTextColor(Color.parseColor("#289664"))
            findViewById<ImageView?>(R.id.ivLottie)?.setImageResource(R.drawable.bg_signal_enhance_lottie_g)
            // Excellent moves to the green look here at any level and dims the progress text with
            // a translucent white.
            mDataBinding.tvOptimizing.setTextColor(Color.parseColor("#66FFFFFF"))
        } else if (DeviceState.isFair()) {
            if (signalLevel <= 65) {
                mDataBinding.ivBg.setImageResource(R.drawable.bg_signal_enhance_o)
                mDataBinding.tvEnhance.setTextColor(Color.parseColor("#FFA400"))
            } else {
                mDataBinding.ivBg.setImageResource(R.drawable.bg_signal_enhance_g)
                mDataBinding.tvEnhance.setTextColor(Color.parseColor("#1EE356"))
            }
        } else if (DeviceState.isEnhanced()) {

            findViewById<LottieAnimationView>(R.id.lottie_view).playAnimation()
            if (signalLevel <= 65) {
                mDataBinding.tvLevel.setTextColor(
                    ContextCompat.getColor(
                        this,
                        BaseR.color.color_FF8500
                    )
                )
                mDataBinding.root.findViewById<TextView>(R.id.tv_percent_sign).setTextColor(
                    ContextCompat.getColor(
                        this,
                        BaseR.color.color_FF8500
                    )
                )

                mDataBinding.root.findViewById<View>(R.id.cl_root)
                    .setBackgroundResource(R.drawable.shape_signal)
            } else {
                mDataBinding.tvLevel.setTextColor(
                    ContextCompat.getColor(
                        this,
                        BaseR.color.color_0CBFF0
                    )
                )
                mDataBinding.root.findViewById<TextView>(R.id.tv_percent_sign)
                    .setTextColor(ContextCompat.getColor(this, BaseR.color.color_0CBFF0))

                mDataBinding.root.findViewById<View>(R.id.cl_root)
                    .setBackgroundResource(R.drawable.bg_tab_wifi)
            }

        } else if (DeviceState.isUnknown() || DeviceState.isNoNetwork()) {
            // Applies the blue styling at 65 or above. Lower levels leave the current look
            // unchanged.
            if (signalLevel >= 65) {
                mDataBinding.ivBg.setImageResource(R.drawable.ic_enhance_bg_blue)
                mDataBinding.lottieWave.setAnimation("json/wifi_wave_bule.json")
                mDataBinding.tvLevel.setTextColor("#006CF0".toColor())
                findViewById<TextView>(R.id.tv_level_percent).setTextColor("#006CF0".toColor())
            }
        } else if (!DeviceState.isOptimized()) {
            if (signalLevel <= 65) {
                findViewById<LottieAnimationView>(R.id.lottie_view).setBackgroundResource(R.drawable.wifi_state_low_level_bg_orange)
            } else {
                findViewById<LottieAnimationView>(R.id.lottie_view).setBackgroundResource(BaseR.color.color_14BE84)
            }
            with(findViewById<LottieAnimationView>(R.id.lottie_view)) {
                setAnimation("json/wifi_wave.json")
                playAnimation()
            }
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the adapter and drops pending handler callbacks, which include the delayed jump
        // to the completion page. That jump therefore cannot start an activity after this one is
        // destroyed.
        mAdapter.release()
        mHandler.removeCallbacksAndMessages(null)
    }

    @Subscribe
    fun onSignalOptimazationEvent(event: OptimazationEvent) {
        // Each event adds 5 or 6 to the level, since nextInt(2) is 0 or 1. The counter is compared
        // with ==, so only the seventh event schedules the completion page, and any later event
        // falls into the else branch.
        optimazationNum++
        updateSignalLevel(Random(SystemClock.elapsedRealtime()).nextInt(2) + 5)
        if (optimazationNum == 7) {
            //已经优化完毕
            //跳转到优化完成页面
            mDataBinding.tvOptimizing.text = "优化完成"
            // Waits one second so the finished text stays visible. It then opens the completion
            // page with optimazationType 0 and finishes this page, so back does not return here.
            mHandler.postDelayed({
                val intent = Intent(this, OptimazationCompletedActivity::class.java)
                intent.putExtra("optimazationType", 0)
                startActivity(intent)
                finish()
            }, 1000)
        } else {
            if (DeviceState.isOptimized()) {
                mDataBinding.tvOptimizing.text = "网络信号增强中..."
            } else {
                // While the device is not optimized, this shows the progress text carried by the
                // event. Optimized devices get a fixed message instead.
                mDataBinding.tvOptimizing.text = "正在优化：${event.progress}"
            }
        }
    }
}
