/*
 * Covers the feedback, messages and about screens against the local server. The first test walks a
 * feedback round trip. Messages start empty, an empty submission is refused, and a sent text
 * closes the screen. A new messages screen then lists one message containing that text. The second
 * test stores a login, checks that the about screen's extra-info rows open WebViewActivity, and
 * checks that logging out clears the user and closes the screen.
 */
package com.welveno.wifi.ui.other.activity

import android.os.Looper
import com.welveno.base.data.bean.LoginInfoBean
import com.welveno.base.data.net.HostSetting
import com.welveno.base.manager.LoginManager
import com.welveno.stub.server.LocalServer
import com.welveno.wifi.ui.awaitMain
import android.view.ViewGroup
import android.widget.TextView
import com.ddx.wifijsq.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {
    /**
     * One server per test instance; tearDown stops it and clears HostSetting.address.
     */
    private val server = LocalServer.start().also { HostSetting.address = it.url }

    @After
    fun tearDown() {
        server.stop()
        HostSetting.address = null
    }

    @Test
    fun emptyFeedbackIsRefusedSentFeedbackIsAnsweredInMessages() {
        LoginManager.logout()
        val messages = Robolectric.buildActivity(MessagesActivity::class.java).setup().get()
        // The empty view appears once the server's empty list has loaded, which is why the test
        // waits for it.
        awaitMain { messages.mDataBinding.tvEmpty.isShown }

        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        feedback.mDataBinding.tvSubmit.performClick()
        // Idling suffices because the empty-content refusal needs no server reply.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertFalse(feedback.isFinishing)

        feedback.mDataBinding.etContent.setText("连接后无法上网")
        // The counter shows the typed length over the 500 limit, so seven characters read 7/500.
        assertEquals("7/500", feedback.mDataBinding.tvCount.text.toString())
        feedback.mDataBinding.tvSubmit.performClick()
        awaitMain { feedback.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())

        // A new screen is built because the first one loaded its list before the feedback was
        // sent.
        val answered = Robolectric.buildActivity(MessagesActivity::class.java).setup().get()
        val list = answered.mDataBinding.recyclerView
        // The reply list loads asynchronously, and exactly one row is expected.
        awaitMain { list.childCount == 1 }
        assertFalse(answered.mDataBinding.tvEmpty.isShown)
        assertTrue(list.getChildAt(0).findViewById<TextView>(R.id.tv_message).text.contains("连接后无法上网"))
    }

    @Test
    fun aboutListsTheExtraInfoPagesAndLogsOut() {
        // A stored login with a token is what the about screen sees as signed in, which the logout
        // row's visibility is checked against.
        LoginManager.setLoginInfo(LoginInfoBean("token", bindWechat = 1))
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val extraInfo = about.findViewById<ViewGroup>(R.id.extraInfoLayout)
        // The extra-info rows are filled from the server, and two are expected.
        awaitMain { extraInfo.childCount == 2 }
        extraInfo.getChildAt(0).performClick()
        val page = shadowOf(about).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertTrue(page.getStringExtra("url")!!.startsWith("https://portal.example/collectList?projectId="))

        assertTrue(about.mDataBinding.tvLogout.isShown)
        about.mDataBinding.tvLogout.performClick()
        // Logout clears the stored user at once: nothing is awaited before the null check.
        assertNull(LoginManager.getUserInfo())
        assertTrue(about.isFinishing)
    }
}
