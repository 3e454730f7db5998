/*
 * Runs a WiFi guard screen whose on/off state is one JSON record stored in MMKV under
 * "wifi_guard_data". switchWifiGuardState decides which view to draw. If the record exists and the
 * last visit falls within `day` days, it restores the bean, restamps the visit time and draws the
 * protected view, then initGuardView runs the timed check animation. Otherwise it draws the entry
 * view for the current DeviceState mode. Opening and cancelling both start with the base class's
 * loadRewardAd, then show a confirmation dialog that writes or deletes the record. onDestroy
 * dismisses both dialogs and drops any pending delayed steps.
 */
package com.welveno.wifi.ui.wifi.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.welveno.ad.rewardvideo.toColor
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.constants.CacheKey
import com.welveno.base.data.bean.WifiGuardBean
import com.welveno.base.enums.LayoutEnum
import com.welveno.base.util.MMKVUtil
import com.welveno.base.util.SizeUtil
import com.welveno.base.util.TimeUtil
import com.welveno.base.util.ViewUtil
import com.welveno.base.util.clickDelay
import com.welveno.wifi.databinding.ActivityWifiGuardBinding
import com.welveno.wifi.ui.wifi.WifiViewModel
import com.welveno.wifi.util.DialogHelper
import com.welveno.wifi.util.WifiHelper
import com.ddx.wifijsq.R
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import java.util.Date
import unnamed.LoadingAnimator
import unnamed.DeviceState
import unnamed.EventBusManager
import unnamed.EventTracker
import unnamed.GuardStartEvent
import unnamed.SpanHelper
import unnamed.StopTestEvent
import unnamed.ToastUtil

/**
 * wifi保镖
 */
class WifiGuardActivity : AdBaseActivity<WifiViewModel, ActivityWifiGuardBinding>() {

    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvRight: TextView
    /**
     * Read once in initVar and never refreshed. Both the open dialog and the saved bean use this
     * value.
     */
    private lateinit var currentSSID: String
    /**
     * Taken from the launching intent. When true, every branch of the unprotected layout starts
     * openWifiGuardAfterAD as soon as the view is drawn.
     */
    private var showRewardVideo = false
    var day: Int = 3
    /**
     * Set on the first onResume so the entry ad chosen by GOTO_TYPE runs once per activity
     * instance, not on every return to the screen.
     */
    private var isAdResume = false
    /**
     * Both dialog references are kept only so onDestroy can dismiss them if they are still
     * showing.
     */
    private var openWifiGuardDialog: Dialog? = null
    private var closeWifiGuardDialog: Dialog? = null
    /**
     * Holds the decoded saved record. It must be set before initGuardView or the title line reads
     * it.
     */
    private lateinit var wifiGuardBean: WifiGuardBean

    private val gson by lazy {
        Gson()
    }


    companion object {
        /**
         * The type is stored as GOTO_TYPE and read back in onResume: 1 (the default) shows an
         * interstitial, 2 loads a reward ad, and any other value shows no ad.
         */
        fun startActivity(activity: Context, type: Int = 1) {
            Intent(activity, WifiGuardActivity::class.java).apply {
                putExtra("GOTO_TYPE", type)
                activity.startActivity(this)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_wifi_guard

    override fun initDataObserver() {

    }

    /**
     * Captures the SSID and the auto-open flag before initView runs, since the layout code reads
     * both.
     */
    override fun initVar() {
        currentSSID = WifiHelper.currentSsid()
        showRewardVideo = intent.getBooleanExtra("showRewardVideo", false)
    }

    override fun initView() {
        // `day` has to be raised before switchWifiGuardState below, because the expiry check there
        // compares elapsed days against it.
        if (DeviceState.isModeH() || DeviceState.isModeI() || DeviceState.isModeG()) {
            day = 7
        }

        EventTracker.trackEvent(this@WifiGuardActivity, "enter_wifi_protect")

        // Modes A and B pad the fl_top container for the status bar. All other modes pad
        // title_bar.
        ImmersionBar.with(this)
            .titleBar(
                if (DeviceState.isModeA() || DeviceState.isModeB()) {
                    R.id.fl_top
                } else {
                    R.id.title_bar
                }
            )
            .init()

        // These three views are looked up by id, not through mDataBinding. They must be assigned
        // before switchWifiGuardState, which writes to all of them.
        ivBack = findViewById(R.id.iv_back)
        tvTitle = findViewById(R.id.tv_title)
        tvRight = findViewById(R.id.tv_right)

        switchWifiGuardState()


        ivBack.setOnClickListener {
            finish()
        }
        // tvOpen starts the open flow in every mode. llStart is also wired for modes K and L.
        mDataBinding.tvOpen.clickDelay {
            openWifiGuardAfterAD()
        }
        if (DeviceState.isModeK() || DeviceState.isModeL()) {
            mDataBinding.llStart.clickDelay {
                openWifiGuardAfterAD()
            }
        }
        // Both the in-page cancel control and the title's right-hand text lead to the same cancel
        // flow. Which of them is visible depends on the mode.
        mDataBinding.tvCancelGuard.clickDelay {
            closeWifiGuardAfterAD()
        }
        tvRight.clickDelay {
            closeWifiGuardAfterAD()
        }
    }

    /**
     * The confirm callback deletes only the guard record and leaves the last-visit time in place.
     * A later openWifiGuard overwrites that time anyway.
     */
    private fun closeWifiGuard() {
        closeWifiGuardDialog = DialogHelper.showCloseDialog(this@WifiGuardActivity, "取消WiFi保镖你的WiFi将不再受到安全保护，确认退出吗？") {
            MMKVUtil.delete("wifi_guard_data")
            ToastUtil.showShort("已取消保护")
            finish()
        }

    }

    /**
     * closeWifiGuard is passed only as onReward, so the cancel dialog appears only through that
     * callback.
     */
    private fun closeWifiGuardAfterAD() {
        loadRewardAd(onReward = {
            closeWifiGuard()
        })
    }

    /**
     * Relies on wifiGuardBean already being set. It is called only from the protected branch of
     * switchWifiGuardState, after the bean is parsed.
     */
    private fun initGuardView() {
        ViewUtil.show(mDataBinding.clGuard)
        if (DeviceState.isRotate()) {
            mDataBinding.lottieView.setImageResource(R.drawable.bg_guard_rotate)
            LoadingAnimator.playLottie(mDataBinding.lottieView)
        } else {
            mDataBinding.lottieView.playAnimation()
            if (DeviceState.isModeA() || DeviceState.isModeB()) {
                mDataBinding.rootLayout.setBackgroundResource(R.drawable.wifi_guard_bg_shape)
            }
        }

        // Whole elapsed days plus one, so the first day counts as day 1. For example, a bean
        // created 36 hours ago gives 129,600,000 / 86,400,000 = 1, plus 1, which shows 2 days.
        val currentDayCount =
            (System.currentTimeMillis() - wifiGuardBean.createTime) / (24 * 60 * 60 * 1000) + 1
        if (DeviceState.isModeC() || DeviceState.isModeD() || DeviceState.isModeE()) {
            mDataBinding.tvProtectDays.text = "已为您开启保护${currentDayCount}天"
        } else {
            mDataBinding.tvProtectDays.text = "已保护${currentDayCount}天"
        }
        // Modes E and F always show 7 days ahead; the rest use `day`. The product is computed in
        // Int before being added to the Long time. For 7 days that is 604,800,000, which fits, but
        // values of `day` above 24 would overflow.
        val nextLoginTime = if (!DeviceState.isModeF()) {
            if (!DeviceState.isModeE()) {
                System.currentTimeMillis() + day * 3600 * 24 * 1000
            } else {
                System.currentTimeMillis() + 7 * 3600 * 24 * 1000
            }
        } else {
            System.currentTimeMillis() + 7 * 3600 * 24 * 1000
        }
        val loginDate = Date(nextLoginTime)
        // Modes E and F format the date as month and day with Chinese units; other modes use a
        // slash form such as 05/09.
        val target =
            TimeUtil.date2String(loginDate, if (DeviceState.isModeF() || DeviceState.isModeE()) "MM月dd日" else "MM/dd")
        // Modes E, F and G use an inline pattern, while the others use the
        // wifi_guard_text_login_limit string. In both cases the formatted date is passed as the
        // single argument.
        mDataBinding.tvNextLogin.text = String.format(
            if (DeviceState.isModeF() || DeviceState.isModeE() || DeviceState.isModeG()) {
                "下次登录时间：%1s前\n为验证你是WiFi主人，若超过7天未登录将取消保护"
            } else {
                getText(R.string.wifi_guard_text_login_limit).toString()
            }, target
        )
        // All four check icons spin at the same time. The posts below stop them one at a time at
        // 1.5 s, 3 s, 4.5 s and 6 s, which makes the checks appear to finish in sequence.
        LoadingAnimator.animate(mDataBinding.ivFirstLoad, 800)
        LoadingAnimator.animate(mDataBinding.ivSecondLoad, 800)
        LoadingAnimator.animate(mDataBinding.ivThirdLoad, 800)
        LoadingAnimator.animate(mDataBinding.ivFourthLoad, 800)
        mHandler.postDelayed({
            LoadingAnimator.stop(mDataBinding.ivFirstLoad)
            mDataBinding.ivFirstLoad.setImageResource(R.drawable.icon_wifi_item_loaded_white)
        }, 1500)
        mHandler.postDelayed({
            LoadingAnimator.stop(mDataBinding.ivSecondLoad)
            mDataBinding.ivSecondLoad.setImageResource(R.drawable.icon_wifi_item_loaded_white)
        }, 3000)
        mHandler.postDelayed({
            ViewUtil.hide(mDataBinding.ivThirdLoad)
            LoadingAnimator.stop(mDataBinding.ivThirdLoad)
            ViewUtil.show(mDataBinding.tvInterceptNum)
            // The intercept count is always shown as 0. Mode G only colours the digit and the unit
            // differently.
            mDataBinding.tvInterceptNum.text =
                if (DeviceState.isModeG())
                    SpanHelper.buildSpan {
                        append("0") {
                            color("#006CEC".toColor())
                        }
                        append("次") {
                            color("#333333".toColor())
                        }
                    }
                else "0次"
        }, 4500)
        mHandler.postDelayed({
            ViewUtil.hide(mDataBinding.ivFourthLoad)
            LoadingAnimator.stop(mDataBinding.ivFourthLoad)
            ViewUtil.show(mDataBinding.tvLoginIng)
            if (DeviceState.isModeH() || DeviceState.isModeI()) {
                ViewUtil.show(mDataBinding.root.findViewById(R.id.iv_guard_shape))
                ViewUtil.show(mDataBinding.root.findViewById(R.id.iv_guard_shape_cent))
                ViewUtil.invisible(mDataBinding.lottieView)
            }
        }, 6000)
    }

    private fun openWifiGuard() {
        // The body runs only when the dialog is confirmed. It saves a bean stamped with the
        // current time and SSID, counts this as a visit so the expiry window starts now, then
        // redraws as protected. Only after that is the start event posted with the same bean.
        openWifiGuardDialog = DialogHelper.showOpenDialog(this@WifiGuardActivity, currentSSID) {
            ToastUtil.showShort("已开启保护")
            EventTracker.trackEvent(this@WifiGuardActivity, "wifi_protect_start")
            // This local value shadows the wifiGuardBean field. The field is filled only when
            // switchWifiGuardState re-reads the saved JSON.
            val wifiGuardBean = WifiGuardBean(currentSSID, 0, System.currentTimeMillis())
            val json = gson.toJson(wifiGuardBean)
            MMKVUtil.save("wifi_guard_data", json)
            MMKVUtil.save(CacheKey.lastEnterWifiGuardTime, System.currentTimeMillis())
            switchWifiGuardState()
            EventBusManager.getInstance().post(GuardStartEvent(wifiGuardBean))
        }
    }

    /**
     * The reward callback only records the ad time. Opening the guard happens in the away
     * callback. Reading the WiFi name needs location permission, so openWifiGuard runs only when
     * checkWifiLocPermission passes.
     */
    private fun openWifiGuardAfterAD() {
        loadRewardAd(onReward = {
            MMKVUtil.save("last_wifi_guard_ad_time", System.currentTimeMillis())
        }, away = {
            if (!checkWifiLocPermission()) {
                showToast("无法获取到WiFi名称，暂时无法使用此功能")
                MMKVUtil.get("isShowTipsDialog", false) as Boolean
                // When permission is missing, a location dialog is shown and permission is
                // requested. onAllGrant does nothing, so the user has to tap open again after
                // granting. onAlwaysExecute dismisses the dialog whatever the outcome.
                val dialog = DialogHelper.showLocationDialog(this)
                requestLocPermission(true, object : AdBaseActivity.RequestPermissionCallback {
                    override fun onAllGrant() {
                    }

                    override fun onAlwaysExecute() {
                        dialog.dismiss()
                    }
                })
            } else {
                openWifiGuard()
            }
        })
    }

    /**
     * The only place that chooses between the protected and unprotected layouts. It runs from
     * initView and again after opening or expiring, so every branch sets visibility explicitly
     * instead of relying on the previous state.
     */
    private fun switchWifiGuardState() {
        val wifiJson = MMKVUtil.get("wifi_guard_data").toString()
        if (DeviceState.isModeG()) {
            findViewById<TextView>(R.id.tv_wifi_name)?.text = WifiHelper.currentSsid()
        }
        if (wifiJson.isNotEmpty()) {
            //保护
            val lastTime = MMKVUtil.get(CacheKey.lastEnterWifiGuardTime, 0L) as Long
            // lastTime > 0 skips the check when no visit was stored. Elapsed days are floored by
            // integer division and must exceed `day`. With day = 3, 3 days 23 hours gives 3 and
            // the guard is kept, while 4 days gives 4 and the guard is removed.
            if (lastTime > 0 && (System.currentTimeMillis() - lastTime) / 24 / 3600 / 1000 > day) {
                MMKVUtil.delete("wifi_guard_data")
                MMKVUtil.delete(CacheKey.lastEnterWifiGuardTime)
                // Both keys were just deleted, so the recursive call takes the unprotected branch
                // and draws the entry view. The return stops the rest of this branch from running.
                switchWifiGuardState()
                return
            }
            // Each visit restamps this time, which restarts the expiry window checked above.
            MMKVUtil.save(CacheKey.lastEnterWifiGuardTime, System.currentTimeMillis())
            // This is the only place wifiGuardBean is set. The title and initGuardView read it, so
            // it must stay ahead of both or the lateinit read throws.
            wifiGuardBean = gson.fromJson(wifiJson, WifiGuardBean::class.java)
            // These modes move cancelling to the title's right-hand text and hide the in-page
            // cancel controls.
            if (DeviceState.isModeF() || DeviceState.isModeE() || DeviceState.isModeJ() || DeviceState.isModeK() || DeviceState.isModeL() || DeviceState.isModeD() || DeviceState.isModeC() || DeviceState.isRotate() || DeviceState.isModeM() || DeviceState.isModeN()) {
                tvRight.visibility = View.VISIBLE
                tvRight.text = "取消保护"
                ViewUtil.hide(mDataBinding.tvCancelGuard)
                ViewUtil.hide(mDataBinding.llCancelGuard)
                if (DeviceState.isModeE() || DeviceState.isModeK() || DeviceState.isModeL()) {
                    tvRight.textSize = 14f
                    tvRight.setPadding(0, 0, SizeUtil.dp2px(12f), 0)
                }
                if (DeviceState.isModeF() || DeviceState.isModeE() || DeviceState.isModeJ() || DeviceState.isModeK() || DeviceState.isModeL() || DeviceState.isModeD() || DeviceState.isModeC()) {
                    val drawable = ContextCompat.getDrawable(this, R.drawable.icon_see_video_white)
                    // setCompoundDrawables draws using the drawable's own bounds, so the bounds
                    // are set to its minimum size first. Without this the icon would have empty
                    // bounds.
                    drawable?.setBounds(
                        0,
                        0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    tvRight.setCompoundDrawables(drawable, null, null, null)
                } else if (DeviceState.isRotate()) {
                    val drawable = ContextCompat.getDrawable(this, R.drawable.icon_see_video_black)
                    drawable?.setBounds(
                        0,
                        0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    tvRight.setCompoundDrawables(drawable, null, null, null)
                }
            }
            // Hides every entry-state control, because this method may be redrawing a screen that
            // was just in the unprotected state.
            ViewUtil.hide(mDataBinding.llStart)
            ViewUtil.hide(mDataBinding.llOpen)
            ViewUtil.hide(mDataBinding.ivOpen)
            findViewById<ConstraintLayout>(R.id.clWifiGuardTips)?.visibility = View.GONE
            ViewUtil.hide(mDataBinding.tvOpen)
            if (DeviceState.isModeH() || DeviceState.isModeI()) {
                ViewUtil.hide(mDataBinding.llCancelGuard)
            }
            // The title shows the SSID stored when the guard was opened, not the current network.
            // Mode G replaces it with a fixed title further down.
            tvTitle.text = wifiGuardBean.SSID
            // These modes keep the layout's own styling for the protected state.
            if (DeviceState.isRotate() || DeviceState.isModeH() || DeviceState.isModeI() || DeviceState.isModeF() || DeviceState.isModeE()) {

            } else if (DeviceState.isModeA() || DeviceState.isModeB()) {
                ViewUtil.show(mDataBinding.tvCancelGuard)
                mDataBinding.rootLayout.setBackgroundResource(R.drawable.bg_wifi_guard)
                ivBack.setImageResource(R.drawable.icon_back_white)
                tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
                mDataBinding.rootLayout.setBackgroundResource(R.drawable.wifi_guard_bg_shape)
            } else if (DeviceState.isModeO()) {
                ivBack.setImageResource(R.drawable.icon_back_white)
                tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
                mDataBinding.rootLayout.setBackgroundResource(R.drawable.shape_open_wifi_bg_ready)
            } else if (DeviceState.isModeP()) {
                mDataBinding.rootLayout.setBackgroundResource(R.drawable.bg_wifi_guard)
                mDataBinding.clGuard.setBackgroundResource(R.drawable.gradient_wifi_bg)
            } else if (DeviceState.isModeK() || DeviceState.isModeL()) {
                mDataBinding.rootLayout.setBackgroundResource(R.drawable.bg_wifi_guard)
                mDataBinding.clGuard.setBackgroundResource(R.drawable.bg_wifi_guard)
            } else if (DeviceState.isModeJ()) {
                ivBack.setImageResource(R.drawable.icon_back_white)
                tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
                mDataBinding.rootLayout.setBackgroundResource(R.drawable.shape_wifi_test_bg)
            } else if (DeviceState.isModeC()) {
                ivBack.setImageResource(R.drawable.icon_back_white)
                tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
                mDataBinding.rootLayout.setBackgroundResource(R.drawable.wifi_guard_bg_shape)
            } else if (DeviceState.isModeM() || DeviceState.isModeN()) {
                val ivGuardCenter = findViewById<View>(R.id.iv_guard_center)
                ViewUtil.hide(ivGuardCenter)
                ViewUtil.show(mDataBinding.lottieView)
            } else if (DeviceState.isModeG()) {
                tvTitle.text = "WiFi保镖"
            } else {
                ViewUtil.show(mDataBinding.tvCancelGuard)
                ViewUtil.show(mDataBinding.llCancelGuard)
                ivBack.setImageResource(R.drawable.icon_back_black)
                tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                mDataBinding.rootLayout.setBackgroundResource(R.drawable.bg_wifi_guard)
            }
            // Starts the counters and timed animation only after the layout for this mode is in
            // place.
            initGuardView()
        } else {
            //未保护
            if (DeviceState.isModeC()) {
                tvTitle.text = "WIFI保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                if (showRewardVideo) {
                    openWifiGuardAfterAD()
                }
            } else if (DeviceState.isModeD()) {
                mDataBinding.rootLayout.setBackgroundResource(R.drawable.bg_wifi_guard)
                tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
                ivBack.setImageResource(R.drawable.icon_back_white)
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llOpen)
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                if (showRewardVideo) {
                    openWifiGuardAfterAD()
                }
            } else if (DeviceState.isRotate()) {
                mDataBinding.rootLayout.setBackgroundResource(R.drawable.bg_wifi_guard)
                ivBack.setImageResource(R.drawable.icon_back_black)
                mDataBinding.ivOpen.setImageResource(R.drawable.ic_guard_center)
                tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                ViewUtil.show(mDataBinding.ivOpen)
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                if (showRewardVideo) {
                    openWifiGuardAfterAD()
                }
            } else if (DeviceState.isModeO()) {
                mDataBinding.bgView.setBackgroundResource(R.drawable.img_splash_bg)
                ivBack.setImageResource(R.drawable.icon_back_black)
                mDataBinding.ivOpen.setImageResource(R.drawable.ic_wifi_guard)
                tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llStart)
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                if (showRewardVideo) {
                    openWifiGuardAfterAD()
                }
            } else if (DeviceState.isModeJ()) {
                mDataBinding.ivOpen.setImageResource(R.drawable.ic_wifi_guard)
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llStart)
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                if (showRewardVideo) {
                    openWifiGuardAfterAD()
                }
            } else if (DeviceState.isModeF()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.hide(mDataBinding.clGuard)
                if (showRewardVideo) {
                    openWifiGuardAfterAD()
                }
            } else if (DeviceState.isModeE()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(findViewById<View>(R.id.clWifiGuardTips))
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.hide(mDataBinding.clGuard)
                if (showRewardVideo) {
                    openWifiGuardAfterAD()
                }
            } else if (DeviceState.isModeP()) {
                tvTitle.text = "WiFi安全防护"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.hide(mDataBinding.clGuard)
                mDataBinding.rootLayout.setBackgroundResource(R.drawable.bg_wifi_guard)
                mDataBinding.clGuard.setBackgroundResource(R.drawable.gradient_wifi_bg)
                if (showRewardVideo) {
                    openWifiGuardAfterAD()
                }
            } else if (DeviceState.isModeK() || DeviceState.isModeL()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.hide(mDataBinding.clGuard)
                mDataBinding.rootLayout.setBackgroundResource(R.drawable.bg_wifi_guard)
                mDataBinding.clGuard.setBackgroundResource(R.drawable.gradient_wifi_bg)
                if (showRewardVideo) {
                    openWifiGuardAfterAD()
                }
            } else if (DeviceState.isModeH()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.show(mDataBinding.llCancelGuard)
                if (showRewardVideo) {
                    openWifiGuardAfterAD()
                }
            } else if (DeviceState.isModeI()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.show(mDataBinding.llCancelGuard)
                if (showRewardVideo) {
                    openWifiGuardAfterAD()
                }
            } else if (DeviceState.isModeA() || DeviceState.isModeB()) {
                ivBack.setImageResource(R.drawable.icon_back_white)
                tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                if (showRewardVideo) {
                    openWifiGuardAfterAD()
                }
                // Modes A and B hide the cancel text by id in the unprotected state.
                findViewById<View>(R.id.tv_cancel_guard)?.visibility = View.GONE
                // The background comes from LayoutEnum, keyed on the app's package name.
                mDataBinding.rootLayout.setBackgroundResource(LayoutEnum.getWifiGuardLlRootImg(packageName))
            } else if (DeviceState.isModeM() || DeviceState.isModeN()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                if (showRewardVideo) {
                    openWifiGuardAfterAD()
                }
            } else if (DeviceState.isModeG()) {
                ivBack.setImageResource(R.drawable.icon_back_black)
                tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                if (showRewardVideo) {
                    openWifiGuardAfterAD()
                }
                mDataBinding.rootLayout.setBackgroundResource(R.drawable.bg_wifi_guard)
            } else {
                ivBack.setImageResource(R.drawable.icon_back_black)
                tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                if (showRewardVideo) {
                    openWifiGuardAfterAD()
                }
                mDataBinding.rootLayout.setBackgroundResource(LayoutEnum.getWifiGuardLlRootImg(packageName))

            }

        }
    }

    /**
     * Clears every pending post from initGuardView, so no delayed step touches views after
     * destroy. StopTestEvent is posted to the event bus before the base class tears down.
     */
    override fun onDestroy() {
        openWifiGuardDialog?.dismiss()
        closeWifiGuardDialog?.dismiss()
        LoadingAnimator.stop(mDataBinding.ivFirstLoad)
        LoadingAnimator.stop(mDataBinding.ivSecondLoad)
        LoadingAnimator.stop(mDataBinding.ivThirdLoad)
        LoadingAnimator.stop(mDataBinding.ivFourthLoad)
        mHandler.removeCallbacksAndMessages(null)
        EventBusManager.getInstance().post(StopTestEvent())
        super.onDestroy()
    }

    /**
     * The ad runs only on the first resume and never in mode E. When GOTO_TYPE is missing, the
     * read defaults to 0 and no ad is shown.
     */
    override fun onResume() {
        super.onResume()
        if (!isAdResume) {
            isAdResume = true
            if (!DeviceState.isModeE()) {
                if (intent.getIntExtra("GOTO_TYPE", 0) == 1) {
                    startInterstitial()
                } else if (intent.getIntExtra("GOTO_TYPE", 0) == 2) {
                    loadRewardAd()
                }
            }
        }
    }
}
