/*
 * Also acts as a main-thread coroutine scope, cancelled in onDestroy, and optionally as an
 * event-bus subscriber.
 */
package com.welveno.base.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.welveno.base.ext.getClazz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import unnamed.EventBusManager

/**
 * Activity base without ads: the same start as AdBaseActivity (binding, view model from the
 * first type argument, then initVar, initView, initDataObserver and loadData).
 */
abstract class BaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity(), CoroutineScope by MainScope() {

    lateinit var mDataBinding: DB
    lateinit var mViewModel: VM

    abstract fun getLayoutId(): Int

    open fun initVar() {}

    abstract fun initView()

    abstract fun initDataObserver()

    open fun loadData() {}

    open fun regEvent() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // Lets LiveData used in binding expressions update the views while the activity is active.
        mDataBinding.lifecycleOwner = this
        // Scoped to this activity, so the same view model survives configuration changes.
        mViewModel = ViewModelProvider(this).get(getClazz(this))
        initVar()
        initView()
        initDataObserver()
        loadData()
        // regEvent must give the same answer here and in onDestroy, or the registration outlives
        // the activity; the isRegistered check prevents a double registration.
        if (regEvent() && !EventBusManager.getDefault().isRegistered(this)) {
            EventBusManager.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        if (regEvent() && EventBusManager.getDefault().isRegistered(this)) {
            EventBusManager.getDefault().unregister(this)
        }
        // Cancels every coroutine launched in this activity's scope.
        cancel()
        super.onDestroy()
    }
}
