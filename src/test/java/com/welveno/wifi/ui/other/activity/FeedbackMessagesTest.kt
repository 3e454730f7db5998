package com.welveno.wifi.ui.other.activity

import android.os.Looper
import com.welveno.base.data.net.HostSetting
import com.welveno.base.manager.LoginManager
import com.welveno.stub.server.LocalServer
import com.welveno.wifi.ui.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackMessagesTest {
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
        awaitMain { messages.mDataBinding.tvEmpty.isShown }

        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        feedback.mDataBinding.tvSubmit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertFalse(feedback.isFinishing)

        feedback.mDataBinding.etContent.setText("连接后无法上网")
        assertEquals("7/500", feedback.mDataBinding.tvCount.text.toString())
        feedback.mDataBinding.tvSubmit.performClick()
        awaitMain { feedback.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())

        val answered = Robolectric.buildActivity(MessagesActivity::class.java).setup().get()
        val list = answered.mDataBinding.recyclerView
        awaitMain { list.childCount == 1 }
        assertFalse(answered.mDataBinding.tvEmpty.isShown)
        assertTrue(list.getChildAt(0).findViewById<android.widget.TextView>(com.ddx.wifijsq.R.id.tv_message).text.contains("连接后无法上网"))
    }
}
