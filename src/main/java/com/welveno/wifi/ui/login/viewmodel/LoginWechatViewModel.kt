/*
 * Sends a login request built from either a WeChat code or a one-key access token, each with the
 * real channel from ChannelConfig, through launch and execute. Only a Result.Success reaches a
 * branch; it saves the returned data in LoginManager, then sets loginState to true.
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

class LoginWechatViewModel : BaseViewModel<BaseRepository<*>>() {

    val loginResult = MutableLiveData<Boolean>()
    /**
     * Set only to true, and only after a successful login by either path.
     */
    val loginState = MutableLiveData<Boolean>()
    fun loginByWeChat(code: String) {
        launch({
            val map = HashMap<String, String>()
            map["code"] = code
            map["realChannel"] = ChannelConfig.instance.getRealChannel()
            execute {
                getApi().doBindWechat(map)
            }
        }, { result ->
            when (result) {
                is Result.Success -> {
                    // The login info is saved before loginState changes, so observers reacting to
                    // true can already read it from LoginManager.
                    LoginManager.setLoginInfo(result.data)
                    loginState.value = true
                }
            }
        })
    }

    fun loginOneKey(accessToken: String) {
        launch({
            val map = HashMap<String, String>()
            map["accessToken"] = accessToken
            map["realChannel"] = ChannelConfig.instance.getRealChannel()
            execute {
                // The one-key access token goes to doMobileCodeLogin under the accessToken key.
                getApi().doMobileCodeLogin(map)
            }
        }, { result ->
            when (result) {
                is Result.Success -> {
                    LoginManager.setLoginInfo(result.data)
                    loginState.value = true
                }
            }
        })
    }

}
