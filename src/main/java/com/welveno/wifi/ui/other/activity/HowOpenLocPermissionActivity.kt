/*
 * Page explaining how to turn on location permission. It chooses one of three status-bar setups by
 * build flavor, sets the title and back button, and builds the tip and step-5 texts around the app
 * name. It registers no observers.
 */
package com.welveno.wifi.ui.other.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.wifi.databinding.ActivityHowOpenLocPermissionBinding
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.DeviceState

/**
 * 如何开启定位权限
 */
class HowOpenLocPermissionActivity : AdBaseActivity<BaseViewModel<*>, ActivityHowOpenLocPermissionBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_how_open_loc_permission
    }

    override fun initDataObserver() {}

    override fun initView() {

        // The plain-bar flavor gets the default bar. The four tinted flavors get dark status text,
        // dark navigation icons and title-bar padding. All others get only the padding.
        if (DeviceState.isPlainBarFlavor()) {
            ImmersionBar.with(this)
                .init()
        } else if (DeviceState.isTintedBarFlavor()
            || DeviceState.isTintedChannelFlavor()
            || DeviceState.isTintedTitleFlavor()
            || DeviceState.isTintedHeaderFlavor()
        ) {
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .titleBar(mDataBinding.titleBar)
                .init()
        } else {
            ImmersionBar.with(this)
                .titleBar(mDataBinding.titleBar)
                .init()
        }

        //设置标题
        val title = findViewById<TextView>(R.id.tv_title)
        title.text = "如何开启定位"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { v -> onBackClick(v) }
        //设置标题和文字
        mDataBinding.tvTips.text = "因各个手机机型设置不一致，请参考以下方案检查是否授权" + this.getString(R.string.app_name) + "定位服务："
        // R.string.app_name is inserted into both the tip and step-5 texts, so they name whichever
        // app this build is.
        mDataBinding.tvStep5.text = "5：在这里进行权限管理，找到" + this.getString(R.string.app_name) + "，允许就可以了"
    }

    //页面返回
    private fun onBackClick(v: View) {
        finish()
    }
}
