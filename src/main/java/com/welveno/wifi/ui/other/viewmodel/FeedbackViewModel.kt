/*
 * Keeps the feedback form's current text in two fields, which the page sets through updateContent
 * and updatePhone. submit sends whatever the fields hold at that moment. A success is reported
 * through submitLiveData; anything else becomes a toast.
 */
package com.welveno.wifi.ui.other.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welveno.base.base.BaseRepository
import com.welveno.base.base.BaseViewModel
import com.welveno.base.data.net.Result
import com.welveno.base.data.net.execute
import com.welveno.base.data.net.getApi
import unnamed.ToastUtil

class FeedbackViewModel : BaseViewModel<BaseRepository<*>>() {
    /**
     * Both fields start empty. phone is sent even when empty, because only content is checked.
     */
    private var content = ""
    private var phone = ""
    private val submitLiveData = MutableLiveData<Any>()
    fun getSubmitLiveData(): LiveData<Any> = submitLiveData

    fun updateContent(content: String) {
        this.content = content
    }

    fun updatePhone(phone: String) {
        this.phone = phone
    }

    /**
     * Sends the feedback. Empty content is refused here; submitLiveData emits only once the server
     * has taken it.
     */
    fun submit() {
        // isBlank also refuses text made only of whitespace, such as three spaces. Text that
        // passes is sent unchanged, without trimming.
        if (content.isBlank()) {
            ToastUtil.show("请输入反馈内容")
            return
        }
        launch({
            execute { getApi().feedBack(hashMapOf("content" to content, "phone" to phone)) }
        }, { result ->
            when (result) {
                is Result.Success -> submitLiveData.value = result.data
                is Result.Failure -> ToastUtil.show(result.msg)
                else -> ToastUtil.show("提交失败，请检查网络")
            }
        })
    }
}
