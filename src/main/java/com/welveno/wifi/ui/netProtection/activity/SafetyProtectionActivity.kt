/*
 * Animates a short list of protection steps. The view model's list fills the adapter, then a
 * lifecycle-bound coroutine waits STEP_MILLIS before each call to update with that step's index.
 * Every update emission redraws all rows, and once every item reports SUCCESS the result text
 * changes. Each row's icon follows its status, so all visible progress comes from the statuses the
 * view model sets.
 */
package com.welveno.wifi.ui.netProtection.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.base.base.AdBaseActivity
import com.welveno.wifi.bean.SafetyProtectionBean
import com.welveno.wifi.databinding.ActivitySafetyProtectionBinding
import com.welveno.wifi.databinding.ItemSafetyProtectionBinding
import com.welveno.wifi.ui.netProtection.viewmodel.SafetyProtectionActivityViewModel
import com.ddx.wifijsq.R
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.SafetyStatus

/**
 * 网络防护页面：三项防护依次开启
 */
class SafetyProtectionActivity : AdBaseActivity<SafetyProtectionActivityViewModel, ActivitySafetyProtectionBinding>() {
    companion object {
        /** How long each step runs. */
        const val STEP_MILLIS = 1500L
    }

    /**
     * The when over item.status has no else branch, so it must cover every SafetyStatus value, and
     * each status maps to one drawable.
     */
    private val adapter = object : BaseQuickAdapter<SafetyProtectionBean, BaseDataBindingHolder<ItemSafetyProtectionBinding>>(R.layout.item_safety_protection) {
        override fun convert(holder: BaseDataBindingHolder<ItemSafetyProtectionBinding>, item: SafetyProtectionBean) {
            holder.dataBinding?.apply {
                tvTitle.text = item.title
                tvDesc.text = item.desc
                ivStatus.setImageResource(
                    when (item.status) {
                        SafetyStatus.LOADING -> R.drawable.shape_loading_ring
                        SafetyStatus.DEFAULT -> R.drawable.shape_safety_default
                        SafetyStatus.SUCCESS -> R.drawable.shape_safety_success
                    }
                )
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_safety_protection
    }

    override fun initDataObserver() {
        // Each step ends after STEP_MILLIS; update marks it done and starts the next one.
        mViewModel.getListLiveData().observe(this) { list ->
            adapter.setList(list)
            // lifecycleScope cancels the loop when the activity is destroyed, so leaving mid-run
            // stops any later updates. For three items, the last update comes about 4.5 s after
            // the list arrives (3 × 1500 ms).
            lifecycleScope.launch {
                list.indices.forEach {
                    delay(STEP_MILLIS)
                    // Steps are updated in list order, one index per delay, each with the same
                    // list the adapter was given.
                    mViewModel.update(it, list)
                }
            }
        }
        mViewModel.getUpdateLiveData().observe(this) { list ->
            adapter.notifyDataSetChanged()
            // all returns true for an empty list, so an empty list would show the result text on
            // its first update.
            if (list.all { it.status == SafetyStatus.SUCCESS }) {
                mDataBinding.tvResult.text = "网络防护已开启"
            }
        }
    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(R.id.title_bar)
            .statusBarDarkFont(true)
            .init()
        findViewById<TextView>(R.id.tv_title).text = "网络防护"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        mDataBinding.recyclerView.adapter = adapter
    }

    override fun loadData() {
        mViewModel.getData()
    }
}
