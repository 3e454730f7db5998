/*
 * A view model for an idiom-guessing game that loads the current puzzle, submits answers and
 * claims point rewards through the network API, reporting back through LiveData fields or caller
 * callbacks. Each request goes through launch: one block builds a string parameter map and calls
 * execute, and a handler branches on Result.Success, Failure and Error. Local progress lives in
 * IdiomProgress, and a successful submit updates it, saves it and then reloads the puzzle. The
 * reward-step and remaining-count helpers work from that progress count and
 * IdiomRewardConfig.cycleSize.
 */
package com.welveno.wifi.ui.earn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welveno.base.base.BaseViewModel
import com.welveno.base.data.bean.IdiomExtraRewardBean
import com.welveno.base.data.bean.IdiomGuessDetail
import com.welveno.base.data.bean.ReceiveGoldData
import com.welveno.base.data.bean.SubmitAnswer
import com.welveno.base.data.net.Result
import com.welveno.base.data.net.execute
import com.welveno.base.data.net.getApi
import com.welveno.base.manager.PointInfoHelper
import unnamed.IdiomProgress
import unnamed.IdiomRewardConfig

class IdiomViewModel : BaseViewModel<Any>() {
    var idiomGuessDetailLiveData = MutableLiveData<IdiomGuessDetail>()
    var submitAnswerLiveData = MutableLiveData<SubmitAnswer>()
    var idiomExtraRewardLiveData = MutableLiveData<IdiomExtraRewardBean>()
    /**
     * Set to true by submitAnswer on Failure, Error or a thrown error, so observers can tell a
     * failed submit apart from a wrong answer.
     */
    var failureLiveData = MutableLiveData<Boolean>()
    /**
     * Set to true only when the extra-reward status request fails; a success goes to
     * idiomExtraRewardLiveData instead, so observers need both.
     */
    var extraRewardStatusLiveData = MutableLiveData<Boolean>()
    val receiveGoldLiveData = MutableLiveData<ReceiveGoldData>()


    /**
     * True unless the count is a positive multiple of cycleSize; with a cycle of 5, counts 0 and 7
     * give true and 10 gives false. A cycleSize of zero would throw on the modulo.
     */
    fun isNotAtRewardStep(): Boolean {
        val count = IdiomProgress.count()
        val isMultipleOfCycle = count % IdiomRewardConfig.cycleSize() == 0
        return !isMultipleOfCycle || count == 0
    }

    /**
     * 已完成的整轮数是否超过三轮
     * 条件：总完成数 / cycleSize > 3
     */
    fun isExtraRewardReady(): Boolean {
        val count = IdiomProgress.count()
        // Integer division, so with a cycle of 5 a count of 19 gives 3 (false) and a count of 20
        // gives 4 (true).
        return count / IdiomRewardConfig.cycleSize() > 3
    }


    /**
     * Reports only through callbacks; Failure, Error and thrown errors all reach onFail with no
     * detail.
     */
    fun receiveExtraRewardPoint(
        number: Int,
        onSuccess: (ReceiveGoldData) -> Unit,
        onFail: () -> Unit
    ) {
        launch({
            val params = HashMap<String, String>()
            params["number"] = number.toString()
            execute { getApi().receiveExtraRewardPoint(params) }
        }, { result ->
            when (result) {
                is Result.Success -> {
                    onSuccess.invoke(result.data)
                }

                is Result.Failure -> {
                    onFail.invoke()
                }

                is Result.Error -> {
                    onFail.invoke()
                }
            }
        }, { err ->
            onFail.invoke()
        })
    }

    /**
     * With a cycle of 5: a count of 0 gives "5", 10 gives "0", 7 gives "3", and 23 gives "0"
     * because 23 / 5 = 4 passes the extra-reward check.
     */
    fun getRemainingCountText(): String {
        val count = IdiomProgress.count()

        if (count == 0)
            return IdiomRewardConfig.cycleSize().toString()

        val mod = count % IdiomRewardConfig.cycleSize()

        if (mod == 0)
            return "0"

        // 已完成超过三轮时，不显示剩余
        if (isExtraRewardReady())
            return "0"

        return (IdiomRewardConfig.cycleSize() - mod).toString()
    }


    fun submitAnswer(answer: String) {
        launch({
            val params = HashMap<String, String>()
            // If no puzzle has loaded yet, the null id becomes the text "null".
            params["idiomGuessId"] = idiomGuessDetailLiveData.value?.id.toString()
            params["answer"] = answer
            execute { getApi().submitAnswer(params) }
        }, { result ->
            when (result) {
                is Result.Success -> {
                    // The count grows only when the server reports success as 1, but the answer is
                    // cleared and saved on every successful response.
                    if (result.data.success == 1)
                        IdiomProgress.increment()

                    IdiomProgress.clearAnswer()
                    IdiomProgress.save()

                    // Called after the progress update, so the next puzzle is requested with the
                    // updated progress number.
                    idiomGuessDetail()
                    submitAnswerLiveData.value = result.data
                }

                is Result.Failure -> {
                    failureLiveData.value = true
                }

                is Result.Error -> {
                    failureLiveData.value = true
                }
            }
        }, { err ->
            failureLiveData.value = true
        })
    }

    /**
     * Failure and Error are ignored and no error handler is passed, so the caller hears back only
     * on success; PointInfoHelper is not touched here.
     */
    fun receiveDoublePoint(doublePointSecret: String, onSuccess: (ReceiveGoldData) -> Unit) {
        launch({
            val params = HashMap<String, String>()
            params["doublePointSecret"] = doublePointSecret
            execute { getApi().receiveDoublePoint(params) }
        }, { result ->
            when (result) {
                is Result.Success -> {
                    onSuccess.invoke(result.data)
                }

                is Result.Failure -> {}
                is Result.Error -> {}
            }
        })
    }

    fun idiomExtraRewardStatus() {
        launch({
            execute { getApi().idiomExtraRewardStatus(HashMap()) }
        }, { result ->
            when (result) {
                is Result.Success -> {
                    idiomExtraRewardLiveData.value = result.data
                }

                is Result.Failure -> {
                    extraRewardStatusLiveData.value = true
                }

                is Result.Error -> {
                    extraRewardStatusLiveData.value = true
                }
            }
        }, { err ->
            extraRewardStatusLiveData.value = true
        })
    }

    /**
     * Uses the same endpoint as receiveDoublePoint, but copies money and point into the shared
     * PointInfoHelper before posting, so observers read updated totals.
     */
    fun doublePoint(doublePointSecret: String, type: Int) {
        launch({
            val params = HashMap<String, String>()
            params["doublePointSecret"] = doublePointSecret
            execute { getApi().receiveDoublePoint(params) }
        }, { result ->
            when (result) {
                is Result.Success -> {
                    PointInfoHelper.pointInfo.money = result.data.money
                    PointInfoHelper.pointInfo.point = result.data.point

                    receiveGoldLiveData.value = result.data
                }

                is Result.Failure -> {}
                is Result.Error -> {}
            }
        })
    }

    fun idiomGuessDetail() {
        launch({
            val params = HashMap<String, String>()
            // A failed load leaves idiomGuessDetailLiveData unchanged, so the previous puzzle
            // stays in place.
            params["number"] = IdiomProgress.currentNumber().toString()
            execute { getApi().idiomGuessDetail(params) }
        }, { result ->
            when (result) {
                is Result.Success -> {
                    idiomGuessDetailLiveData.value = result.data
                }

                is Result.Failure -> {}
                is Result.Error -> {}
            }
        })
    }

}
