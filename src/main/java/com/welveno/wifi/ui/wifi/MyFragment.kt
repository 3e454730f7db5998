/*
 * Builds the profile page hosted by MainActivity. initView sets up the status bar, embeds a
 * traffic restriction child fragment and wires every menu item to its handler; most handlers just
 * open an activity. On each resume, unless a re-splash is running, the fragment stamps the current
 * day on MainActivity, refreshes the avatar and name from LoginManager, and reloads a feed ad. A
 * login success event posted on the event bus runs the same refresh. Both login entry points open
 * the WeChat login screen only while neither WeChat nor a mobile number is bound.
 */
package com.welveno.wifi.ui.wifi

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.welveno.ad.util.ReSplashHelper
import com.welveno.android.extrainfo.ExtraInfoLayout
import com.welveno.android.extrainfo.ExtraInfoLoader
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.base.constants.Constants
import com.welveno.base.enums.ApplicationEnum
import com.welveno.base.manager.LoginManager
import com.welveno.base.util.Utils
import com.welveno.tools.fragment.TrafficRestrictionFragment
import com.welveno.tools.model.CheckEnum
import com.welveno.wifi.databinding.FragmentMyBinding
import com.welveno.wifi.ui.login.activity.LoginWechatActivity
import com.welveno.wifi.ui.main.MainActivity
import com.welveno.wifi.ui.other.activity.AboutActivity
import com.welveno.wifi.ui.other.activity.AccountSecurityActivity
import com.welveno.wifi.ui.other.activity.FeedbackActivity
import com.welveno.wifi.ui.other.activity.HelpActivity
import com.welveno.wifi.ui.other.activity.MessagesActivity
import com.welveno.wifi.ui.other.activity.WebViewActivity
import com.welveno.wifi.ui.wifi.activity.CaptureActivity
import com.welveno.tools.activity.IpActivity
import com.welveno.wifi.ui.wifi.activity.SpeedTestActivity
import com.welveno.wifi.ui.wifi.activity.WifiGuardActivity
import com.welveno.wifi.util.WifiHelper
import com.ddx.wifijsq.R
import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.ThreadMode
import com.welveno.base.util.TimeUtil
import unnamed.DeviceState
import unnamed.FeatureConfig
import unnamed.LoginSuccessEvent
import org.greenrobot.eventbus.Subscribe

class MyFragment : BaseLazyFragment<BaseViewModel<*>, FragmentMyBinding>() {
    companion object {
        /**
         * Attaches an empty Bundle, so arguments is never null when the fragment is created this
         * way.
         */
        fun newInstance(): MyFragment {
            val bundle = Bundle()
            val fragment = MyFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    @JvmField
    val requestTimeout = 30 * 1000

    override fun initDataObserver() {

    }

    override fun lazyLoadData() {
    }

    /**
     * Returns true through the base class hook; onLoginSuccessEvent only receives events while the
     * fragment is registered with the event bus.
     */
    override fun regEvent(): Boolean {
        return true
    }

    override fun getLayoutId(): Int = R.layout.fragment_my

    override fun initView() {
        // Sizes statusBarView to the status bar height so the content below is not drawn
        // underneath it.
        ImmersionBar.with(this)
            .statusBarView(mDataBinding.statusBarView)
            .init()
        showTrafficRestriction()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // While a re-splash is in progress, this returns before the day stamp, the user info
        // refresh and the ad reload.
        if (ReSplashHelper.isReSplash()) return
        (activity as MainActivity).lastResumeDate = TimeUtil.getCurrDayString()
        refreshUserInfo()
        (requireActivity() as AdBaseActivity<*, *>).loadRefreshFeedAdLimit(mDataBinding.adView, "MyFragment_onResume")
    }

    fun showTrafficRestriction() {
        // On a restricted device nothing is added, so the fc_car container stays empty.
        if (DeviceState.isRestricted()) {
            return
        }
        // The child fragment manager puts it into this fragment's own view; replace drops the
        // one restored with it, so a recreated page shows one.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fc_car,
                TrafficRestrictionFragment.newInstance("\u8f66\u8f86\u9650\u884c\u5c3e\u53f7", null)
            ).commit()
    }

    fun initListener() {
        mDataBinding.itemSupport.setOnClickListener { onRewardAdClick(it) }
        mDataBinding.itemAbout.setOnClickListener { onAboutClick(it) }
        mDataBinding.itemFeedback.setOnClickListener { onFeedbackClick(it) }
        // Help and account security are found by id in the root view rather than through binding
        // fields; a missing id would throw here.
        mDataBinding.root.findViewById<View>(R.id.item_help).setOnClickListener {
            startActivity(Intent(requireActivity(), HelpActivity::class.java))
        }
        mDataBinding.root.findViewById<View>(R.id.item_account_security).setOnClickListener {
            startActivity(Intent(requireActivity(), AccountSecurityActivity::class.java))
        }
        mDataBinding.ivAvatar.setOnClickListener { onLoginWeChatClick(it) }
        mDataBinding.tvLogin.setOnClickListener { onLoginPromptClick(it) }
        // The extra info block is optional in the layout, so the loader runs only when the view
        // exists. Its work runs in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed. Tapping an item opens it in WebViewActivity only when the item
        // has a link.
        val extraInfoLayout = mDataBinding.root.findViewById<ExtraInfoLayout>(R.id.extraInfoLayout)
        if (extraInfoLayout != null) {
            ExtraInfoLoader(extraInfoLayout)
                .load(
                    lifecycleScope,
                    Constants.projectId,
                    ApplicationEnum.getAppClient(Utils.app.packageName)
                ) { item ->
                    item.link?.let { link ->
                        startActivity(Intent(requireContext(), WebViewActivity::class.java).apply {
                            // The link is passed to WebViewActivity under the key "url".
                            putExtra("url", link)
                        })
                    }
                }
        }
        mDataBinding.itemIpCheck.setOnClickListener { onIpClick(it) }

        // The click listener is still set below, but a GONE view cannot be tapped, so hiding the
        // item is enough to disable it.
        if (FeatureConfig.isCaptureHidden()) {
            mDataBinding.itemCapture.visibility = View.GONE
        }
        mDataBinding.itemCapture.setOnClickListener { onCaptureClick(it) }
        mDataBinding.itemWifiGuard.setOnClickListener { onWifiGuardClick(it) }
        mDataBinding.itemSpeedTest.setOnClickListener { onSpeedTestClick(it) }
        mDataBinding.itemMessages.setOnClickListener { onMessagesClick(it) }
    }

    private fun onAboutClick(v: View) {
        startActivity(Intent(requireActivity(), AboutActivity::class.java))
    }

    private fun onMessagesClick(v: View) {
        startActivity(Intent(requireActivity(), MessagesActivity::class.java))
    }

    private fun onFeedbackClick(v: View) {
        startActivity(Intent(requireActivity(), FeedbackActivity::class.java))
    }

    private fun onWifiGuardClick(v: View) {
        // When WifiHelper.checkWifi returns false the screen does not open; any prompt comes from
        // checkWifi itself.
        if (!WifiHelper.checkWifi(requireActivity())) {
            return
        }
        startActivity(Intent(requireActivity(), WifiGuardActivity::class.java))
    }

    private fun onLoginWeChatClick(v: View) {
        // The same guard as onLoginPromptClick: once either account type is bound, tapping the
        // avatar does nothing.
        if (LoginManager.isBindWeChat() || LoginManager.isBindMobile()) {
            return
        }
        startActivity(Intent(requireActivity(), LoginWechatActivity::class.java))
    }

    /**
     * The first argument is passed through to the host's loadRewardAd; the toast shows only when
     * the onReward callback fires.
     */
    private fun onRewardAdClick(v: View) {
        (requireActivity() as AdBaseActivity<*, *>).loadRewardAd(true, onReward = {
            ToastUtils.showLong("感谢您的支持")
        })
    }

    private fun onCaptureClick(v: View) {
        startActivity(Intent(requireActivity(), CaptureActivity::class.java))
    }

    private fun onSpeedTestClick(v: View) {
        if (!WifiHelper.checkWifi(requireActivity())) {
            return
        }
        startActivity(Intent(requireActivity(), SpeedTestActivity::class.java))
    }

    private fun onLoginPromptClick(v: View) {
        if (LoginManager.isBindWeChat() || LoginManager.isBindMobile()) {
            return
        }
        startActivity(Intent(requireActivity(), LoginWechatActivity::class.java))
    }

    private fun onIpClick(v: View) {
        // Opens the IP check for the phone itself, with null as the third argument.
        IpActivity.startActivity(requireContext(), CheckEnum.PHONE, null)
    }

    /**
     * Delivered on the main thread, which refreshUserInfo needs because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        refreshUserInfo()
    }

    fun refreshUserInfo() {
        val isBindMobile = LoginManager.isBindMobile()
        val isBindWeChat = LoginManager.isBindWeChat()
        val userInfo = LoginManager.getUserInfo()
        // The default avatar is loaded first so that a stale picture is replaced; a non-empty
        // headimgurl then loads over it.
        Glide.with(requireContext())
            .load(R.drawable.default_headimg)
            .into(mDataBinding.ivAvatar)
        // With no user info (signed out), the login prompt shows as it does without a nickname.
        if (userInfo != null) {
            if (!userInfo.nickname.isNullOrEmpty()) {
                mDataBinding.tvLogin.visibility = View.GONE
                mDataBinding.tvNickname.visibility = View.VISIBLE
                mDataBinding.tvNickname.text = userInfo.nickname
            } else {
                mDataBinding.tvLogin.visibility = View.VISIBLE
                mDataBinding.tvNickname.visibility = View.GONE
            }
            if (!userInfo.headimgurl.isNullOrEmpty()) {
                Glide.with(requireContext()).load(userInfo.headimgurl).into(mDataBinding.ivAvatar)
            }
        } else {
            mDataBinding.tvLogin.visibility = View.VISIBLE
            mDataBinding.tvNickname.visibility = View.GONE
        }
        // A mobile-only account overrides the nickname display with the masked number. For
        // example, "13812345678" gives "138" + "***" + substring(7, 11) = "138***5678". Any other
        // length, or a null mobile, gives an empty string.
        if (isBindMobile && !isBindWeChat && userInfo != null) {
            // Hide the middle digits of an 11-digit mobile number
            val maskedMobile = if (userInfo.mobile != null && userInfo.mobile!!.length == 11) {
                userInfo.mobile?.substring(0, 3) + "***" + userInfo.mobile?.substring(
                    7,
                    userInfo.mobile!!.length
                )
            } else {
                ""
            }

            // The nickname view is shown even when the masked text is empty, so the login prompt
            // stays hidden for a mobile-bound user.
            mDataBinding.tvLogin.visibility = View.GONE
            mDataBinding.tvNickname.visibility = View.VISIBLE
            mDataBinding.tvNickname.text = maskedMobile
        }
    }
}
