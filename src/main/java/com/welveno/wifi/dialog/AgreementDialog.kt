package com.welveno.wifi.dialog

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.manager.AppInfo
import com.welveno.base.util.MMKVUtil
import com.welveno.base.util.Utils
import com.welveno.base.util.clickDelay
import com.welveno.wifi.ui.other.activity.WebViewActivity
import com.welveno.wifi.view.SmoothCheckBox
import com.ddx.wifijsq.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import unnamed.AppConfig
import unnamed.ChannelSdk
import unnamed.DeviceState
import unnamed.EventTracker
import unnamed.appendClickable
import unnamed.appendText
import unnamed.span

/**
 * Consent dialog that cannot be cancelled. Accepting stores "is_accept_agreement" as true, runs
 * ChannelSdk.init when the channel is "003", fires the setOnGranted callback and dismisses.
 * Declining dismisses and finishes the host activity. The text, link colour and button row shown
 * depend on the DeviceState variant checks, the channel and switch.
 */
class AgreementDialog : QQClearDialog {
    /**
     * Cancelled in onDestroy, so coroutines started in this scope stop with the dialog.
     */
    private val scope: CoroutineScope = MainScope()

    /**
     * Acceptance callback. Every accept path invokes it and then sets it to null, so it runs at
     * most once even if both the checkbox listener and the agree button reach acceptance.
     */
    private var onGranted: (() -> Unit)? = null

    // While true, "disagree" closes the dialog and finishes the activity
    private var disagreeCloses = true

    private val titleText = MutableLiveData<String>()

    private var mActivity: AppCompatActivity? = null

    private var switch = false

    /**
     * Leaves mActivity null, so initView returns before binding any text or listeners.
     */
    constructor() : super()

    /**
     * switch only matters together with channel "003". Both must hold for the v_bottom_two button
     * row; otherwise v_bottom_one is used.
     */
    constructor(mActivity: AppCompatActivity, switch: Boolean = false) : super(R.layout.dialog_agreement) {
        this.mActivity = mActivity
        this.switch = switch
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun initView(viewLayout: View) {
        super.initView(viewLayout)
        // Without an activity the layout stays unbound. Every mActivity!! below relies on this
        // early return.
        if (mActivity == null) return
        // Back presses and outside taps cannot close it, so only the agree and disagree handlers
        // end the dialog.
        setCancelable(false)
        val aliasCode = AppInfo.getChannel()
        // Both pages receive the channel from AppInfo as the aliasCode parameter.
        val url = "https://dashboard.example/service?appId=YOUR_APP_ID&aliasCode=$aliasCode"
        val policyUrl = "https://dashboard.example/policy?appId=YOUR_APP_ID&aliasCode=$aliasCode"

        var linkColor = R.color.agreement_bg
        var textAgreementContext1: String? = mActivity?.getString(R.string.agreement_dialog_context4)
        var textAgreementContext2: String? = mActivity?.getString(R.string.agreement_dialog_context22)

        // Character ranges of the two links in the agreement line
        var startIndex = 5
        // Ranges are half-open under SPAN_EXCLUSIVE_EXCLUSIVE: 5..11 marks the six characters at
        // indices 5 to 10. They must lie within the string they are applied to, or setSpan throws
        // IndexOutOfBoundsException.
        var endIndex = 11
        var startIndex2 = 12
        var endIndex2 = 18
        // Only the first matching variant applies. Permission-list keeps the default colour and
        // only moves the ranges; notice sets the same colour as the default.
        if (DeviceState.isHousekeepKeysVariant()){
            linkColor = R.color.color_link_agreement_housekeepkeys
        }else if (DeviceState.isTheKeyVariant()){
            linkColor = R.color.color_link_agreement_thekey
        }else if (DeviceState.isNoticeVariant()){
            linkColor = R.color.agreement_bg
        }else if (DeviceState.isPermissionListVariant()){
            startIndex = 19
            endIndex = 26
            startIndex2 = 27
            endIndex2 = 33
        }else if (DeviceState.isSwiftKeysVariant()){
            linkColor = R.color.color_link_agreement_swiftkeys
            startIndex = 5
            endIndex = 13
            startIndex2 = 14
            endIndex2 = 20
            // Worked ranges for this text: 《 is at index 5 and 》 at 12, so 5..13 covers 《用户服务协议》.
            // The second 《 is at 14 and 》 at 19, so 14..20 covers 《隐私政策》. The consent line below
            // has the same five-character prefix, so one pair of ranges fits both.
            textAgreementContext1 = "查看完整版《用户服务协议》及《隐私政策》"
            textAgreementContext2 = "阅读并同意《用户服务协议》及《隐私政策》"
        }
        val channel = AppConfig.getTitleSuffix()
        // Short-tips builds its whole layout in this branch. It ignores the ranges and texts
        // chosen above; only the link colour carries over.
        if (DeviceState.isShortTipsVariant()){
            val tvNames = viewLayout.findViewById<TextView>(R.id.tv_users)
            val tvMsg = viewLayout.findViewById<TextView>(R.id.tv_short_tips)
            val buttonViewOne = viewLayout.findViewById<ViewStub>(R.id.v_bottom_one)
            val buttonViewTwo = viewLayout.findViewById<ViewStub>(R.id.v_bottom_two)
            val licenseAd = viewLayout.findViewById<FrameLayout>(R.id.license_ad)
            tvNames.text = span {
                appendText("欢迎您使用")
                appendText(getString(com.qq.e.R.string.app_name))
            }
            // The feed ad loads only when ads are enabled and the layout shows the container. The
            // cast requires the host activity to be an AdBaseActivity, or it throws
            // ClassCastException.
            if (!AppConfig.isAdClosed() && licenseAd.visibility == View.VISIBLE ) {
                (activity as AdBaseActivity<*, *>).loadFeedAd(licenseAd, "AgreementDialog")
            }
            // StringBuffer copies only the characters, so any spans on the title are dropped when
            // it is reassigned.
            tvNames.text = StringBuffer(tvNames.text).append("($channel)：")
            tvMsg.text = span {
                appendClickable("请你务必审慎阅读、充分理解") {
                }
                appendClickable("《用户协议》") {
                    val webViewIntent = Intent(context, WebViewActivity::class.java)
                    webViewIntent.putExtra("url", url)
                    context?.startActivity(webViewIntent)
                }
                appendText("和")
                appendClickable("《隐私政策》") {
                    val webViewIntent = Intent(context, WebViewActivity::class.java)
                    webViewIntent.putExtra("url", policyUrl)
                    context?.startActivity(webViewIntent)
                }
                appendClickable("各条款，包括但不限于:为了向你提供WiFi相关、日历显示等服务，我们需要收集你的设备信息、操作日志等个人信息。获取相关功能使用权限。你可阅读“服务协议”和“隐私政策”了解详细信息。如你同意请点击“同意”开始接受我们的服务。") {
                }
            }
            // LinkMovementMethod is what routes taps to the ClickableSpans. Without it the links
            // render but never fire.
            tvMsg.movementMethod = LinkMovementMethod.getInstance()

            // A ViewStub can inflate only once and throws IllegalStateException on a second try.
            // Each path inflates exactly one of the two stubs, so initView must not run twice on
            // the same view.
            if (AppInfo.getChannel() == "003" && switch){
                val  buttonView = buttonViewTwo.inflate()
                val buAgreeIco =  buttonView.findViewById<TextView>(R.id.but_agreement)
                val buAgree =  buttonView.findViewById<View>(R.id.buAgree)
                val tvDisagree =  buttonView.findViewById<TextView>(R.id.tvDisagree)
                val buAgreeIcoCheck = buttonView.findViewById<SmoothCheckBox>(R.id.buAgree_ico)
                val textCondition = SpannableStringBuilder(mActivity?.getString(R.string.agreement_dialog_context22))
                val agreement: ClickableSpan = object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // mActivity is non-null here because initView returned early otherwise.
                        ds.color = ContextCompat.getColor(mActivity!!, linkColor)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        val webViewIntent = Intent(context, WebViewActivity::class.java)
                        webViewIntent.putExtra("url", url)
                        context?.startActivity(webViewIntent)
                    }
                }

                val agreement2: ClickableSpan = object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = ContextCompat.getColor(mActivity!!, linkColor)
                    }

                    override fun onClick(widget: View) {
                        val webViewIntent = Intent(context, WebViewActivity::class.java)
                        webViewIntent.putExtra("url", policyUrl)
                        context?.startActivity(webViewIntent)
                    }
                }

                // These ranges are literals rather than startIndex/endIndex, so changing the
                // variant ranges above does not reach this branch. Permission-list uses 19..25
                // here, not 19..26, and the second link stays at 12..18 for every variant.
                textCondition.setSpan(agreement, if (DeviceState.isPermissionListVariant()) 19 else 5, if (DeviceState.isPermissionListVariant()) 25 else 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                buAgreeIco.movementMethod = LinkMovementMethod.getInstance()
                textCondition.setSpan(agreement2, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                buAgreeIco.text = textCondition

                buAgreeIcoCheck.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener{
                    override fun onChecked() {
                        // The acceptance flag is written before the callback runs and before the
                        // dialog is dismissed.
                        MMKVUtil.save("is_accept_agreement", true)
                        if (AppInfo.getChannel() == "003") {
                            ChannelSdk.init(Utils.getApp())
                        }
                        onGranted?.invoke()
                        onGranted = null
                        dismiss()
                    }

                    override fun onCheckedChanged(checkBox: SmoothCheckBox?, isChecked: Boolean) {
                        // Mirrors the tick into the agree button's selected state.
                        buAgree.isSelected = isChecked
                    }
                })
                // In this row the agree button does nothing until the checkbox is ticked.
                clickDelay(buAgree) {
                    if (buAgreeIcoCheck.isChecked) {
                        if (AppInfo.getChannel() == "003") {
                            ChannelSdk.init(Utils.getApp())
                        }
                        MMKVUtil.save("is_accept_agreement", true)
                        onGranted?.invoke()
                        onGranted = null
                        dismiss()
                    }
                }

                tvDisagree.setOnClickListener {
                    if (disagreeCloses) {
                        dismiss()
                        mActivity?.finish()
                    } else {
                        disagreeCloses = true
                        tvDisagree.text = mActivity?.getString(R.string.agreement_dialog_context8)
                    }
                }
            }else{
                val  buttonView = buttonViewOne.inflate()
                val buAgreeIco =  buttonView.findViewById<TextView>(R.id.but_agreement)
                val tvDisagree =  buttonView.findViewById<TextView>(R.id.tvDisagree)
                val buAgree =  buttonView.findViewById<View>(R.id.buAgree)
                val buAgreeIcoCheck = buttonView.findViewById<SmoothCheckBox>(R.id.buAgree_ico)
                val textCondition = SpannableStringBuilder(mActivity?.getString(R.string.agreement_dialog_context4))
                val agreement: ClickableSpan = object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(mActivity!!, linkColor)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        val webViewIntent = Intent(context, WebViewActivity::class.java)
                        webViewIntent.putExtra("url", url)
                        context?.startActivity(webViewIntent)
                    }
                }

                val agreement2: ClickableSpan = object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = ContextCompat.getColor(mActivity!!, linkColor)
                    }

                    override fun onClick(widget: View) {
                        val webViewIntent = Intent(context, WebViewActivity::class.java)
                        webViewIntent.putExtra("url", policyUrl)
                        context?.startActivity(webViewIntent)
                    }
                }

                textCondition.setSpan(agreement, if (DeviceState.isPermissionListVariant()) 19 else 5, if (DeviceState.isPermissionListVariant()) 25 else 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                buAgreeIco.movementMethod = LinkMovementMethod.getInstance()
                textCondition.setSpan(agreement2, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                buAgreeIco.text = textCondition

                buAgreeIcoCheck.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener{
                    override fun onChecked() {
                        MMKVUtil.save("is_accept_agreement", true)
                        if (AppInfo.getChannel() == "003") {
                            ChannelSdk.init(Utils.getApp())
                        }
                        onGranted?.invoke()
                        onGranted = null
                        dismiss()
                    }

                    override fun onCheckedChanged(checkBox: SmoothCheckBox?, isChecked: Boolean) {
                    }
                })
                clickDelay(buAgree) {
                    // Here the agree button forwards a click to the checkbox instead of checking
                    // isChecked, so acceptance goes through the checkbox's own listener.
                    buAgreeIcoCheck.performClick()
                }

                tvDisagree.setOnClickListener {
                    if (disagreeCloses) {
                        dismiss()
                        mActivity?.finish()
                    } else {
                        disagreeCloses = true
                        tvDisagree.text = mActivity?.getString(R.string.agreement_dialog_context8)
                    }
                }
            }
        }else{
            val tvNames = viewLayout.findViewById<TextView>(R.id.tv_users)
            val licenseAd = viewLayout.findViewById<FrameLayout>(R.id.license_ad)
            val tvMsg = viewLayout.findViewById<TextView>(R.id.tvTips)
            val tvTips = viewLayout.findViewById<TextView>(R.id.tvTips2)

            // Notice wording is fixed inline. Other variants pass the app name as the only format
            // argument to agreement_dialog_context9.
            if (DeviceState.isNoticeVariant()) {
                tvTips.text = String.format("%s稍后会向您申请获取相关权限，在此，我们会对一些重要权限做说明，请您仔细审阅并理解。",
                    getString(com.qq.e.R.string.app_name))
            } else {
                val agreementContext9 = getString(R.string.agreement_dialog_context9)
                tvTips.text = String.format(agreementContext9, getString(com.qq.e.R.string.app_name))
            }

            // Any value later set on titleText replaces the title built below.
            titleText.observe(this) {
                tvNames.text = StringBuffer(it).append("($channel)")
            }

            // Titles change only when the suffix is non-empty; otherwise tvNames keeps its layout
            // text.
            if (!TextUtils.isEmpty(channel)) {
                if (DeviceState.isWelcomeVariant() || DeviceState.isWelcomeTitleVariant() || DeviceState.isPermissionListVariant()) {
                    tvNames.text = span {
                        appendText("欢迎您使用")
                        appendText(getString(com.qq.e.R.string.app_name))
                        appendText("($channel):")
                    }
                }else if (DeviceState.isColonTitleVariant()){
                    // These variants append to the text already in tvNames. Welcome,
                    // almighty-keys, notice and swift-keys replace it instead.
                    tvNames.text = StringBuffer(tvNames.text).append(getString(com.qq.e.R.string.app_name)).append("($channel)：")
                }else if (DeviceState.isExpertVariant()){
                    tvNames.text = StringBuffer(tvNames.text).append(getString(com.qq.e.R.string.app_name)).append("($channel)")
                }else if (DeviceState.isBuddyVariant() || DeviceState.isPartnerVariant()){
                    tvNames.text = StringBuffer(tvNames.text).append(getString(com.qq.e.R.string.app_name)).append("小伙伴").append("($channel)")
                }else if (DeviceState.isAlmightyKeysVariant()){
                    tvNames.text = StringBuffer().append("感谢你选择使用").append("${getString(com.qq.e.R.string.app_name)}!").append("($channel)")
                }else if (DeviceState.isNoticeVariant()){
                    tvNames.text = StringBuffer().append("欢迎您使用").append("${getString(com.qq.e.R.string.app_name)}!").append("（$channel）:")
                }else if (DeviceState.isSwiftKeysVariant()){
                    tvNames.text = StringBuffer().append("感谢您信任并使用").append("${getString(com.qq.e.R.string.app_name)}!").append("（$channel）")
                }else{
                    tvNames.text = StringBuffer(tvNames.text).append("($channel)：")
                }
            }

            val buttonViewOne = viewLayout.findViewById<ViewStub>(R.id.v_bottom_one)
            val buttonViewTwo = viewLayout.findViewById<ViewStub>(R.id.v_bottom_two)
            if (DeviceState.isExpertVariant()){
                val textCondition = SpannableStringBuilder(mActivity?.getString(R.string.agreement_dialog_expert_context))
                val agreement: ClickableSpan = object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(mActivity!!, linkColor)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        val webViewIntent = Intent(context, WebViewActivity::class.java)
                        webViewIntent.putExtra("url", url)
                        context?.startActivity(webViewIntent)
                    }
                }

                val agreement2: ClickableSpan = object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = ContextCompat.getColor(mActivity!!, linkColor)
                    }

                    override fun onClick(widget: View) {
                        val webViewIntent = Intent(context, WebViewActivity::class.java)
                        webViewIntent.putExtra("url", policyUrl)
                        context?.startActivity(webViewIntent)
                    }
                }

                // Ranges index into agreement_dialog_expert_context and must stay inside its
                // length.
                textCondition.setSpan(agreement, 18, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textCondition.setSpan(agreement2, 25, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvMsg.movementMethod = LinkMovementMethod.getInstance()
                tvMsg.text = textCondition
            }else if (DeviceState.isNoticeVariant()){
                // Segments with empty handlers do nothing when tapped; only the two bracketed
                // titles open a page.
                tvMsg.text = span {
                    appendClickable("我们将通过") {
                    }
                    appendClickable("《用户协议》") {
                        val webViewIntent = Intent(context, WebViewActivity::class.java)
                        webViewIntent.putExtra("url", url)
                        context?.startActivity(webViewIntent)
                    }
                    appendClickable("和") {
                    }
                    appendClickable("《隐私政策》") {
                        val webViewIntent = Intent(context, WebViewActivity::class.java)
                        webViewIntent.putExtra("url", policyUrl)
                        context?.startActivity(webViewIntent)
                    }
                    appendClickable("帮助您了解我们为您提供的服务，以及收集、处理个人信息的方式。") {
                    }
                }

                tvMsg.movementMethod = LinkMovementMethod.getInstance()
            } else if (DeviceState.isCrackVariant()) {
                val agreementContext = getString(R.string.agreement_dialog_crack_tips)
                tvMsg.text = String.format(agreementContext, getString(com.qq.e.R.string.app_name))
            } else if (DeviceState.isAlmightyKeysVariant()) {
                tvMsg.text = getString(R.string.string_agreement_title_almightykeys)
            }else if (DeviceState.isTeamTitleVariant()){
                val tvAppNameTips = viewLayout.findViewById<TextView>(R.id.app_name_tips)
                tvAppNameTips.text = "示例团队"

                tvMsg.text = span {
                    appendClickable("感谢您使用我们的应用。请你仔细充分阅读并理解") {
                    }
                    appendClickable("《隐私政策》") {
                        val webViewIntent = Intent(context, WebViewActivity::class.java)
                        webViewIntent.putExtra("url", policyUrl)
                        context?.startActivity(webViewIntent)
                    }
                    appendClickable("与") {
                    }
                    appendClickable("《用户协议》") {
                        val webViewIntent = Intent(context, WebViewActivity::class.java)
                        webViewIntent.putExtra("url", url)
                        context?.startActivity(webViewIntent)
                    }
                    appendClickable("本政策旨在向您说明我们如何收集、使用和保护您的个人信息。") {
                    }
                }
                tvMsg.movementMethod = LinkMovementMethod.getInstance()
            } else if (DeviceState.isPermissionListVariant()) {
                tvMsg.text = "我们依据最新的法律，向您说明本软件的政策的相关提示。 请你阅读并充分理解相关条款。为了给您提供全面、稳定的产品功能服务，我们将向您申请获取：\n" +
                    "1、设备信息权限、用于区分识别用户唯一ID，提供更精准的功能服务。\n" +
                    "2、存储空间权限、用于优化应用缓存垃圾文件占用空间，提升手机性能\n" +
                    "3、地理位置权限、用于定位更精确，供区域化的服务。\n" +
                    "4、应用安装列表权限，用于识别设备存在风险的应用，提供更安全的功能服务"
            }else {
                val agreementContext = getString(R.string.agreement_dialog_title2)
                tvMsg.text = String.format(agreementContext, getString(com.qq.e.R.string.app_name))
            }

            // Unlike the short-tips branch, these rows use textAgreementContext1 and
            // textAgreementContext2 with the variant ranges computed above.
            if (AppInfo.getChannel() == "003" &&switch){
                val buttonView = buttonViewTwo.inflate()
                val buAgreeIco =  buttonView.findViewById<TextView>(R.id.but_agreement)
                val buAgree =  buttonView.findViewById<View>(R.id.buAgree)
                val tvDisagree =  buttonView.findViewById<TextView>(R.id.tvDisagree)
                val buAgreeIcoCheck = buttonView.findViewById<SmoothCheckBox>(R.id.buAgree_ico)

                val textCondition = SpannableStringBuilder(textAgreementContext2)

                val agreement: ClickableSpan = object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(mActivity!!, linkColor)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        val webViewIntent = Intent(context, WebViewActivity::class.java)
                        webViewIntent.putExtra("url", url)
                        context?.startActivity(webViewIntent)
                    }
                }


                val agreement2: ClickableSpan = object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = ContextCompat.getColor(mActivity!!, linkColor)
                    }

                    override fun onClick(widget: View) {
                        val webViewIntent = Intent(context, WebViewActivity::class.java)
                        webViewIntent.putExtra("url", policyUrl)
                        context?.startActivity(webViewIntent)
                    }
                }

                textCondition.setSpan(agreement, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                buAgreeIco.movementMethod = LinkMovementMethod.getInstance()
                textCondition.setSpan(agreement2, startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                buAgreeIco.text = textCondition

                buAgreeIcoCheck.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener{
                    override fun onChecked() {
                        MMKVUtil.save("is_accept_agreement", true)
                        if (AppInfo.getChannel() == "003") {
                            ChannelSdk.init(Utils.getApp())
                        }
                        onGranted?.invoke()
                        onGranted = null
                        dismiss()
                    }

                    override fun onCheckedChanged(checkBox: SmoothCheckBox?, isChecked: Boolean) {
                        buAgree.isSelected = isChecked
                    }
                })
                clickDelay(buAgree) {
                    if (buAgreeIcoCheck.isChecked){
                        if (AppInfo.getChannel() == "003") {
                            ChannelSdk.init(Utils.getApp())
                        }
                        MMKVUtil.save("is_accept_agreement", true)
                        onGranted?.invoke()
                        onGranted = null
                        dismiss()
                    }
                }

                tvDisagree.setOnClickListener {
                    // The crack variant reports the refusal before the dialog closes.
                    if (DeviceState.isCrackVariant()){
                        EventTracker.track(context, EventTracker.agreementEvent())
                    }
                    if (disagreeCloses) {
                        dismiss()
                        mActivity?.finish()
                    } else {
                        disagreeCloses = true
                        tvDisagree.text = mActivity?.getString(R.string.agreement_dialog_context8)
                    }
                }
            }else{
                val buttonView = buttonViewOne.inflate()
                val buAgreeIco =  buttonView.findViewById<TextView>(R.id.but_agreement)
                val tvDisagree =  buttonView.findViewById<TextView>(R.id.tvDisagree)
                val buAgree =  buttonView.findViewById<View>(R.id.buAgree)
                val buAgreeIcoCheck = buttonView.findViewById<SmoothCheckBox>(R.id.buAgree_ico)
                val textCondition = SpannableStringBuilder(textAgreementContext1)
                val agreement: ClickableSpan = object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(mActivity!!, linkColor)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        val webViewIntent = Intent(context, WebViewActivity::class.java)
                        webViewIntent.putExtra("url", url)
                        context?.startActivity(webViewIntent)
                    }

                }

                val agreement2: ClickableSpan = object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = ContextCompat.getColor(mActivity!!, linkColor)
                    }

                    override fun onClick(widget: View) {
                        val webViewIntent = Intent(context, WebViewActivity::class.java)
                        webViewIntent.putExtra("url", policyUrl)
                        context?.startActivity(webViewIntent)
                    }
                }

                textCondition.setSpan(agreement, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                buAgreeIco.movementMethod = LinkMovementMethod.getInstance()
                textCondition.setSpan(agreement2, startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                buAgreeIco.text = textCondition

                buAgreeIcoCheck.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener{
                    override fun onChecked() {
                        MMKVUtil.save("is_accept_agreement", true)
                        if (AppInfo.getChannel() == "003") {
                            ChannelSdk.init(Utils.getApp())
                        }
                        onGranted?.invoke()
                        onGranted = null
                        dismiss()
                    }

                    override fun onCheckedChanged(checkBox: SmoothCheckBox?, isChecked: Boolean) {
                    }
                })
                clickDelay(buAgree) {
                    // Unlike the short-tips v_bottom_one row, this agree button requires the
                    // checkbox to be ticked and does not toggle it.
                    if (buAgreeIcoCheck.isChecked) {
                        if (AppInfo.getChannel() == "003") {
                            ChannelSdk.init(Utils.getApp())
                        }
                        MMKVUtil.save("is_accept_agreement", true)
                        onGranted?.invoke()
                        onGranted = null
                        dismiss()
                    }
                }

                tvDisagree.setOnClickListener {
                    if (DeviceState.isCrackVariant()){
                        EventTracker.track(context, EventTracker.agreementEvent())
                    }
                    if (disagreeCloses) {
                        dismiss()
                        mActivity?.finish()
                    } else {
                        disagreeCloses = true
                        tvDisagree.text = mActivity?.getString(R.string.agreement_dialog_context8)
                    }
                }
            }
        }
    }

    /**
     * Replaces any earlier callback. It fires once, on the first acceptance, and only if set
     * before the user accepts.
     */
    fun setOnGranted(onGranted: () -> Unit) {
        this.onGranted = onGranted
    }
}
