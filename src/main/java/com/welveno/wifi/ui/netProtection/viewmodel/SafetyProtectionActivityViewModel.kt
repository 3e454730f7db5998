/*
 * Holds a fixed three-step protection checklist and moves it forward one step at a time for the
 * screen. getData posts the starting list on listLiveData. After that, the caller hands each
 * step's index and that same list to update, which changes item statuses in place and posts the
 * list again on updateLiveData.
 */
package com.welveno.wifi.ui.netProtection.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseRepository
import com.welveno.base.base.BaseViewModel
import com.welveno.wifi.bean.SafetyProtectionBean
import kotlinx.coroutines.launch
import unnamed.SafetyStatus

class SafetyProtectionActivityViewModel : BaseViewModel<BaseRepository<*>>() {
    private val listLiveData = MutableLiveData<List<SafetyProtectionBean>>()
    fun getListLiveData() = listLiveData
    private val updateLiveData = MutableLiveData<List<SafetyProtectionBean>>()
    fun getUpdateLiveData() = updateLiveData
    fun getData() {
        viewModelScope.launch {
            val data: MutableList<SafetyProtectionBean> = ArrayList()
            data.add(SafetyProtectionBean(SafetyStatus.LOADING, "增强WiFi加密算法    ", "提升隐私保护级别"))
            data.add(SafetyProtectionBean(SafetyStatus.DEFAULT, "清除恶意程序、病毒", "减小网络安全风险"))
            data.add(SafetyProtectionBean(SafetyStatus.DEFAULT, "开启长效防护机制     ", "实时防护，及时处理风险"))
            // viewModelScope runs on the main dispatcher, so setting value directly here is
            // allowed; the first item starts in LOADING and the other two in DEFAULT.
            listLiveData.value = data
        }
    }

    // 当前项标记为完成，下一项标记为加载中
    fun update(position: Int, list: List<SafetyProtectionBean>) {
        // With three items and position 0, item 0 becomes SUCCESS, item 1 becomes LOADING and item
        // 2 keeps its status. With position 2, no index 3 exists, so nothing is set to LOADING.
        list.forEachIndexed { index, safetyProtectionBean ->
            if (position == index) {
                safetyProtectionBean.status = SafetyStatus.SUCCESS
            }
            if (position + 1 == index) {
                safetyProtectionBean.status = SafetyStatus.LOADING
            }
        }
        // The list object passed in is changed and then posted as is, so observers receive the
        // caller's own list instance.
        updateLiveData.value = list
    }
}
