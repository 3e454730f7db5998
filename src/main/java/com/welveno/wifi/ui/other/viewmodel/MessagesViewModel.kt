/*
 * Loads the message list when asked and publishes it in messagesLiveData. Errors only show a
 * toast, so observers never receive a failed load.
 */
package com.welveno.wifi.ui.other.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welveno.base.base.BaseRepository
import com.welveno.base.base.BaseViewModel
import com.welveno.base.data.bean.MessageBean
import com.welveno.base.data.net.Result
import com.welveno.base.data.net.execute
import com.welveno.base.data.net.getApi
import unnamed.ToastUtil

class MessagesViewModel : BaseViewModel<BaseRepository<*>>() {
    /**
     * Set only on success, and each load replaces the previous value.
     */
    val messagesLiveData = MutableLiveData<List<MessageBean>>()

    fun getMessages() {
        launch({
            execute { getApi().messagesList(hashMapOf()) }
        }, { result ->
            when (result) {
                is Result.Success -> messagesLiveData.value = result.data
                is Result.Failure -> ToastUtil.show(result.msg)
                else -> ToastUtil.show("加载失败，请检查网络")
            }
        })
    }
}
