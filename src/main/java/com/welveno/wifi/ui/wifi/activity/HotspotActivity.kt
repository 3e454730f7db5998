/*
 * Shows the details of one Wi-Fi network passed in the launching intent, and lets the user open
 * the unshare screen or report the network. initVar reads the network from the intent, and
 * initView fills the name, signal and security fields from it, using placeholder text when it is
 * missing. initView then calls initListener, where the report button picks one of three dialog
 * flows based on device state. The two DialogHelper flows get a location fix, send the report
 * through the view model and close the screen when the callback runs. Those dialogs are kept in
 * reportDialog so that onDestroy can dismiss them.
 */
package com.welveno.wifi.ui.wifi.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.wifi.WifiManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.welveno.base.base.AdBaseActivity
import com.welveno.base.data.model.WifiObj
import com.welveno.base.util.LocationUtil
import com.welveno.base.util.ViewUtil
import com.welveno.base.view.CustomDialog
import com.welveno.wifi.databinding.ActivityHotspotBinding
import com.welveno.wifi.ui.wifi.WifiViewModel
import com.welveno.wifi.util.DialogHelper
import com.welveno.wifi.util.WifiHelper
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar

import unnamed.DeviceState
import unnamed.EventTracker
import unnamed.ToastUtil

class HotspotActivity : AdBaseActivity<WifiViewModel, ActivityHotspotBinding>() {

    private lateinit var tvRight: TextView
    private var reportDialog: Dialog? = null
    /**
     * Null when the intent has no "wifiObj" extra; every field shown on screen then falls back to
     * placeholder text.
     */
    var wifiObj : WifiObj ?= null
    override fun getLayoutId(): Int = R.layout.activity_hotspot

    override fun initVar() {
        // initView reads this field, so a null here only changes the displayed text and does not
        // cause a crash.
        wifiObj = intent.getParcelableExtra("wifiObj")
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        // Tablets get the default immersive bar. Other devices configure it only for notch,
        // landscape or feedback mode; otherwise the status bar is left as it is.
        if (DeviceState.isTablet()) {
            ImmersionBar.with(this)
                .init()
        } else {
            if (DeviceState.isNotch() || DeviceState.isLandscape() || DeviceState.isFeedbackMode()) {
                ImmersionBar.with(this)
                    .titleBar(R.id.title_bar)
                    .statusBarDarkFont(false)
                    .init()
            }
        }
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "热点信息"

        tvRight = findViewById(R.id.tv_right)
        tvRight.text = "取消分享"
        // INVISIBLE keeps the view's layout space. The view is shown again below only when sharing
        // is allowed and the network is marked as shared.
        if (!DeviceState.canShareWifi()) {
            tvRight.visibility = View.INVISIBLE
        }
        initListener()
        var signal = "未知"
        var security = "未知"
        wifiObj?.let {
            // With 100 levels, calculateSignalLevel maps the RSSI onto 0..99, so even the
            // strongest signal reads "99%" and never "100%".
            signal = "${WifiManager.calculateSignalLevel(it.level, 100)}%"
            security = WifiHelper.securityType(it.capabilities)
            if (DeviceState.canShareWifi() && it.isSharedWifi) {
                ViewUtil.show(tvRight)
            }
        }
        mDataBinding.tvWifiName.text = wifiObj?.name ?: "未知WIFI"
        mDataBinding.tvSignal.text = signal
        mDataBinding.tvSecurity.text = security
    }

    @SuppressLint("MissingPermission")
    private fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        tvRight.setOnClickListener {
            startActivity(Intent(this, UnshareIntroActivity::class.java))
        }

        mDataBinding.btnReport.setOnClickListener {
            // On large-screen devices an inline CustomDialog only shows a local confirmation toast
            // and closes the screen, without calling the view model. All other devices go through
            // DialogHelper and submit the report.
            if (DeviceState.isTablet() || DeviceState.isFoldable() || DeviceState.isLargeScreen()) {
                CustomDialog(this).run {
                    val view = LayoutInflater.from(this@HotspotActivity).inflate(R.layout.dialog_report_wifi, null)
                    val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
                    val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)

                    tvConfirm.setOnClickListener {
                        dismiss()
                        ToastUtil.show("已收到您的举报")
                        finish()
                    }
                    tvCancel.setOnClickListener {
                        dismiss()
                    }

                    setContentView(view)
                    // Skips showing the dialog if the activity is already closing, so no window is
                    // attached to an activity that is being torn down.
                    if (!isFinishing) {
                        show()
                    }
                }
            } else {
                if (DeviceState.isFeedbackMode()) {
                    reportDialog = DialogHelper.showFeedbackDialog(this) {
                        // When startLocation returns null, no report is sent and the activity
                        // stays open.
                        LocationUtil.startLocation()?.let {
                            val wifiName = wifiObj?.name ?: "未知WIFI"
                            mViewModel.reportHotspot(wifiName, it.longitude, it.latitude) {
                                ToastUtil.setGravity(Gravity.CENTER)
                                ToastUtil.show("已收到您的反馈")
                                finish()
                            }
                        }
                    }
                } else {
                    reportDialog = DialogHelper.showConfirmDialog(this, "确定要举报该WiFi吗？") {
                        LocationUtil.startLocation()?.let {
                            val wifiName = wifiObj?.name ?: "未知WIFI"
                            mViewModel.reportHotspot(wifiName, it.longitude, it.latitude) {
                                ToastUtil.show(if (DeviceState.isFeedbackMode()) "已收到您的反馈" else "已收到您的举报")
                                finish()
                            }
                        }
                    }

                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a DialogHelper dialog that is still on screen, so its window does not outlive
        // the activity.
        reportDialog?.dismiss()
    }

    override fun onResume() {
        // Fires on every resume, including returns from the unshare screen, not only on the first
        // display.
        super.onResume()
        //打点
        EventTracker.trackEvent(this, "hot_splash_show")
    }
}
