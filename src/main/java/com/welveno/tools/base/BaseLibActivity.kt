/*
 * Base class for tools activities. onCreate reads the extras, sets the layout, makes the ViewModel
 * and binds the ad delegate, then calls initView, initDataObserver and loadData in that order.
 */
package com.welveno.tools.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.welveno.tools.ad_new.LibAdBridgeDelegate
import com.welveno.tools.ad_new.LibAdBridgeInterface

/**
 * Activity基类 of the tools module. A caller may replace the layout with the extra "layoutResID"
 * and ask for a dark status bar font with "darkID".
 */
abstract class BaseLibActivity<VM : BaseViewModel<*>> : AppCompatActivity(),
    LibAdBridgeInterface by LibAdBridgeDelegate() {

    /**
     * vm
     */
    lateinit var mViewModel: VM

    /**
     * 是否 黑色前端
     */
    @get:JvmName("darkFront")
    protected var darkFront = false
        /**
         * Set only from the darkID extra in onCreate. The getter is renamed to darkFront because
         * getDarkFront() below would otherwise clash with it on the JVM.
         */
        private set

    /**
     * 是否 黑色前端
     */
    fun getDarkFront(): Boolean = darkFront

    /**
     * 得到layoutId
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化控件
     */
    abstract fun initView()

    /**
     * 观察数据变化
     */
    abstract fun initDataObserver()

    abstract fun getViewModel(): Class<VM>

    /**
     * 获取数据
     */
    open fun loadData() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        darkFront = intent.getBooleanExtra("darkID", false)
        val layoutRes = intent.getIntExtra("layoutResID", 0)
        // An absent or 0 layoutResID means getLayoutId() is used.
        setContentView(if (layoutRes == 0) getLayoutId() else layoutRes)
        mViewModel = ViewModelProvider(this).get(getViewModel())
        // Bound before initView, so ad calls made there reach a bridge.
        bindAdBridgeDelegate(this)
        initView()
        initDataObserver()
        loadData()
    }
}
