/*
 * The hooks run once per view, in onViewCreated, with bindings tied to the view's lifecycle.
 * isLoaded, the view model, the coroutine scope and the event-bus registration last for the
 * fragment instance until onDestroy.
 */
package com.welveno.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.welveno.base.ext.getClazz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import unnamed.EventBusManager

/**
 * Fragment base for the pages of a pager. initVar, initView, initDataObserver and loadData run
 * when the view is created, while the fragment is still CREATED, so initView may register
 * activity-result launchers. lazyLoadData runs on the first resume, when the page is first shown.
 */
abstract class BaseLazyFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : Fragment(), CoroutineScope by MainScope() {

    lateinit var mDataBinding: DB
    lateinit var mViewModel: VM

    /**
     * Kept when the view is rebuilt, so coming back from the back stack does not load again.
     */
    private var isLoaded = false

    abstract fun getLayoutId(): Int

    open fun initVar() {}

    abstract fun initView()

    abstract fun initDataObserver()

    open fun loadData() {}

    abstract fun lazyLoadData()

    open fun regEvent() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here; the fragment manager adds the returned root to the container.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the view's lifecycle, so binding updates stop when the view is destroyed while the
        // fragment lives on.
        mDataBinding.lifecycleOwner = viewLifecycleOwner
        mViewModel = ViewModelProvider(this).get(getClazz(this))
        initVar()
        initView()
        initDataObserver()
        loadData()
        // Registered before the first resume, so a page not shown yet still gets its events.
        if (regEvent() && !EventBusManager.getDefault().isRegistered(this)) {
            EventBusManager.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume loads; later resumes skip, even after the view is rebuilt.
        if (!isLoaded) {
            isLoaded = true
            lazyLoadData()
        }
    }

    override fun onDestroy() {
        // regEvent must give the same answer as in onViewCreated, or the registration is left in
        // place.
        if (regEvent() && EventBusManager.getDefault().isRegistered(this)) {
            EventBusManager.getDefault().unregister(this)
        }
        // Cancelled only here, so coroutines started in initView keep running across view
        // rebuilds.
        cancel()
        super.onDestroy()
    }
}
