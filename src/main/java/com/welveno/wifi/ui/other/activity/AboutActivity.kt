/*
 * About-us screen. It sets up the status bar according to the build flavor and shows the version
 * and channel. It shows the logout entry only for bound accounts and opens the policy and service
 * pages in WebViewActivity. When an extra-info view exists in the layout, it also loads extra info
 * and opens its link. Logout works in two steps: the click calls mViewModel.logout(), and the
 * logout live data observed in initDataObserver later posts CloseEvent(-1) and closes the screen
 * when it emits true.
 */
package com.welveno.wifi.ui.other.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.welveno.android.extrainfo.ExtraInfoLoader
import com.welveno.android.extrainfo.ExtraInfoLayout
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.constants.Constants
import com.welveno.base.enums.ApplicationEnum
import com.welveno.base.manager.AppInfo
import com.welveno.base.manager.LoginManager
import com.welveno.base.util.Utils
import com.welveno.base.util.ViewUtil
import com.welveno.wifi.databinding.ActivityAboutBinding
import com.welveno.wifi.ui.other.viewmodel.SettingViewModel
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.CloseEvent
import unnamed.DeviceState
import unnamed.EventBusManager

/**
 * 关于我们页面
 */
class AboutActivity : AdBaseActivity<SettingViewModel, ActivityAboutBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun initDataObserver() {
        mViewModel.getLogoutLiveData().observe(this) {
            // A false value is ignored, so the screen stays open when logout does not succeed.
            if (it) {
                EventBusManager.getInstance().post(CloseEvent(-1))
                finish()
            }
        }
    }

    override fun initView() {

        // The plain-bar flavor gets a default ImmersionBar. Every other flavor pads the title bar
        // below the status bar and uses dark status-bar text.
        if (DeviceState.isPlainBarFlavor()) {
            ImmersionBar.with(this)
                .init()
        } else {
            ImmersionBar.with(this)
                .keyboardEnable(true)
                .titleBarMarginTop(R.id.title_bar)
                .titleBar(R.id.title_bar)
                .statusBarDarkFont(true)
                .init()
        }

        //设置标题
        val title = findViewById<TextView>(R.id.tv_title)
        title.text = "关于我们"
        // For these flavors the channel goes in its own view and the version label holds only the
        // version. Otherwise the channel is appended to the version text after one space, for
        // example "版本号" + version + " " + channel.
        if (DeviceState.isChannelLabelFlavor()
            || DeviceState.isChannelTextFlavor()
            || DeviceState.isLightTitleFlavor()
            || DeviceState.isTintedChannelFlavor()
            || DeviceState.isChannelRowFlavor()
            || DeviceState.isPlainBarFlavor()
        ) {
            mDataBinding.tvChannel.text = AppInfo.channel
            mDataBinding.tvVersion.text = "版本号" + AppInfo.version
        } else {
            mDataBinding.tvVersion.text = "版本号" + AppInfo.version + " " + AppInfo.channel
        }

        // The logout entry's visibility follows whether a mobile number or WeChat account is
        // bound.
        ViewUtil.showIf(
            mDataBinding.tvLogout,
            LoginManager.isBindMobile() || LoginManager.isBindWeChat()
        )

        //事件监听
        setClickListeners()

        // 加载额外信息
        val extraInfoLayout = mDataBinding.root.findViewById<ExtraInfoLayout>(R.id.extraInfoLayout)
        // The view is looked up by id and can be null when the layout has no such view. In that
        // case no extra info is loaded.
        if (extraInfoLayout != null) {
            val extraInfoLoader = ExtraInfoLoader(extraInfoLayout)
            // Loading is tied to lifecycleScope and keyed by the project id and the app client for
            // this package name. The callback opens WebViewActivity only when the result carries a
            // non-null link.
            extraInfoLoader.load(
                lifecycleScope,
                Constants.projectId,
                ApplicationEnum.getAppClient(Utils.app.packageName)
            ) { extraInfo ->
                val link = extraInfo.link
                if (link != null) {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra(
                        "url",
                        link
                    )
                    startActivity(intent)
                }
            }
        }
    }

    private fun setClickListeners() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { v -> onBackClick(v) }
        mDataBinding.tvPolicy.setOnClickListener { v -> openPolicyPage(v) }
        mDataBinding.tvService.setOnClickListener { v -> openServicePage(v) }
        mDataBinding.tvLogout.setOnClickListener { v -> onLogoutClick(v) }
    }

    //返回
    private fun onBackClick(v: View) {
        finish()
    }

    //打开用户隐私政策页面
    private fun openPolicyPage(v: View) {
        val intent = Intent(this, WebViewActivity::class.java)
        // The channel is appended as the aliasCode query value. The URL is passed under the same
        // "url" extra key that the extra-info link uses.
        intent.putExtra(
            "url", "https://portal.example/policy?appId=APP_ID&aliasCode=" + AppInfo.channel
        )
        startActivity(intent)
    }

    //打开用户服务协议页面
    private fun openServicePage(v: View) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra(
            "url", "https://portal.example/service?appId=APP_ID&aliasCode=" + AppInfo.channel
        )
        startActivity(intent)
    }


    //退出登录
    private fun onLogoutClick(v: View) {
        // No result is handled here; it arrives through the logout live data observed in
        // initDataObserver.
        mViewModel.logout()
    }

}
