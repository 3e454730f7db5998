package com.welveno.base.data.net

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.welveno.base.manager.LoginManager
import com.welveno.stub.server.LocalServer
import com.welveno.wifi.ui.login.viewmodel.LoginWechatViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HttpTest {
    private val server = LocalServer.start().also { HostSetting.address = it.url }

    @After
    fun tearDown() {
        server.stop()
        HostSetting.address = null
    }

    private fun await(state: MutableLiveData<Boolean>) {
        val end = System.currentTimeMillis() + 5000
        while (state.value != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(true, state.value)
        state.value = null
    }

    @Test
    fun signInIsKeptAndItsTokenGoesWithLaterCalls() {
        val viewModel = LoginWechatViewModel()
        viewModel.loginOneKey("13800000000")
        await(viewModel.loginState)
        assertTrue(LoginManager.isBindMobile())
        assertFalse(LoginManager.isBindWeChat())

        // Sent with the token, the WeChat code is bound to the same user.
        viewModel.loginByWeChat("wx-code")
        await(viewModel.loginState)
        assertTrue(LoginManager.isBindMobile())
        assertTrue(LoginManager.isBindWeChat())
    }
}
