/*
 * Shows the devices a network scan finds on the current Wi-Fi, then reshapes the screen when the
 * scan ends. initView sets the status bar, title and back button and binds the adapter to mList;
 * loadData starts the scan, whose callback adds one ScanItem per result and notifies the adapter
 * on the UI thread. The final callback hides the scan animation and changes texts and visibility
 * by DeviceState flags and package name. onResume requests a reward ad only on its first call, and
 * only when the isPlay extra allows it.
 */
package com.welveno.wifi.ui.wifi.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welveno.ad.rewardvideo.toColor
import com.welveno.base.R
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.SizeUtil
import com.welveno.wifi.adapter.ScanningInternetAdapter
import com.welveno.wifi.databinding.ActivityScanningInternetBinding
import com.gyf.immersionbar.ImmersionBar
import unnamed.DeviceState
import unnamed.ScanItem
import unnamed.WifiScanHelper

class ScanningInternetActivity : AdBaseActivity<BaseViewModel<*>, ActivityScanningInternetBinding>() {

    /**
     * Read lazily from the launching intent; a missing extra defaults to true, so a start without
     * the helper still plays the reward ad.
     */
    val isPlay by lazy { intent.getBooleanExtra("isPlay", true) }

    companion object {
        /**
         * Stores isPlay under the same "isPlay" key that the isPlay property reads back.
         */
        fun gotoScanningInternetActivity(activity: Context, isPlay: Boolean = true) {
            val intent = Intent(activity, ScanningInternetActivity::class.java)
            intent.putExtra("isPlay", isPlay)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scanning_internet
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        // List, full-screen and transparent modes pad the title bar below the status bar;
        // otherwise light-bar mode only darkens status-bar icons, and with no flag set the bar is
        // left unchanged.
        if (DeviceState.isListMode()|| DeviceState.isFullScreen()
            || DeviceState.isTransparent()){
            ImmersionBar.with(this).titleBar(mDataBinding.titleBar).init()
        }else if (DeviceState.isLightBar()){
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        }
        mDataBinding.titleBar.findViewById<TextView>(com.welveno.ad.R.id.tv_title).text="蹭网检测"
        mDataBinding.titleBar.findViewById<ImageView>(com.welveno.base.R.id.iv_back).setOnClickListener { finish() }
        // mAdapter is lateinit and the scan callback in loadData calls it, so reading it before
        // this assignment throws.
        mAdapter = ScanningInternetAdapter(mList)
        mDataBinding.recyclerView.adapter = mAdapter
        if (DeviceState.isLocalDevice()){
            findViewById<View>(com.ddx.wifijsq.R.id.ll_anti).setOnClickListener {
                startActivity(Intent(this@ScanningInternetActivity, HowAntiRubbingActivity::class.java))
            }
        }
    }

    override fun loadData() {
        // Calls with isFinish false each add one device; a call with isFinish true switches the
        // screen into its result state.
        WifiScanHelper.scan(this, { result, isFinish ->
            if (!isFinish) {
                // The own device always goes to index 0; the finish branch reads its address, or ""
                // when the scan found nothing.
                if (result.isSelf) {//第0个是本机
                    mList.add(
                        0,
                        ScanItem(
                            R.drawable.scanning_myself,
                            result.address, result.mac,
                            if (DeviceState.isLocalDevice())"未知" else "其他设备"
                        )
                    )
                    runOnUiThread { mAdapter.notifyItemInserted(0) }
                } else {
                    mList.add(
                        ScanItem(com.ddx.wifijsq.R.drawable.scanning_other, result.address, result.mac,
                            if (DeviceState.isLocalDevice())"未知" else "其他设备")
                    )
                    // New items go at the end, so their position is the last index; with three
                    // items the third is inserted at 2.
                    runOnUiThread { mAdapter.notifyItemInserted(mList.size - 1) }
                }
                // The count includes the own device, so a scan that finds only this phone shows 1.
                mDataBinding.countText.text = mList.size.toString()
            } else {
                mDataBinding.scanAnimation.stopAnimation()
                mDataBinding.scanAnimation.visibility = View.GONE

                if (DeviceState.isListMode()){
                    // With five items this reads "发现5台设备连接此Wi-Fi"; index 0 holds the own device
                    // when one was reported.
                    findViewById<TextView>(com.ddx.wifijsq.R.id.tv_list_new)?.text = "发现" + mList.size + "台设备连接此Wi-Fi"
                    findViewById<TextView>(com.ddx.wifijsq.R.id.tv_ssid_new)?.text = mList.getOrNull(0)?.address.orEmpty() + " 本机"
                    findViewById<LinearLayout>(com.ddx.wifijsq.R.id.ll_scanning_internet_new)?.visibility = View.VISIBLE
                    mDataBinding.statusText.visibility =View.GONE
                    mDataBinding.countText.visibility =View.GONE
                    findViewById<View>(R.id.viewLine)?.visibility = View.GONE
                    // Re-anchors the list under the new summary block with a 38dp top margin;
                    // assigning layoutParams back makes the view lay out again.
                    val layoutParams = mDataBinding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topToBottom = com.ddx.wifijsq.R.id.ll_scanning_internet_new
                    layoutParams.setMargins(0,SizeUtil.dp2px(38f),0,0)
                    mDataBinding.recyclerView.layoutParams = layoutParams
                }
                if (DeviceState.isLocalDevice()){
                    mDataBinding.statusText.text = "检测完成"
                    mDataBinding.statusText.setTextColor("#1AB470".toColor())
                }else{
                    mDataBinding.statusText.text = mList.getOrNull(0)?.address.orEmpty() + " 本机"
                }

                // Runs after the branches above, so in detecting mode its text replaces theirs
                // even though statusText is then hidden, and the list and background give way to
                // the scanners block and a feed ad in ad_view.
                if (DeviceState.isDetecting()){

                    mDataBinding.statusText.text = mList.getOrNull(0)?.address.orEmpty()+"检测中..."
                    findViewById<View>(com.ddx.wifijsq.R.id.lottie_next).visibility = View.VISIBLE
                    mDataBinding.statusText.visibility =View.GONE
                    mDataBinding.recyclerView.visibility =View.GONE
                    mDataBinding.bgLayout.visibility = View.GONE
                    findViewById<View>(com.ddx.wifijsq.R.id.ll_scanners).visibility =View.VISIBLE
                    findViewById<View>(com.ddx.wifijsq.R.id.ic_scanning_loading_img).visibility =View.GONE
                    val adLayout = findViewById<ViewGroup>(R.id.ad_view)
                    loadRefreshFeedAdLimit(adLayout, "FlowProtectActivity_loadData")
                }

                // Applied last, so a matching package overrides earlier statusText visibility; any
                // other package keeps the state set above.
                when (packageName) {
                    "com.cssq.signal" -> {
                        mDataBinding.bgLayout.setBackgroundColor(Color.parseColor("#0084F0"))
                        mDataBinding.subText.setTextColor(Color.parseColor("#ffffff"))
                        mDataBinding.titleText.setTextColor(Color.parseColor("#ffffff"))
                        mDataBinding.countText.setTextColor(Color.parseColor("#ffffff"))

                        mDataBinding.ssidText.text = mList.getOrNull(0)?.address.orEmpty() + " 本机"
                        mDataBinding.ssidText.visibility = View.VISIBLE
                        mDataBinding.statusText.visibility = View.GONE
                    }
                    "com.csxa.flashconnection" -> {
                        // The !! means this branch needs ivBg in the layout; without it a
                        // NullPointerException is thrown.
                        mDataBinding.root.findViewById<AppCompatImageView>(R.id.ivBg)!!.visibility = View.GONE
                        mDataBinding.statusText.visibility =View.GONE
                    }
                    else -> {
                    }
                }
            }
        })
    }

    private lateinit var mAdapter: ScanningInternetAdapter
    /**
     * Passed to the adapter in initView; the scan callback adds to it and then notifies the
     * adapter by position.
     */
    private val mList: MutableList<ScanItem> = ArrayList()

    private var isAdResume = false

    override fun onResume() {
        super.onResume()
        // The flag is set before isPlay is checked, so with isPlay false later resumes also never
        // load the ad.
        if (!isAdResume) {
            isAdResume = true
            if (isPlay) {
                loadRewardAd()
            }
        }
    }
}
