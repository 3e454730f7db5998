/*
 * Offers a logout action behind a read-only LiveData, so only logout can emit on it.
 */
package com.welveno.wifi.ui.other.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welveno.base.base.BaseRepository
import com.welveno.base.base.BaseViewModel
import com.welveno.base.manager.LoginManager

class SettingViewModel : BaseViewModel<BaseRepository<*>>() {
    private val logoutLiveData = MutableLiveData<Boolean>()
    fun getLogoutLiveData(): LiveData<Boolean> = logoutLiveData

    /**
     * The server keeps no session to end, so logging out forgets the user on this device.
     */
    fun logout() {
        LoginManager.logout()
        // Emitted only after LoginManager.logout returns, so observers act on an already cleared
        // login.
        logoutLiveData.value = true
    }
}
