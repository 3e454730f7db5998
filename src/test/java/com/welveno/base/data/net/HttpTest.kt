/*
 * Checks that the token from a phone login goes with the next call. Signing in by phone and then
 * calling loginByWeChat must leave one stored user bound to both. awaitMain is given the condition
 * that marks each step as done.
 */
package com.welveno.base.data.net

import com.welveno.base.manager.LoginManager
import com.welveno.stub.server.LocalServer
import com.welveno.wifi.ui.awaitMain
import com.welveno.wifi.ui.login.viewmodel.LoginWechatViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpTest {
    private val server = LocalServer.start().also { HostSetting.address = it.url }

    @After
    fun tearDown() {
        server.stop()
        HostSetting.address = null
    }

    @Test
    fun signedInUsersTokenGoesWithLaterCalls() {
        // Starts signed out, so the phone login creates the user.
        LoginManager.logout()
        val viewModel = LoginWechatViewModel()
        viewModel.loginOneKey("13800000000")
        awaitMain { LoginManager.isBindMobile() }
        // Sent with the token, the WeChat code is bound to the same user.
        viewModel.loginByWeChat("wx-code")
        awaitMain { LoginManager.isBindWeChat() }
        // Mobile still bound shows that the second call reached the same account instead of
        // replacing it.
        assertTrue(LoginManager.isBindMobile())
    }
}
