/*
 * Hosts the main screen: a row of bottom tabs paired with a ViewPager2 whose pages depend on
 * build-variant checks, plus a startup task chain. initView first builds three parallel lists
 * (tabTitles, tabIconResIds, tabFragments) and only then sets the adapter, because the adapter and
 * the tab views read those lists by index. Tab clicks, new intents, switchTab and the Wi-Fi event
 * all go through onTabClick. onTabClick moves the pager, restyles the tabs and, on a tab's first
 * visit, calls startInterstitial. Visits are kept per tab title in tabVisitedMap, which fromBack
 * resets. The chain calls back into onTaskStart, which reports PRIVACY and CUSTOM_1 as done
 * through TaskChainManager.finishTask.
 */
package com.welveno.wifi.ui.main

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.base.data.model.WifiObj
import com.welveno.base.manager.AppInfo
import com.welveno.base.util.LogUtil
import com.welveno.base.util.MMKVUtil
import com.welveno.startover_lib.taskchain.TaskType
import com.welveno.tools.Tools
import com.welveno.tools.fragment.ClassFragment
import com.welveno.tools.fragment.FoundFragment
import com.welveno.tools.fragment.NetworkOptimizationFragment
import com.welveno.tools.fragment.NetworkSafeFragment
import com.welveno.tools.wifi.bean.RemoveObstaclesFunction
import com.welveno.tools.wifi.ui.fragment.RemoveObstaclesFragment
import com.welveno.tools.wifi.ui.fragment.SpeedTestFragment
import com.welveno.tools.wifi.ui.fragment.TrafficCalendarFragment
import com.welveno.wifi.databinding.ActivityMainBinding
import com.welveno.wifi.dialog.AgreementDialog
import com.welveno.wifi.ui.earn.activity.TaskCenterFragment
import com.welveno.wifi.ui.netProtection.NetProtectionFragment
import com.welveno.wifi.ui.tool.SpeedToolSignalKeyFragment
import com.welveno.wifi.ui.tool.ToolFragment
import com.welveno.wifi.ui.wifi.ChartsFragment
import com.welveno.wifi.ui.wifi.MyFragment
import com.welveno.wifi.ui.wifi.WifiFragment
import com.welveno.wifi.ui.wifi.network.NetWorkToolsFragment
import com.welveno.wifi.util.ActionDialogHelper
import com.welveno.wifi.util.WifiHelper
import com.ddx.wifijsq.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityRouter
import unnamed.AppInitializer
import unnamed.EventTracker
import unnamed.PrivacyManager
import unnamed.RouterCleaner
import unnamed.ScanTabEvent
import unnamed.StopTestEvent
import unnamed.TaskChainCallback
import unnamed.TaskChainManager
import unnamed.ToastUtil
import unnamed.VipManager
import unnamed.isBroadbandVariant
import unnamed.isCalendarVariant
import unnamed.isChartsVariant
import unnamed.isClassroomVariant
import unnamed.isFoundVariant
import unnamed.isHomeVariant
import unnamed.isLessonVariant
import unnamed.isNetworkToolsVariant
import unnamed.isOptimizeFoundVariant
import unnamed.isOptimizeVariant
import unnamed.isProtectionVariant
import unnamed.isRemoveObstaclesVariant
import unnamed.isSafeVariant
import unnamed.isSignalKeyVariant
import unnamed.isSpeedTestVariant
import unnamed.isSpeedToolVariant
import unnamed.isWifiOnly

class MainActivity : AdBaseActivity<BaseViewModel<*>, ActivityMainBinding>(), TaskChainCallback {
    private var dialog: Dialog? = null
    /**
     * Holds the elapsedRealtime of the last back press that showed the exit hint; 0 until the
     * first press.
     */
    private var lastBackPressTime = 0L
    /**
     * Index i in tabTitles, tabIconResIds and tabFragments always describes the same tab, so the
     * three lists must be changed together.
     */
    private lateinit var tabTitles: MutableList<String>
    private lateinit var tabIconResIds: MutableList<Int>
    private lateinit var tabFragments: MutableList<Fragment>
    private var agreementDialog: AgreementDialog? = null
    /**
     * Keyed by tab title, not position, so two tabs with equal titles would share one visited
     * flag.
     */
    private val tabVisitedMap = mutableMapOf<String, Boolean>()

    /**
     * Always the page at position 0; the Wi-Fi event handler and the CUSTOM_1 task call into it
     * directly.
     */
    private lateinit var wifiFragment: WifiFragment
    override fun onTaskChainFinished() {}

    override fun initVar() {
        AppInitializer.init()
    }

    override fun initView() {
        EventTracker.track(this, "launch_main")

        // 初始化Tab数据
        setupTabs()

        // Runs after setupTabs, so the lateinit wifiFragment is already assigned by the time any
        // task handler in onTaskStart could use it.
        initTaskChain()

        // 设置ViewPager适配器
        val adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabFragments.size
            // Returns the prebuilt instances; a recreated screen's pager keeps the pages it
            // restored instead, so wifiFragment is taken from them in setupTabs.
            override fun createFragment(position: Int) = tabFragments[position]
        }
        // Set only after setupTabs has filled tabFragments, which getItemCount and createFragment
        // read.
        mDataBinding.viewPager.adapter = adapter
        // Swiping is off, so pages change only through tab clicks, events and explicit
        // setCurrentItem calls.
        mDataBinding.viewPager.isUserInputEnabled = false

        // ViewPager滑动监听
        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps the tab styling in step when the page changes without onTabClick, as in
            // toScanningTab.
            override fun onPageSelected(position: Int) {
                updateTabSelection(position)
            }
        })
    }

    /**
     * 初始化启动任务链
     */
    private fun initTaskChain() {
        val privacyAccepted = PrivacyManager.getInstance().isAccepted
        // The order is two interstitials, then privacy and a third interstitial only if privacy is
        // not yet accepted, then CUSTOM_1 only for non-VIP users; e.g. accepted and non-VIP gives
        // [INTERSTITIAL_1, INTERSTITIAL_2, CUSTOM_1].
        val taskTypes = mutableListOf<TaskType>()
        taskTypes.add(TaskType.INTERSTITIAL_1)
        taskTypes.add(TaskType.INTERSTITIAL_2)

        if (!privacyAccepted) {
            taskTypes.add(TaskType.PRIVACY)
            taskTypes.add(TaskType.INTERSTITIAL_3)
        }
        if (!VipManager.isVip()) {
            taskTypes.add(TaskType.CUSTOM_1)
        }
        // The activity is passed as the callback, so each started task arrives in onTaskStart
        // below.
        TaskChainManager.start(this, taskTypes, this)
        TaskChainManager.attach(this)
    }

    /**
     * 创建Tab项视图
     * @param position Tab位置索引
     * @return 配置好的Tab项View
     */
    @SuppressLint("InflateParams")
    private fun createTabView(position: Int): View {
        // Inflated without a parent, which is why the lint warning is suppressed and the layout
        // params are set by hand next.
        val tabView = layoutInflater.inflate(R.layout.main_layout_tab, null)

        // 设置布局权重
        val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            weight = 1f
        }
        tabView.layoutParams = params

        // 配置图标
        tabView.findViewById<ImageView>(com.welveno.ad.R.id.iv_icon).apply {
            setImageResource(tabIconResIds[position])
            // Every tab starts selected until updateTabSelection leaves exactly one selected.
            isSelected = true
        }

        // 配置文本
        tabView.findViewById<TextView>(com.welveno.ad.R.id.tv_title).apply {
            text = tabTitles[position]
            isSelected = true
        }

        // 设置点击事件
        tabView.setOnClickListener {
            // The captured index matches this view's child position in tabLayout.
            onTabClick(position)
        }

        return tabView
    }

    /**
     * 配置Tab页面数据
     */
    private fun setupTabs() {
        // The first matching variant check wins. The same holds for trafficTitle and for the tab
        // branches below.
        val wifiTitle = if (isWifiOnly()) "Wi-Fi" else if (isHomeVariant() || isBroadbandVariant()) "首页" else if (isSpeedToolVariant() || isSignalKeyVariant()) "网络" else "WiFi"
        // Only branches that insert a tab under trafficTitle use it; the speed test, network
        // tools, charts, found, remove obstacles, protection and Wi-Fi-only tabs set their own
        // titles.
        val trafficTitle = if (isWifiOnly() || isHomeVariant()) {
            "看视频"
        } else if (isOptimizeFoundVariant() || isOptimizeVariant()) {
            "网络优化"
        } else if (isCalendarVariant()) {
            "日历"
        } else if (isSafeVariant()) {
            "安全"
        } else if (isClassroomVariant() || isLessonVariant()) {
            "网络课堂"
        } else if (isSpeedToolVariant() || isSignalKeyVariant()) {
            "测速"
        } else if (isBroadbandVariant()) {
            "WiFi测速"
        } else {
            "短视频"
        }
        val myTitle = if (isBroadbandVariant()) "个人中心" else "我的"

        // The pager tags its pages "f" + position; a restored first page is the one it shows.
        wifiFragment = supportFragmentManager.findFragmentByTag("f0") as? WifiFragment ?: WifiFragment.newInstance()

        // Lists start as [WiFi, My], and one branch below inserts its tabs between them, so WiFi
        // stays at 0 and My stays last; the optimize-found build gives [WiFi, trafficTitle, 发现,
        // My].
        tabTitles = mutableListOf(
            wifiTitle, myTitle
        )
        tabIconResIds = mutableListOf(
            R.drawable.tab_wifi_icon_selector,
            R.drawable.tab_mine_icon_selector,
        )

        tabFragments = mutableListOf(wifiFragment, MyFragment.newInstance())


        // Only the first branch that matches adds tabs; if none matches, the screen keeps just two
        // tabs.
        if (isOptimizeFoundVariant()) {
            tabIconResIds.add(1, R.drawable.tab_video_icon_selector)
            tabTitles.add(1, trafficTitle)
            tabFragments.add(1, NetworkOptimizationFragment.newInstance())

            tabIconResIds.add(2, R.drawable.tab_found_icon_selector)
            tabTitles.add(2, "发现")
            tabFragments.add(2, FoundFragment.newInstance())
        } else if (isOptimizeVariant()) {
            tabIconResIds.add(1, R.drawable.tab_video_icon_selector)
            tabTitles.add(1, trafficTitle)
            tabFragments.add(1, NetworkOptimizationFragment.newInstance())
        } else if (isSafeVariant()) {
            tabIconResIds.add(1, R.drawable.tab_video_icon_selector)
            tabTitles.add(1, trafficTitle)
            tabFragments.add(1, NetworkSafeFragment.newInstance())
        } else if (isCalendarVariant() && !VipManager.isMember()) {
            tabIconResIds.add(1, R.drawable.tab_video_icon_selector)
            tabTitles.add(1, trafficTitle)
            tabFragments.add(1, TrafficCalendarFragment.newInstance())
        } else if (isClassroomVariant() || isLessonVariant()) {
            tabIconResIds.add(1, R.drawable.tab_video_icon_selector)
            tabTitles.add(1, trafficTitle)
            val fragment = ClassFragment.newInstance(
                isTab = true,
                viewResId = com.welveno.base.R.layout.activity_ping_lib
            )
            tabFragments.add(1, fragment)
        } else if (isSpeedTestVariant() && AppInfo.channel != "003") {
            tabIconResIds.add(1, R.drawable.tab_day15_icon_selector)
            tabTitles.add(1, "测速")
            tabFragments.add(1, SpeedTestFragment.newInstance())
        } else if (isNetworkToolsVariant()) {
            tabIconResIds.add(1, R.drawable.tab_network_tools_selector)
            tabTitles.add(1, "网络工具")
            tabFragments.add(1, NetWorkToolsFragment.newInstance())
        } else if (isChartsVariant()) {
            tabIconResIds.add(1, R.drawable.tab_charts_icon_selector)
            tabTitles.add(1, "排行榜")
            tabFragments.add(1, ChartsFragment.newInstance())
        } else if (isFoundVariant()) {
            tabIconResIds.add(1, R.drawable.tab_found_icon_selector)
            tabTitles.add(1, "发现")
            tabFragments.add(1, FoundFragment.newInstance())
        } else if (isRemoveObstaclesVariant()) {
            tabIconResIds.add(1, R.drawable.tab_remove_obstacles_icon_selector)
            tabTitles.add(1, "排障")
            val fragment = RemoveObstaclesFragment.newInstance()

            // 部分排障功能需先经过 WifiHelper.checkCanUse 检查
            fragment.setCheckCanUse { actionStep, callback ->
                when (actionStep) {
                    // These three functions are gated by WifiHelper.checkCanUse. Its result goes
                    // to the fragment's callback. WifiHelper also gets a RemoveObstaclesCallback,
                    // which reruns the check when invoked and passes that result to the same
                    // callback.
                    RemoveObstaclesFunction.function1,
                    RemoveObstaclesFunction.function14,
                    RemoveObstaclesFunction.function15,
                    -> {
                        callback.invoke(WifiHelper.checkCanUse(this, RemoveObstaclesCallback(callback, this)))
                    }

                    else -> {
                        // All other functions are allowed straight away.
                        callback.invoke(true)
                    }
                }
            }
            tabFragments.add(1, fragment)
        } else if (isProtectionVariant()) {
            tabIconResIds.add(1, R.drawable.tab_protection_icon_selector)
            tabTitles.add(1, "网络防护")
            tabFragments.add(1, NetProtectionFragment.newInstance())
        } else if (isWifiOnly()) {
            tabIconResIds.add(1, R.drawable.tab_tool_icon_selector)
            tabTitles.add(1, "工具")
            tabFragments.add(1, ToolFragment())
        } else if (isSpeedToolVariant() || isSignalKeyVariant()) {
            tabIconResIds.add(1, R.drawable.tab_video_icon_selector)
            tabTitles.add(1, trafficTitle)
            tabFragments.add(1, SpeedToolSignalKeyFragment.newInstance())
        } else if (isBroadbandVariant()) {
            tabIconResIds.add(1, R.drawable.tab_video_icon_selector)
            tabTitles.add(1, trafficTitle)
            // Fully qualified because the imported tools SpeedTestFragment has the same simple
            // name.
            tabFragments.add(1, com.welveno.wifi.ui.wifi.SpeedTestFragment.newInstance())
        } else if (isHomeVariant()) {
            tabIconResIds.add(1, R.drawable.tab_video_icon_selector)
            tabTitles.add(1, trafficTitle)
            tabFragments.add(1, TaskCenterFragment())
        }

        // Only the first tab starts as visited; [WiFi, 发现, 我的] gives {WiFi: true, 发现: false, 我的:
        // false}, so the first click on either other tab calls startInterstitial.
        tabTitles.forEachIndexed { index, title ->
            tabVisitedMap[title] = index == 0
        }

        // 为每个Tab添加视图
        for (index in tabFragments.indices) {
            // Child order in tabLayout matches the list index, which updateTabSelection depends on
            // through getChildAt(i).
            val tabView = createTabView(index)
            mDataBinding.tabLayout.addView(tabView)
        }

        // 设置ViewPager缓存页数
        if (tabFragments.isNotEmpty()) {
            // The limit equals the tab count so every page stays alive; three tabs give a limit of
            // 3. The guard keeps out 0, which ViewPager2 rejects.
            mDataBinding.viewPager.offscreenPageLimit = tabFragments.size
        }
    }

    override fun regEvent(): Boolean {
        return true
    }

    override fun initDataObserver() {}
    override fun fromBack() {
        super.fromBack()
        // After a return from the background every tab counts as unvisited except the current one,
        // so the next click on any other tab calls startInterstitial again.
        tabVisitedMap.forEach { (key) ->
            tabVisitedMap[key] = false
        }
        tabVisitedMap[tabTitles[mDataBinding.viewPager.currentItem]] = true
        startInterstitial()
    }

    /**
     * 页签切换
     */
    private fun onTabClick(position: Int) {
        // Clicking the current tab leaves the pager alone but still goes through the visit check
        // below.
        if (position != mDataBinding.viewPager.currentItem) {
            mDataBinding.viewPager.setCurrentItem(position, false)
            updateTabSelection(position)
        }
        // position must lie within tabTitles, or the lookup throws; a missing entry yields null,
        // which counts as unvisited.
        val hasVisited = tabVisitedMap[tabTitles[position]]
        if (hasVisited != true) {
            LogUtil.d("dev", "11111")
            // The tab is marked visited before startInterstitial, so a second click does not
            // trigger another one; OpenTrafficCalendarAction is passed as the onClose argument.
            tabVisitedMap[tabTitles[position]] = true
            startInterstitial(onClose = OpenTrafficCalendarAction(position, this))
        }
    }

    /**
     * Shows the tab at [position] as a click on it would; the task centre sends the user here.
     */
    fun switchTab(position: Int) {
        onTabClick(position)
    }

    /**
     * 更新页签选中样式
     */
    private fun updateTabSelection(selectedPosition: Int) {
        // Exactly one tab ends up selected, on both its icon and its title.
        for (i in tabFragments.indices) {
            val tabView = mDataBinding.tabLayout.getChildAt(i)
            val icon = tabView.findViewById<ImageView>(com.welveno.ad.R.id.iv_icon)
            val title = tabView.findViewById<TextView>(com.welveno.ad.R.id.tv_title)

            icon.isSelected = i == selectedPosition
            title.isSelected = i == selectedPosition
        }
    }

    override fun loadData() {}
    override fun onBackPressed() {
        val now = SystemClock.elapsedRealtime()
        // A second press within 2000 ms finishes the screen; presses at 10000 and 11500 exit,
        // while presses at 10000 and 12500 show the hint again and restart the window.
        if (now - lastBackPressTime > 2000) {
            ToastUtil.show("再按一次退出应用")
            lastBackPressTime = now
        } else {
            finish()
        }
    }


    @Subscribe
    fun onCaptureNewWifiEvent(event: WifiObj) {
        // Shows the WiFi tab first, then connects through the API 29+ path or the older one,
        // chosen by SDK_INT.
        onTabClick(0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wifiFragment.connectSelectedWifi(event)
        } else {
            wifiFragment.connectWifiBelow29(event)
        }
    }

    @Subscribe
    fun onStopTestEvent(event: StopTestEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toScanningTab(event: ScanTabEvent) {
        // Sets position 1 directly, skipping onTabClick, so no visit check or interstitial runs;
        // onPageSelected still updates the styling. Position 1 is the variant tab, or My when no
        // variant tab was added.
        mDataBinding.viewPager.currentItem = 1
    }


    override fun onDestroy() {
        super.onDestroy()
        // agreementDialog is only dismissed when showing, while dialog is dismissed in any case.
        if (agreementDialog?.isShowing == true) {
            agreementDialog?.dismiss()
            agreementDialog = null
        }
        dialog?.dismiss()
        RouterCleaner.clean()
    }

    override fun onTaskStart(type: TaskType) {
        when (type) {
            TaskType.PRIVACY -> {

                agreementDialog = AgreementDialog(this)
                // finishTask is called only from this grant handler, after the acceptance flag is
                // saved and Tools.initPrivacy runs, so this task completes only once the user
                // accepts.
                agreementDialog!!.setOnGranted {
                    MMKVUtil.save("is_accept_agreement", true)
                    Tools.initPrivacy(application)
                    TaskChainManager.finishTask(this, type)
                    agreementDialog?.dismiss()
                }
                agreementDialog?.show(supportFragmentManager, "agreement")
            }

            TaskType.CUSTOM_1 -> {
                // For these variants the task finishes from either dialog callback; the first one
                // first opens BroadbandSpeedActivity on broadband builds or the security screen
                // through wifiFragment otherwise.
                if (isBroadbandVariant() || isFoundVariant() || isRemoveObstaclesVariant()
                    || isCalendarVariant() || isSpeedTestVariant()
                    || isOptimizeFoundVariant() || isSafeVariant()
                    || isProtectionVariant() || isChartsVariant()
                    || isWifiOnly()
                    || isSpeedToolVariant()
                ) {
                    ActionDialogHelper.showAction(this, {
                        if (isBroadbandVariant()) {
                            ActivityRouter.open(
                                this,
                                "BroadbandSpeedActivity"
                            )
                        } else {
                            wifiFragment.openSecurityActivity()
                        }
                        TaskChainManager.finishTask(this, type)
                    }, {
                        TaskChainManager.finishTask(this, type)
                    })
                    // Stores the time the action dialog was shown under TODAY_IS_SHOW_ACTION.
                    MMKVUtil.save(
                        "TODAY_IS_SHOW_ACTION",
                        System.currentTimeMillis()
                    )

                } else {
                    // The other variants wait for no dialog, so the chain ends here.
                    TaskChainManager.finishTask(this, type)
                }

                // Classroom and network-tools builds are not in the list above, so their task is
                // already finished by the else branch when these dialogs appear.
                if (isClassroomVariant()) {
                    ActionDialogHelper.showSecurityAction(this, {
                        ActivityRouter.open(this, "CheckSecurityActivity")
                    })
                    MMKVUtil.save(
                        "TODAY_IS_SHOW_ACTION",
                        System.currentTimeMillis()
                    )

                }

                if (isNetworkToolsVariant()) {
                    ActionDialogHelper.showToolsAction(this, {
                        ActivityRouter.open(this, "CheckSecurityActivity")
                    })
                    MMKVUtil.save(
                        "TODAY_IS_SHOW_ACTION",
                        System.currentTimeMillis()
                    )
                }
            }

            else -> {}
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // setIntent makes later getIntent calls see this intent; the extra picks the tab and
        // defaults to 0, the WiFi tab.
        setIntent(intent)
        onTabClick(intent.getIntExtra("business_data_tab", 0))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    companion object
}
