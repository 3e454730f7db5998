/*
 * Login entry page with three routes. WeChat authorization and OneKeyAuth each hand a credential
 * to the view model. The phone option opens LoginMobileActivity and closes this page. Whichever
 * credential route succeeds, the loginState observer posts LoginSuccessEvent and finishes the
 * page.
 */
package com.welveno.wifi.ui.login.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.welveno.base.base.AdBaseActivity
import com.welveno.stub.signin.OneKeyAuth
import com.welveno.stub.signin.WeChatAuth
import com.welveno.wifi.databinding.ActivityLoginWechatBinding
import com.welveno.wifi.ui.login.viewmodel.LoginWechatViewModel
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.EventBusManager
import unnamed.LoginSuccessEvent
import unnamed.ToastUtil

/**
 * 登录页面：微信登录或本机号码一键登录
 */
class LoginWechatActivity : AdBaseActivity<LoginWechatViewModel, ActivityLoginWechatBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_login_wechat
    }

    override fun initDataObserver() {
        // loginState only ever turns true, after the user is stored.
        mViewModel.loginState.observe(this) {
            EventBusManager.getInstance().post(LoginSuccessEvent())
            finish()
        }
    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(R.id.title_bar)
            .statusBarDarkFont(true)
            .init()
        findViewById<TextView>(R.id.tv_title).text = "登录"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        mDataBinding.tvWechat.setOnClickListener {
            // The WeChat code reaches the view model only through this callback, so nothing is
            // sent until authorization returns a code.
            WeChatAuth.authorize(this) { code -> mViewModel.loginByWeChat(code) }
        }
        mDataBinding.tvOneKey.setOnClickListener {
            // A null token means no number could be obtained. The user is told to choose another
            // route, and no request is made.
            OneKeyAuth.getToken(this) { token ->
                if (token == null) ToastUtil.show("无法获取本机号码，请使用其他方式登录")
                else mViewModel.loginOneKey(token)
            }
        }
        mDataBinding.tvMobile.setOnClickListener {
            startActivity(Intent(this, LoginMobileActivity::class.java))
            // This page is closed, so backing out of the phone page does not come back here.
            finish()
        }
    }
}
