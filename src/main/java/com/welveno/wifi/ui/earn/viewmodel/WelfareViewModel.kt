/*
 * Loads the ongoing lottery list through launch and execute and publishes it on lotteryLiveData,
 * setting nothing when the request fails.
 */
package com.welveno.wifi.ui.earn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welveno.base.base.BaseRepository
import com.welveno.base.base.BaseViewModel
import com.welveno.base.data.bean.LotteryData
import com.welveno.base.data.net.Result
import com.welveno.base.data.net.api
import com.welveno.base.data.net.execute

class WelfareViewModel : BaseViewModel<BaseRepository<*>>() {
    val lotteryLiveData = MutableLiveData<LotteryData>()


    fun getWelfareData() {
        launch({
            execute {
                api.ongoingLotteryList(HashMap())
            }
        }, {
            if (it is Result.Success) {
                // Success with null data leaves the handler early, so lotteryLiveData keeps its
                // previous value rather than becoming null.
                it.data?:return@launch
                lotteryLiveData.value = it.data
            }
        })
    }
}
