/*
 * Base fragment that inflates a layout chosen from its arguments or from getLayoutId(), then gets
 * its ViewModel in onViewCreated and runs the setup hooks on the first onResume after each new
 * view. It also registers with and unregisters from EventBusManager according to regEvent(), and
 * exposes a MainScope-backed coroutine context that is cancelled in onDestroy. Ad calls are
 * forwarded to a LibAdBridgeDelegate, which is bound to the host activity each time a view is
 * created.
 */
package com.welveno.tools.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.welveno.tools.ad_new.LibAdBridgeDelegate
import com.welveno.tools.ad_new.LibAdBridgeInterface
import com.welveno.tools.ad_new.LibSQFeedAdListener
import com.welveno.base.ext.getClazz
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import unnamed.EventBusManager

/**
 * Fragment基类
 */
abstract class BaseFragment<VM : BaseViewModel<*>> : Fragment(), LibAdBridgeInterface,
    CoroutineScope {

    /**
     * tag
     */
    val TAG = this.javaClass.simpleName

    /**
     * vm
     */
    lateinit var mViewModel: VM

    /**
     * View对象
     */
    private var inflatedView: View? = null

    /**
     * 是否第一次加载标识
     */
    private var isLoad = true

    /**
     * 是否 黑色前端
     */
    private var darkFront = false

    /**
     * 协程作用域
     */
    private val scope = MainScope()
    /**
     * Each ad method below passes its arguments unchanged to this delegate, which onCreateView
     * binds to the host activity.
     */
    private val adBridgeDelegate = LibAdBridgeDelegate()

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        bindAdBridgeDelegate(requireActivity())
        // Evaluates to null when the fragment has no arguments, and to 0 when KEY_LAYOUT is absent
        // because 0 is the default; both fall back to getLayoutId(). For example, arguments
        // holding only KEY_DARK still inflate getLayoutId().
        val layoutRes: Int? = this.arguments?.getInt(KEY_LAYOUT, 0)

        // Read again on every view creation, so this replaces any value that setDarkFront stored
        // earlier.
        darkFront = this.arguments?.getBoolean(KEY_DARK, false) ?: false

        val view = if (layoutRes == null || layoutRes == 0) {
            // With a null parent, the layout params on the XML root are not applied, because no
            // parent exists to generate them.
            LayoutInflater.from(requireContext()).inflate(getLayoutId(), null)
        } else {
            LayoutInflater.from(requireContext()).inflate(layoutRes, null)
        }
        inflatedView = view
        return view
    }

    /**
     * 是否注册事件
     */
    open fun regEvent(): Boolean {
        return false
    }

    /**
     * 初始化数据
     */
    open fun initVar() = Unit

    /**
     * 得到layoutId
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化控件
     */
    abstract fun initView()

    /**
     * 获取数据
     */
    open fun loadData() = Unit

    /**
     * 观察数据变化
     */
    abstract fun initDataObserver()

    override fun onDestroy() {
        // Unregistration checks regEvent() at destroy time, so it matches the registration in
        // onResume only if regEvent() returns the same value throughout.
        if (regEvent()) {
            EventBusManager.getDefault().unregister(this)
        }
        // The scope lives until the fragment is destroyed, not its view, so coroutines launched
        // here keep running while the fragment sits on the back stack without a view.
        scope.cancel()
        super.onDestroy()
    }

    @SuppressLint("LongLogTag")
    override fun onResume() {
        super.onResume()
        // Setup runs once per inflated view, on its first onResume rather than in onViewCreated, so
        // returning to this fragment does not repeat initVar, initView, initDataObserver or loadData
        // unless its view was inflated again; mViewModel is already set by then.
        if (isLoad) {
            isLoad = false
            initVar()
            initView()
            initDataObserver()
            loadData()
            // register is called only when regEvent() is true and the fragment is not registered yet.
            if (regEvent() && !EventBusManager.getDefault().isRegistered(this)) {
                EventBusManager.getDefault().register(this)
            }
        }
    }

    /**
     * 协程上下文
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * viewModel
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) is scoped to the fragment, so a recreated view receives the same
        // ViewModel instance rather than a new one; the cast to Class<VM> is unchecked.
        mViewModel = ViewModelProvider(this).get(getClazz() as Class<VM>)
        // A view inflated again (the fragment popped back from the back stack) is set up again.
        isLoad = true
    }

    /**
     * 是否 黑色前端
     */
    fun getDarkFront(): Boolean = darkFront

    /**
     * 是否 黑色前端
     */
    fun setDarkFront(value: Boolean) {
        // Holds only until the next onCreateView, which reloads the flag from KEY_DARK.
        darkFront = value
    }

    override fun bindAdBridgeDelegate(activity: FragmentActivity) {
        adBridgeDelegate.bindAdBridgeDelegate(activity)
    }

    override fun prepareVideo() = adBridgeDelegate.prepareVideo()

    override fun adStartFeed(
        group: ViewGroup?, listener: LibSQFeedAdListener?, from: String, isPreload: Boolean,
        isRepeat: Boolean
    ) {
        adBridgeDelegate.adStartFeed(group, listener, from, isPreload, isRepeat)
    }

    override fun startRewardVideoAD(
        isTest: Boolean, onShow: () -> Unit, onReward: () -> Unit, inValid: () -> Unit,
        always: () -> Unit, isCloseable: Boolean
    ) {
        adBridgeDelegate.startRewardVideoAD(
            isTest, onShow, onReward, inValid, always, isCloseable
        )
    }

    override fun adStartInterstitial(onShow: () -> Unit, onClose: () -> Unit, onLoaded: () -> Unit) {
        adBridgeDelegate.adStartInterstitial(onShow, onClose, onLoaded)
    }

    /**
     * onCreateView reads only KEY_LAYOUT and KEY_DARK; the other keys are not read in this class.
     */
    companion object {
        const val KEY_LAYOUT = "layoutResID"
        const val KEY_ADAPTER_ITEM_LAYOUT = "adapterItemLayoutResID"
        const val KEY_ACTIVITY_LAYOUT = "activityLayoutResID"
        const val KEY_DIALOG_LAYOUT = "dialogLayoutResID"
        const val KEY_DARK = "isDark"
    }


}
