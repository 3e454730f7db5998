/*
 * Plays a Lottie progress animation while a background coroutine collects icons of installed
 * third-party apps into a horizontal RecyclerView, then replaces the progress views with a
 * completion message. loadData starts the animation and runs getAppListIcon on the IO dispatcher,
 * which hands each icon to the main thread to append to mIconList, the list shared with
 * FlowProtectAdapter. The animator update listener set up in initListener writes the percentage
 * and, at 100, builds coloured text chosen by DeviceState. onStop cancels playback and onResume
 * may resume it, and onResume also reloads the feed ad.
 */
package com.welveno.wifi.ui.wifi.activity

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.SizeUtil
import com.welveno.wifi.databinding.ActivityFlowProtectBinding
import com.welveno.wifi.ui.earn.adapter.FlowProtectAdapter
import com.welveno.wifi.view.decoration.SpacingItemDecoration
import com.ddx.wifijsq.R
import java.io.File
import unnamed.CoroutineLauncher
import unnamed.DeviceState
import unnamed.DispatcherProvider
import androidx.core.text.buildSpannedString
import unnamed.span
import unnamed.isWifiOnly

class FlowProtectActivity : AdBaseActivity<BaseViewModel<* >, ActivityFlowProtectBinding>() {

    /**
     * The same list instance is given to FlowProtectAdapter in initView and is appended to only
     * inside the main-dispatcher block of getAppListIcon.
     */
    var mIconList: MutableList<Drawable> = ArrayList()
    val execution by lazy { intent.getIntExtra("execution", 0) }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun loadData() {
        // The animation starts on the main thread; package queries and icon loading run on the IO
        // dispatcher. Each icon is handed back to the main thread in getAppListIcon.
        startAnima()
        CoroutineLauncher.launch(this, DispatcherProvider.io()) {
            getAppListIcon()
        }
    }

    override fun initDataObserver() {



    }

    override fun getLayoutId(): Int {
        return R.layout.activity_flow_protect
    }


    override fun initView() {
        mDataBinding.ivBack.setOnClickListener {
            finish()
        }

        val manager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL, false
        )
        mDataBinding.rvIcons.layoutManager = manager
        mDataBinding.rvIcons.addItemDecoration(SpacingItemDecoration(SizeUtil.dp2px(8f), 0))
        mAdapter = FlowProtectAdapter(mIconList)
        mDataBinding.rvIcons.adapter = mAdapter
        initListener()
    }

    /**
     * This is assigned in initView; if getAppListIcon reaches its main-thread block first, reading
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: FlowProtectAdapter
    @SuppressLint("SetTextI18n")
    fun initListener() {
        mDataBinding.lottieView.addLottieOnCompositionLoadedListener { }
        // Only the third variant gets a click handler here, and only that branch of the completion
        // text makes tv_flow_complete visible.
        if (DeviceState.isThird()) {
            mDataBinding.root.findViewById<View>(R.id.tv_flow_complete)
                .setOnClickListener {
                    onBackPressed()
                }
        }
        mDataBinding.lottieView.addAnimatorUpdateListener {
            // 获取当前动画值（从0到1）
            val progress = (it.animatedFraction * 100).toInt()
            // animatedFraction runs from 0 to 1 and is truncated after scaling, so 0.456 shows 45%
            // and 100 is reached only at a fraction of exactly 1.0.
            mDataBinding.tvProgress.setText(" 流量消耗优化中$progress%")
            if(progress==100){
                // The completion block runs inside the update callback, so the animation is
                // cancelled before the views are swapped.
                stopAnima()
                mDataBinding.progressView.visibility = View.GONE
                mDataBinding.lottieView.visibility = View.GONE
                mDataBinding.completeIcon.visibility = View.VISIBLE
                mDataBinding.completeText.visibility = View.VISIBLE
                // The variants differ only in span colours, and the third also reveals
                // tv_flow_complete. wifiOnly, whose 工具 tab opens this screen, takes the first
                // look. If no variant matches, the text becomes empty.
                mDataBinding.tvProgress.text = buildSpannedString {
                    // Math.random() is in [0,1), so the value is 1 to 500; for example 0.3 gives
                    // 151.0, which becomes 151.
                    val savedSize = (Math.random() * 500 + 1).toInt()
                    if (DeviceState.isFirst() || isWifiOnly()){
                        span("可节省"){
                            color(Color.parseColor("#FFFFFF"))
                        }
                        span("${savedSize}M"){
                            color(Color.parseColor("#FFFA88"))
                        }
                        span("流量"){
                            color(Color.parseColor("#FFFFFF"))
                        }}else if (DeviceState.isSecond()){
                        span("可节省"){
                            color(Color.parseColor("#333333"))
                        }
                        span("${savedSize}M"){
                            color(Color.parseColor("#D00000"))
                        }
                        span("流量"){
                            color(Color.parseColor("#333333"))
                        }
                    }else if (DeviceState.isThird()){
                        mDataBinding.root.findViewById<View>(R.id.tv_flow_complete).visibility = View.VISIBLE
                        span("可节省"){
                            color(Color.parseColor("#FFFFFF"))
                        }
                        span("${savedSize}M"){
                            // parseColor reads this eight-digit form as ARGB, so it is the opaque
                            // yellow of the first branch.
                            color(Color.parseColor("#FFFFFA88"))
                        }
                        span("流量"){
                            color(Color.parseColor("#FFFFFF"))
                        }
                    }
                }

            }
        }
    }

    suspend private fun getAppListIcon() {
        val pm = packageManager
        try {
            val installedApps =
                pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES)
            for (info in installedApps) {
                // This skips entries with no APK path, system apps, this app itself (its package
                // name appears in its own path), and packages with the listed vendor prefixes.
                if (info.publicSourceDir == null
                    || (info.flags and ApplicationInfo.FLAG_SYSTEM) > 0
                    || info.publicSourceDir.contains(packageName)
                    || info.packageName.startsWith("com.oppo")
                    || info.packageName.startsWith("com.coloros")
                    || info.packageName.startsWith("com.nearme")
                    || info.packageName.startsWith("com.heytap")
                    || info.packageName.startsWith("com.finshell")
                    || info.packageName.startsWith("com.oplus")
                ) {
                    continue
                }

                if ((info.flags and ApplicationInfo.FLAG_SYSTEM) == 1) {
                    continue
                }

                // Labels are loaded for each remaining app, and those containing OPPO or oppo or
                // equal to 钱包 are skipped.
                val name = info.loadLabel(pm).toString()
                if (name.contains("OPPO") || name.contains("oppo") || name == "钱包") {
                    continue
                }
                // The icon is loaded on the IO thread, and only for apps whose APK file is present
                // on disk.
                if (File(info.publicSourceDir).exists()) {
                    val applicationIcon = pm.getApplicationIcon(info)
                    // The list, the adapter and RecyclerView are touched only on the main thread. The
                    // whole list is re-set after each icon, then the view scrolls toward the end.
                    CoroutineLauncher.withContext(DispatcherProvider.main()) {
                        mIconList.add(applicationIcon)
                        mAdapter.setList(mIconList)
                        //滚动到末尾
                        mDataBinding.rvIcons.smoothScrollToPosition(mAdapter.data.size)
                    }
                }
            }
                } catch (ex: Throwable) {
                    // Any failure ends the whole loop, and the icons added before it stay in the
                    // list.
                    ex.printStackTrace()
        }
    }

    private fun startAnima() {
        //判断是否播放动画
        if (!mDataBinding.lottieView.isAnimating) {
            // Progress is reset so that a fresh start always plays from the first frame, even if
            // an earlier cancelled run left progress part-way.
            mDataBinding.lottieView.progress = 0f
            mDataBinding.lottieView.playAnimation()
        }
    }

    private fun stopAnima() {
        //判断是否是播放动画
        if (mDataBinding.lottieView.isAnimating) {
            mDataBinding.lottieView.cancelAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        // A run that onStop cancelled part-way goes on from where it was; a finished run hides
        // the view.
        val lottie = mDataBinding.lottieView
        if (lottie.visibility == View.VISIBLE && !lottie.isAnimating && lottie.progress > 0f) {
            lottie.resumeAnimation()
        }
        // The feed ad is requested again on every resume, not only on the first.
        loadRefreshFeedAdLimit(
            mDataBinding.adView,
            "FlowProtectActivity_loadData"
        )
    }

    override fun onStop() {
        super.onStop()
        // Cancelling here leaves the view not animating with progress above zero, the state that
        // onResume checks before resuming.
        stopAnima()
    }
}
