/*
 * Fetches barrier data and barrier progress from the api, each passing a request lambda and a
 * result handler to launch; only Result.Success values reach the LiveData fields that observers
 * read.
 */
package com.welveno.wifi.ui.earn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welveno.base.base.BaseRepository
import com.welveno.base.base.BaseViewModel
import com.welveno.base.data.bean.ReceiveGoldData
import com.welveno.base.data.bean.StormBean
import com.welveno.base.data.net.Result
import com.welveno.base.data.net.api
import com.welveno.base.data.net.execute

class RemoveRedViewModel : BaseViewModel<BaseRepository<*>>() {
    val barrierProgressLiveData = MutableLiveData<StormBean>()
    val barrierLiveData = MutableLiveData<ReceiveGoldData>()


    /**
     * onSuccess runs after barrierLiveData is set, so a caller reading it there sees the new
     * value; on a non-success result neither happens.
     */
    fun barrier(onSuccess: () -> Unit = {}) {
        launch({
            execute {
                api.barrier(HashMap())
            }
        }, {
            if (it is Result.Success) {
                barrierLiveData.value = it.data
                onSuccess()
            }

        })
    }

    fun barrierProgress() {
        launch({
            execute {
                api.barrierProgress(HashMap())
            }
        }, {
            if (it is Result.Success) {
                barrierProgressLiveData.value = it.data
            }
        })
    }
}
