/*
 * Holds the phone-login requests behind LoginMobileActivity. Both methods run an API call through
 * launch and report to the page through LiveData, and any failure becomes a toast. Sending a code
 * publishes the server's reply in codeState. A successful login stores the returned data with
 * LoginManager before setting loginState, so observers run after the user is saved.
 */
package com.welveno.wifi.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welveno.base.base.BaseRepository
import com.welveno.base.base.BaseViewModel
import com.welveno.base.data.net.Result
import com.welveno.base.data.net.execute
import com.welveno.base.data.net.getApi
import com.welveno.base.manager.LoginManager
import unnamed.ChannelConfig
import unnamed.ToastUtil

/**
 * Inputs are not checked here, so empty strings go to the server unchanged.
 */
class LoginMobileViewModel : BaseViewModel<BaseRepository<*>>() {

    /** The reply of sendMobileCode, once the code is sent. */
    val codeState = MutableLiveData<String>()
    /**
     * Set only to true, and only after LoginManager has the login info.
     */
    val loginState = MutableLiveData<Boolean>()

    fun sendMobileCode(mobile: String) {
        launch({
            execute { getApi().sendMobileCode(hashMapOf("mobile" to mobile)) }
        }, { result ->
            when (result) {
                is Result.Success -> codeState.value = result.data
                is Result.Failure -> ToastUtil.show(result.msg)
                else -> ToastUtil.show("网络异常，请稍后重试")
            }
        })
    }

    /**
     * Signs in with the number and its code; the server binds the number to the signed-in user, if
     * any.
     */
    fun loginByMobile(mobile: String, code: String) {
        launch({
            val map = HashMap<String, String>()
            map["mobile"] = mobile
            map["code"] = code
            // Every phone login carries the channel from ChannelConfig.
            map["realChannel"] = ChannelConfig.instance.getRealChannel()
            execute { getApi().doMobileCodeLogin(map) }
        }, { result ->
            when (result) {
                is Result.Success -> {
                    LoginManager.setLoginInfo(result.data)
                    // Order matters: the page closes on this emission, so the login info is stored
                    // first.
                    loginState.value = true
                }
                is Result.Failure -> ToastUtil.show(result.msg)
                else -> ToastUtil.show("网络异常，请稍后重试")
            }
        })
    }
}
