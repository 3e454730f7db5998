/*
 * Runs a points and task centre screen that shows the point balance, a seven-slot sign-in strip,
 * daily tasks and newbie tasks. loadData asks the view model for earn info and point info, and two
 * LiveData observers redraw the screen from what comes back. The EventBus handlers change the
 * cached taskCenterData object in place and then assign it back, so that observer runs again and
 * rebuilds everything. Each reward claim follows the same path: showRewardAd, then a view model
 * request, then handleReceiveGold, which shows a dialog and may open itself again to offer a
 * doubled reward.
 */
package com.welveno.wifi.ui.earn.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.ad.util.ReSplashHelper
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.data.bean.ReceiveGoldData
import com.welveno.base.data.bean.TaskCenterData
import com.welveno.base.manager.LoginManager
import com.welveno.base.manager.PointInfoHelper
import com.welveno.base.util.MMKVUtil
import com.welveno.wifi.databinding.FragmentTaskCenterBinding
import com.welveno.wifi.ui.earn.adapter.DayTaskAdapter
import com.welveno.wifi.ui.earn.adapter.NewTaskAdapter
import com.welveno.wifi.ui.earn.viewmodel.TaskCenterViewModel
import com.welveno.wifi.ui.login.activity.LoginMobileActivity
import com.welveno.wifi.ui.login.activity.LoginWechatActivity
import com.welveno.wifi.ui.main.MainActivity
import com.welveno.wifi.ui.other.activity.WebViewActivity
import com.welveno.wifi.util.DialogFactory
import com.welveno.wifi.view.MyRecyclerView
import com.ddx.wifijsq.R
import com.google.gson.Gson
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import com.welveno.base.util.TimeUtil
import unnamed.DoubleSignSuccessEvent
import unnamed.EventTracker
import unnamed.LinkWifiEvent
import unnamed.LoginSuccessEvent
import unnamed.PointSyncManager
import unnamed.RewardVideoTaskEvent
import unnamed.SignDayViewHelper
import unnamed.SignSuccessEvent
import org.greenrobot.eventbus.Subscribe

class TaskCenterFragment : BaseLazyFragment<TaskCenterViewModel, FragmentTaskCenterBinding>() {
    private val gson: Gson by lazy {
        Gson()
    }

    //当前完成的任务
    private var pendingTask: TaskCenterData.PointDailyTask? = null
    /**
     * Holds the seven sign-day views in display order. A view's index here is the day number that
     * its click passes to trySignIn.
     */
    private val signDayViews = arrayListOf<View>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_task_center
    }

    override fun initView() {
        // The list is cleared first so that running initView again does not append a second set of
        // seven views.
        signDayViews.clear()
        signDayViews.add(mDataBinding.signDayImage1)
        signDayViews.add(mDataBinding.signDayImage2)
        signDayViews.add(mDataBinding.signDayImage3)
        signDayViews.add(mDataBinding.signDayImage4)
        signDayViews.add(mDataBinding.signDayImage5)
        signDayViews.add(mDataBinding.signDayImage6)
        signDayViews.add(mDataBinding.signDayImage7)
        // This must run after signDayViews is filled, because initListener attaches one click
        // handler to each entry in that list.
        initListener()
    }

    override fun loadData() {
        mViewModel.getEarnPointInfo(view)
        mViewModel.getPointInfo()
    }

    override fun lazyLoadData() {

    }

    override fun initDataObserver() {
        mViewModel.pointInfoData.observe(this) {
            //积分数据
            val jsonStr = gson.toJson(it)
            // The balance is cached as JSON under this key before the redraw, which reads its
            // values from PointInfoHelper.
            MMKVUtil.save("point_info_data", jsonStr)
            refreshPointInfoView()
        }
        mViewModel.taskCenterData.observe(this) { taskCenterData ->
            //任务数据
            PointInfoHelper.setContinuityDays(taskCenterData.continuityDays)
            // When the known balance is zero or less, the point info is fetched again, and the
            // pointInfoData observer redraws once it arrives. Otherwise the view is redrawn now
            // and the value is pushed to PointSyncManager.
            if (PointInfoHelper.getPointInfo().point <= 0) {
                mViewModel.getPointInfo()
            } else {
                //当前有积分
                refreshPointInfoView()
                //同步一次积分到主页
                PointSyncManager.getInstance().setPoint(PointInfoHelper.getPointInfo().point)
            }
            //连续签到
            mDataBinding.signDaySize.text = "${taskCenterData.continuityDays}"
            //签到信息
            SignDayViewHelper.bindSignDays(signDayViews, taskCenterData)
            //任务列表
            taskCenterData.pointDailyTaskList.forEach {
                // If several tasks have type 3, the last one in the list ends up as pendingTask,
                // and its page is the one the browse task opens.
                if (it.type == 3) {
                    pendingTask = it
                    webUrl = it.url
                }
            }
            // The list is kept so that onRewardVideoTaskEvent can find the video task without
            // reading the LiveData.
            dailyTaskList = taskCenterData.pointDailyTaskList
            setupDailyTaskList(taskCenterData.pointDailyTaskList)

            //新手任务
            setupNewbieTaskList(taskCenterData.newbieTaskList)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        //刷新数据
        loadData()
    }

    /**
     * 签到
     */
    private fun trySignIn(day: Int) {
        // Signing happens only while canSign is exactly true. A null or false value falls through
        // to the double-sign path.
        if (mViewModel.canSign.value == true) {
            // canSign is cleared before the request, so a second tap while it runs does not sign
            // again; a failed request offers signing again.
            mViewModel.canSign.value = false
            //签到
            mViewModel.doSign {
                //签到
                handleReceiveGold(it)
            }
        } else {
            // The currently signed slot is continuityDays minus 1, capped at 6. Missing data
            // counts as 1 day. For example, 3 days gives slot 2, 10 days gives slot 6, and 0 days
            // gives -1, which the next check clamps to slot 0.
            val lastSignedDay = if (((mViewModel.taskCenterData.value?.continuityDays
                    ?: 1) - 1) < 7
            ) {
                ((mViewModel.taskCenterData.value?.continuityDays ?: 1) - 1)
            } else {
                6
            }
            if (day == (if (lastSignedDay < 0) 0 else lastSignedDay)) {
                // A doubled sign-in reward is offered only when the tapped slot is the signed one
                // and doubleSigned is not 1.
                if (mViewModel.taskCenterData.value?.doubleSigned != 1) {
                    //首次签到翻倍
                    showRewardAd {
                        mViewModel.taskCenterData.value?.let {
                            // The server call uses the doubleSignedSecret from the task data. On
                            // success, the sign time is stored, a DoubleSignSuccessEvent is posted
                            // (this fragment receives it too), the cached flag is set, and the
                            // reward dialog is shown.
                            mViewModel.receiveDoubleSignPoint(it.doubleSignedSecret) { receiveGoldData ->
                                //领取双倍签到积分：重置根据时间校验领取积分数据，传递签到数据到前台
                                MMKVUtil.save(
                                    "last_sign_in_time",
                                    System.currentTimeMillis()
                                )
                                EventBus.getDefault().post(DoubleSignSuccessEvent())
                                //同步刷新积分
                                it.doubleSigned = 1
                                //弹出领取数据
                                handleReceiveGold(receiveGoldData)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts empty until the first taskCenterData emission fills it.
     */
    private var dailyTaskList = arrayListOf<TaskCenterData.PointDailyTask>()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardVideoTaskEvent(event: RewardVideoTaskEvent) {
        //立刻看视频金币，然后去领取金币
        for (item in dailyTaskList) {
            // Only the first type 1 task in the list is used; the break stops the search there.
            if (item.type == 1) {
                showRewardAd {
                    mViewModel.completeDayTask(item) {
                        handleReceiveGold(it)
                    }
                }
                break
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doubleSignSuccessEvent(event: DoubleSignSuccessEvent) {
        // The cached object is mutated and assigned back so the taskCenterData observer re-renders
        // the strip and the lists.
        mViewModel.taskCenterData.value?.let {
            it.doubleSigned = 1
            //同步刷新积分
            mViewModel.taskCenterData.value = it
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun signSuccessEvent(event: SignSuccessEvent) {
        //签到成功
        mViewModel.canSign.value = false
        mViewModel.taskCenterData.value?.let {
            // The sign-in is applied locally: the day count goes up by one, signed is set, and
            // canSign is cleared so a tap does not sign again.
            it.continuityDays += 1
            it.signed = 1
            //同步刷新积分
            mViewModel.taskCenterData.value = it
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveLinkWifiEvent(event: LinkWifiEvent) {
        //连接wifi
        mViewModel.taskCenterData.value?.let {
            //找到类型4
            it.pointDailyTaskList.forEach { item ->
                if (item.type == 4) {
                    // The progress count of every type 4 task goes up by one. Reassigning the data
                    // below redraws the list.
                    item.completeNumber += 1
                }
            }
            //同步刷新积分
            mViewModel.taskCenterData.value = it
        }
    }


    private var interstitialShown = false

    /**
     * 领取弹窗
     */
    private fun handleReceiveGold(receiveGoldData: ReceiveGoldData) {
        // This flag belongs to this one dialog. It records that a doubled reward was requested, so
        // that closing the dialog does not also start the interstitial.
        var doubleRequested = false
        DialogFactory.showReceiveGoldDialog(requireActivity(),
            receiveGoldData,
            { dialog ->
                //看视频翻倍
                showRewardAd { //加载广告
                    if (receiveGoldData.accountType== 1){
                        doubleRequested = true
                    }
                    dialog.dismiss()
                    // The doubled amount comes back as fresh ReceiveGoldData and is shown through
                    // a recursive call, so a new dialog replaces the dismissed one.
                    mViewModel.doublePoint(receiveGoldData.doublePointSecret) {
                        if (it.accountType == 1) {
                            //积分翻倍成功
                            mViewModel.taskCenterData.value?.doubleSigned = 1
                        }
                        handleReceiveGold(it)
                    }
                }
            }) {
            //点击关闭按钮触发
            if (receiveGoldData.accountType == 1 && !doubleRequested) {
                interstitialShown = true
                (requireActivity() as MainActivity).startInterstitial(false)
            }
        }
    }

    private fun showRewardAd(callback: () -> Unit) {
        // The cast assumes the host is MainActivity; any other host would throw
        // ClassCastException.
        val main = requireActivity() as MainActivity
        main.loadRewardAd(onReward = {
            callback.invoke()
        })
    }

    /**
     * 初始每日任务列表
     */
    private fun setupDailyTaskList(list: ArrayList<TaskCenterData.PointDailyTask>) {
        // A new adapter is built for each emission of taskCenterData, which replaces the previous
        // list contents.
        val adapter = DayTaskAdapter(R.layout.item_earn_task, list)
        adapter.addChildClickViewIds(R.id.tv_task_button)
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            val item = baseQuickAdapter.data[i] as TaskCenterData.PointDailyTask
            // An unfinished task is dispatched by its type. A finished task reacts only when it is
            // type 2, which still opens WelfareActivity.
            if (item.completeNumber < item.total) {
                //任务不完整
                when (item.type) {
                    1 -> {
                        //看视频
                        showRewardAd {
                            EventTracker.onEvent(activity, "video_receive")
                            mViewModel.completeDayTask(item) {
                                handleReceiveGold(it)
                            }
                        }
                    }

                    2 -> {
                        startActivity(Intent(requireActivity(), WelfareActivity::class.java))
                    }

                    3 -> {
                        //浏览网址
                        webTaskPending = true
                        pendingTask = item
                        // With no URL, which happens when no type 3 task has arrived, the tap
                        // opens nothing.
                        if (webUrl != "") {
                            val webViewIntent = Intent(activity, WebViewActivity::class.java)
                            webViewIntent.putExtra("url", webUrl)
                            activity?.startActivity(webViewIntent)
                        }
                    }

                    4 -> {
                        //连接wifi
                        (requireActivity() as MainActivity).switchTab(0)

                    }
                    else -> {

                    }
                }
            } else {
                //任务完整
                if (item.type == 2) {
                    startActivity(Intent(requireActivity(), WelfareActivity::class.java))
                }
            }
        }
        val manager = LinearLayoutManager(requireActivity())
        manager.orientation = LinearLayoutManager.VERTICAL
        val recyclerView =
            mDataBinding.dailyTaskRoot.findViewById<MyRecyclerView>(R.id.my_recyclerview)
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter
    }

    /**
     * 刷新积分视图
     */
    private fun refreshPointInfoView() {
        val pointInfo = PointInfoHelper.getPointInfo()
        mDataBinding.pointText.text = "${pointInfo.point}"
        // The converted amount is shown with a ≈ prefix and a 元 suffix.
        mDataBinding.pointCurrencyText.text = "≈ ${pointInfo.money}元"
    }

    private fun initListener() {
        mDataBinding.withDraw.setOnClickListener {
            startActivity(Intent(requireActivity(), WithDrawActivity::class.java))
        }
        signDayViews.forEachIndexed { index, view ->
            view.setOnClickListener {
                trySignIn(index)
            }
        }
        mDataBinding.window.setOnClickListener {
            startActivity(Intent(requireContext(), WelfareActivity::class.java))
        }
        mDataBinding.idiomsRoot.setOnClickListener {
            startActivity(Intent(requireContext(), IdiomActivity::class.java))
        }
        mDataBinding.raffleDrawRoot.setOnClickListener {
            startActivity(Intent(requireContext(), LuckyActivity::class.java))
        }
        mDataBinding.removeRedRoot.setOnClickListener {
            startActivity(Intent(requireContext(), RemoveRedActivity::class.java))
        }
    }

    /**
     * 初始新手任务列表
     */
    private fun setupNewbieTaskList(list: ArrayList<TaskCenterData.NewbieTask>) {
        // The section header text is set here because both task sections share the same included
        // layout.
        mDataBinding.newTaskRoot.findViewById<TextView>(R.id.tv_task_des).text = "福利任务"
        val shownTasks = arrayListOf<TaskCenterData.NewbieTask>()
        list.forEach {
            // Tasks with complete == -1 are left out. If none remain, the section is hidden and
            // no adapter is set.
            if (it.complete != -1) {
                shownTasks.add(it)
            }
        }
        // If no task is left to show, the method returns before building an adapter, so the hidden
        // section keeps whatever adapter it had before.
        if (shownTasks.size == 0) {
            mDataBinding.newTaskRoot.visibility = View.GONE
            return
        } else {
            mDataBinding.newTaskRoot.visibility = View.VISIBLE
        }
        val adapter = NewTaskAdapter(R.layout.item_earn_task, shownTasks)
        adapter.setOnTaskClickListener(object : NewTaskAdapter.OnTaskClickListener {
            override fun onTaskClick(item: TaskCenterData.NewbieTask) {
                when (item.type) {
                    1 -> {
                        // Points are claimed only when the phone number is already bound.
                        // Otherwise the user is sent to bind it, and a LoginSuccessEvent then
                        // triggers loadData to refresh the screen.
                        if (LoginManager.isBindMobile()) {
                            //绑定手机
                            EventTracker.onEvent(activity, "mobile_bind_receive")
                            mViewModel.receiveBindMobilePoint {
                                handleReceiveGold(it)
                            }
                        } else {
                            //前往绑定手机
                            startActivity(Intent(requireActivity(), LoginMobileActivity::class.java))
                        }
                    }
                    2 -> {
                        // Works like the type 1 branch, but checks the WeChat binding and opens
                        // the WeChat login screen when it is missing.
                        if (LoginManager.isBindWeChat()) {
                            //绑定微信
                            EventTracker.onEvent(activity, "wechat_receive")
                            mViewModel.receiveBindWechatPoint {
                                handleReceiveGold(it)
                            }
                        } else {
                            startActivity(Intent(requireActivity(), LoginWechatActivity::class.java))
                        }
                    }
                }
            }
        })
        val manager = LinearLayoutManager(requireActivity())
        manager.orientation = LinearLayoutManager.VERTICAL
        val recyclerView =
            mDataBinding.newTaskRoot.findViewById<MyRecyclerView>(R.id.my_recyclerview)
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter
    }

    override fun regEvent(): Boolean {
        return true
    }

    /**
     * Set from the type 3 task in the taskCenterData observer. It stays empty until that task
     * arrives.
     */
    private var webUrl = ""
    private var webTaskPending = true

    override fun onResume() {
        super.onResume()
        //刷新积分视图
        refreshPointInfoView()
        // The balance is still redrawn during a re-splash, but the resume date and the feed ad
        // refresh are skipped.
        if (ReSplashHelper.isReSplash()) {
            return
        }
        (activity as MainActivity).lastResumeDate = TimeUtil.getCurrDayString()
        (requireActivity() as AdBaseActivity<*, *>).loadRefreshFeedAdLimit(
            mDataBinding.adView,
            "TaskCenterFragment_onResume"
        )

    }

}
