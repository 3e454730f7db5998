/*
 * Loads the task-center data and point balances from the API, and runs the sign-in, double-reward,
 * daily-task and newbie-task claims. Each action sends a request through launch and execute. On
 * Result.Success it changes the held TaskCenterData object in place and assigns it back to
 * taskCenterData so observers see the change. It also copies the new point and money values into
 * the shared PointInfoHelper.pointInfo. The claim methods change local state only when
 * getEarnPointInfo has already filled taskCenterData; otherwise only their callbacks run.
 */
package com.welveno.wifi.ui.earn.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.welveno.base.base.BaseRepository
import com.welveno.base.base.BaseViewModel
import com.welveno.base.data.bean.PointInfoBean
import com.welveno.base.data.bean.ReceiveGoldData
import com.welveno.base.data.bean.TaskCenterData
import com.welveno.base.data.net.Result
import com.welveno.base.data.net.execute
import com.welveno.base.data.net.getApi
import com.welveno.base.manager.PointInfoHelper
import com.welveno.base.util.MMKVUtil
import unnamed.TaskCenterCache
import unnamed.ToastUtil

class TaskCenterViewModel : BaseViewModel<BaseRepository<*>>() {
    /**
     * Holds the object last loaded by getEarnPointInfo; the claim methods change this same
     * instance and assign it back to notify observers.
     */
    var taskCenterData = MutableLiveData<TaskCenterData>()
    var pointInfoData = MutableLiveData<PointInfoBean>()
    val loading = MutableLiveData<Boolean>()
    val canSign = MutableLiveData<Boolean>()

    private fun clearLoading() {
        loading.value = false
    }

    fun getEarnPointInfo(view: View?) {
        loading.value = true
        // The 5000 ms delayed clear keeps the loading flag from staying true if no callback comes;
        // it is scheduled only when a view is passed, and it may fire after the request has
        // already finished.
        view?.postDelayed({ clearLoading() }, 5000)
        launch({
            execute {
                getApi().getEarnPointInfo(HashMap<String, String>())
            }
        }, success = fun(r: Result<TaskCenterData>) {
            if (r is Result.Success) {

                TaskCenterCache.apply {
                    saveTaskCenterData(r.data)
                    // The cached sign info takes the doubleSigned flag from the same response that
                    // is cached above.
                    signInfo().doubleSigned = r.data.doubleSigned

                }
                taskCenterData.value = r.data
                // Signing is offered only while signed is 0.
                canSign.value = r.data.signed == 0
            }
            // Runs for both success and non-success results, so loading is cleared on every
            // callback except err, which clears it itself.
            loading.value = false
        }, err = {
            loading.value = false
        })
    }

    fun doSign(onSuccess: (data: ReceiveGoldData) -> Unit) {
        launch({
            execute {
                getApi().doSign(HashMap<String, String>())
            }
        }, success = fun(result: Result<ReceiveGoldData>) {
            if (result is Result.Success) {
                val data = result.data
                // Set before onSuccess runs, so the callback receives data already marked with
                // account type 1.
                data.accountType = 1
                taskCenterData.value?.let {
                    with(it) {
                        // The streak is advanced locally instead of being fetched again, and
                        // PointInfoHelper.continuityDays gets the same increment, so a value of 3
                        // becomes 4 in both.
                        continuityDays += 1
                        signed = 1 //签到完成
                        point = data.point //点数
                        money = data.money //金额
                        // Today's total adds the points just received, while point and money are
                        // replaced by the server totals.
                        todayPoint += data.receivePoint //今日获得的点数
                        doubleSignedSecret = data.doublePointSecret
                        PointInfoHelper.pointInfo.money = data.money
                        PointInfoHelper.pointInfo.point = data.point
                        PointInfoHelper.continuityDays += 1
                    }
                    // Assigning the same instance back is what notifies observers; the field
                    // changes above alone would not.
                    taskCenterData.value = it
                }
                onSuccess(result.data)
            } else {
                // A non-success result sets canSign back to true so the sign action can be tried
                // again.
                canSign.value = true
            }
        })
    }

    /**
     * Sends the double-reward secret from an earlier sign-in and applies the returned balances. A
     * non-success result shows an "already signed in" toast and stores the current time in MMKV
     * under last_sign_in_time.
     */
    fun receiveDoubleSignPoint(
        doublePointSecret: String,
        onSuccess: (data: ReceiveGoldData) -> Unit
    ) {
        launch({
            execute {
                getApi().receiveDoubleSignPoint(HashMap<String, String>().apply {
                    this["doublePointSecret"] = doublePointSecret
                })
            }
        }, success = fun(result: Result<ReceiveGoldData>) {
            if (result is Result.Success) {
                result.data.accountType = 1
                taskCenterData.value?.let {
                    it.point = result.data.point //总体金币
                    it.money = result.data.money //余额
                    PointInfoHelper.pointInfo.money = result.data.money
                    PointInfoHelper.pointInfo.point = result.data.point
                    taskCenterData.value = it
                }
                onSuccess(result.data)
            } else {
                ToastUtil.show("已签到")
                MMKVUtil.save("last_sign_in_time", System.currentTimeMillis())
            }
        })
    }

    /**
     * Replaces PointInfoHelper.pointInfo with the fetched object as a whole, where the other
     * methods set only its money and point fields.
     */
    fun getPointInfo() {
        launch({
            execute {
                getApi().pointInfo(HashMap<String, String>())
            }
        }, success = {
            if (it is Result.Success) {
                PointInfoHelper.pointInfo = it.data
                pointInfoData.value = it.data
            }
        })
    }

    fun completeDayTask(
        dayTask: TaskCenterData.PointDailyTask,
        onSuccess: (data: ReceiveGoldData) -> Unit
    ) {
        launch({
            execute {
                val map = HashMap<String, String>().apply {
                    // The task's type is sent as its decimal string, so type 3 becomes "3".
                    this["dailyType"] = dayTask.type.toString()
                }
                getApi().receiveDailyTaskPoint(map)
            }
        }, success = fun(it: Result<ReceiveGoldData>) {
            if (it is Result.Success) {
                // The callback runs before the local counters and balances change, so code in it
                // still reads the old taskCenterData values.
                onSuccess(it.data)
                // 累积完成总数
                if (dayTask.type != 3) {
                    // Tasks of type 3 keep their count, while a task of another type at 2 moves to
                    // 3; the change is made on the passed object, not a copy.
                    dayTask.completeNumber += 1
                }
                taskCenterData.value?.let { value ->
                    with(value) {
                        point = it.data.point //点数
                        money = it.data.money //金额
                        PointInfoHelper.pointInfo.money = it.data.money
                        PointInfoHelper.pointInfo.point = it.data.point
                    }
                    taskCenterData.value = value
                }
            }
        })
    }

    /**
     * Same request pattern as receiveDoubleSignPoint, but a non-success result does nothing.
     */
    fun doublePoint(doublePointSecret: String, onSuccess: (data: ReceiveGoldData) -> Unit) {

        launch({
            execute {
                getApi().receiveDoublePoint(HashMap<String, String>().apply {
                    this["doublePointSecret"] = doublePointSecret
                })
            }
        }, success = fun(it: Result<ReceiveGoldData>) {
            if (it is Result.Success) {
                it.data.accountType = 1
                taskCenterData.value?.let { value ->
                    with(value) {
                        point = it.data.point //点数
                        money = it.data.money //金额
                        PointInfoHelper.pointInfo.money = it.data.money
                        PointInfoHelper.pointInfo.point = it.data.point
                    }
                    taskCenterData.value = value
                }
                onSuccess(it.data)
            }
        })
    }

    fun receiveBindMobilePoint(onSuccess: (data: ReceiveGoldData) -> Unit) {
        launch({

            execute {
                getApi().receiveBindMobilePoint(HashMap<String, String>())
            }
        }, success = fun(r: Result<ReceiveGoldData>) {
            if (r is Result.Success) {
                // The callback runs before the newbie task is marked and the balances change.
                onSuccess(r.data)

                taskCenterData.value?.let { value ->
                    for (task in value.newbieTaskList) {
                        // Only the first newbie task of type 1 gets complete set to -1. If no task
                        // matches, the list stays as it was, but the balances are still updated.
                        if (task.type == 1) {
                            // 设置完成状态-1
                            task.complete = -1
                            break
                        }
                    }

                    with(value) {
                        point = r.data.point
                        money = r.data.money
                        PointInfoHelper.pointInfo.money = r.data.money
                        PointInfoHelper.pointInfo.point = r.data.point
                    }
                    taskCenterData.value = value
                }
            }
        })
    }

    fun receiveBindWechatPoint(onSuccess: (data: ReceiveGoldData) -> Unit) {
        launch({
            execute {
                getApi().receiveBindWechatPoint(HashMap<String, String>())
            }
        }, success = fun(r: Result<ReceiveGoldData>) {

            if (r is Result.Success) {
                onSuccess(r.data)
                //修改本地的完成状态
                taskCenterData.value?.let { value ->
                    for (task in value.newbieTaskList) {
                        // Same as the phone-binding claim, but it marks the first newbie task of
                        // type 2.
                        if (task.type == 2) {
                            // 设置完成状态-1
                            task.complete = -1
                            break
                        }
                    }


                    with(value) {
                        point = r.data.point
                        money = r.data.money
                        PointInfoHelper.pointInfo.money = r.data.money
                        PointInfoHelper.pointInfo.point = r.data.point
                    }
                    taskCenterData.value = value
                }
            }
        })
    }
}
