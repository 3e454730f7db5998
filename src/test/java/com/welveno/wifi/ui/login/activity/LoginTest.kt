/*
 * Drives the sign-in screens under Robolectric against a local stub server. Each sign-in path must
 * store the user, post one LoginSuccessEvent and close its screen. The test instance registers
 * itself on the event bus, so onLoginSuccess counts successes in logins. setUp clears any earlier
 * session before registering; tearDown unregisters, stops the server and clears the host. Each
 * step clicks a view, then either idles the main looper or waits with awaitMain for an
 * asynchronous result.
 */
package com.welveno.wifi.ui.login.activity

import android.Manifest
import android.os.Looper
import android.telephony.TelephonyManager
import com.welveno.base.data.net.HostSetting
import com.welveno.base.manager.LoginManager
import com.welveno.stub.server.LocalServer
import com.welveno.stub.server.LoginRoutes
import com.welveno.wifi.ui.awaitMain
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.EventBusManager
import unnamed.LoginSuccessEvent

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * JUnit builds a fresh instance per test, so every test gets its own server. Pointing
     * HostSetting.address at it here sends every request in that test to this server.
     */
    private val server = LocalServer.start().also { HostSetting.address = it.url }
    /**
     * Counts LoginSuccessEvent posts since this instance registered; the assertions expect 1 after
     * the first sign-in and 2 after the second.
     */
    private var logins = 0

    @Subscribe
    fun onLoginSuccess(event: LoginSuccessEvent) {
        logins++
    }

    @Before
    fun setUp() {
        // Every test starts signed out, so an earlier test's user can't satisfy isBindWeChat or
        // getUserInfo.
        LoginManager.logout()
        EventBusManager.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBusManager.getDefault().unregister(this)
        server.stop()
        HostSetting.address = null
    }

    @Test
    fun weChatAndOneKeySignInStoreTheUserAnnounceItAndClose() {
        val weChat = Robolectric.buildActivity(LoginWechatActivity::class.java).setup().get()
        weChat.mDataBinding.tvWechat.performClick()
        // The sign-in involves the server, so the test waits until the activity is finishing
        // rather than idling once.
        awaitMain { weChat.isFinishing }
        assertTrue(LoginManager.isBindWeChat())
        assertEquals(1, logins)

        // Without the phone's number one-key sign-in can't start; with it, the number signs in.
        LoginManager.logout()
        val oneKey = Robolectric.buildActivity(LoginWechatActivity::class.java).setup().get()
        oneKey.mDataBinding.tvOneKey.performClick()
        // Running the queued main-thread work is enough to see the refusal toast, and the screen
        // must stay open.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("无法获取本机号码，请使用其他方式登录", ShadowToast.getTextOfLatestToast())
        assertFalse(oneKey.isFinishing)
        val app = RuntimeEnvironment.getApplication()
        // The line number is set with a +86 prefix and spaces, yet the stored mobile is expected
        // to be 13800138000, so those are stripped before sign-in.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setLine1Number("+86 138 0013 8000")
        oneKey.mDataBinding.tvOneKey.performClick()
        awaitMain { oneKey.isFinishing }
        assertEquals("13800138000", LoginManager.getUserInfo()?.mobile)
        // This sign-in went through the number alone, so the session must not be marked as bound
        // by tvWechat.
        assertFalse(LoginManager.isBindWeChat())
        assertEquals(2, logins)
    }

    @Test
    fun mobileSignInTakesTheTypedCodeFromTheSms() {
        val activity = Robolectric.buildActivity(LoginMobileActivity::class.java).setup().get()
        activity.mDataBinding.etMobile.setText("13900139000")
        activity.mDataBinding.tvSendCode.performClick()
        awaitMain { activity.mDataBinding.tvSendCode.text == "已发送" }
        // The sent code must not be filled in for the user.
        assertEquals("", activity.mDataBinding.etCode.text.toString())
        activity.mDataBinding.etCode.setText("0000")
        activity.mDataBinding.tvLogin.performClick()
        // A wrong code is rejected by the server, so the error toast arrives asynchronously.
        awaitMain { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // Takes the code the server actually issued for this number from LoginRoutes, so the
        // second attempt uses the right one.
        activity.mDataBinding.etCode.setText(server.part<LoginRoutes>().codes["13900139000"])
        activity.mDataBinding.tvLogin.performClick()
        awaitMain { activity.isFinishing }
        assertTrue(LoginManager.isBindMobile())
        assertEquals("13900139000", LoginManager.getUserInfo()?.mobile)
        assertEquals(1, logins)
    }
}
