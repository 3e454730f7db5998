/*
 * Handles sign-in by phone number and SMS code. The send button passes the trimmed number, and the
 * login button passes the number and code, to the view model. The page reacts only to the view
 * model's two LiveData: a sent code changes the send button's text, and a login posts
 * LoginSuccessEvent and closes the page.
 */
package com.welveno.wifi.ui.login.activity

import android.widget.ImageView
import android.widget.TextView
import com.welveno.base.base.AdBaseActivity
import com.welveno.wifi.databinding.ActivityLoginMobileBinding
import com.welveno.wifi.ui.login.viewmodel.LoginMobileViewModel
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.EventBusManager
import unnamed.LoginSuccessEvent

/**
 * 手机号验证码登录页面
 */
class LoginMobileActivity : AdBaseActivity<LoginMobileViewModel, ActivityLoginMobileBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_login_mobile
    }

    override fun initDataObserver() {
        // The code comes by SMS, and the user types it.
        mViewModel.codeState.observe(this) {
            // The emitted value is never read; any emission only marks the code as sent.
            mDataBinding.tvSendCode.text = "已发送"
        }
        mViewModel.loginState.observe(this) {
            // Any emission counts as success. The event is posted before finish, so subscribers
            // hear of the login even though the page is closing.
            EventBusManager.getInstance().post(LoginSuccessEvent())
            finish()
        }
    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(R.id.title_bar)
            .statusBarDarkFont(true)
            .init()
        findViewById<TextView>(R.id.tv_title).text = "手机号登录"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        mDataBinding.tvSendCode.setOnClickListener {
            // The number is trimmed so spaces typed around it are not sent.
            mViewModel.sendMobileCode(mDataBinding.etMobile.text.toString().trim())
        }
        mDataBinding.tvLogin.setOnClickListener {
            mViewModel.loginByMobile(
                mDataBinding.etMobile.text.toString().trim(),
                mDataBinding.etCode.text.toString().trim()
            )
        }
    }
}
