package com.welveno.ad

import android.content.Intent
import com.welveno.ad.activity.AdWebViewActivity
import com.welveno.ad.localfeed.JumpHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JumpHelperTest {
    @Test
    fun eachJumpTypeStartsItsIntent() {
        val app = RuntimeEnvironment.getApplication()
        // Each call pops the next recorded start, and gives null when there is none.
        val started = { shadowOf(app).nextStartedActivity }

        JumpHelper.jump(app, "1", "https://h5.example/ad")
        val web = started()
        assertEquals(AdWebViewActivity::class.java.name, web.component?.className)
        assertEquals("https://h5.example/ad", web.getStringExtra("url"))

        JumpHelper.jump(app, "2", "com.example.game")
        val market = started()
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=com.example.game", market.dataString)

        // The quick-app jump starts without a new task, so it is made from an activity, as an ad click is.
        val activity = Robolectric.buildActivity(AdWebViewActivity::class.java).setup().get()
        JumpHelper.jump(activity, "3", "com.example.quick")
        assertEquals("hap://app/com.example.quick", shadowOf(activity).nextStartedActivity.dataString)
        // With no quick-app engine on the device, the jump does nothing.
        shadowOf(app).checkActivities(true)
        JumpHelper.jump(activity, "3", "com.example.quick")
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        JumpHelper.jump(app, "9", "ignored")
        // An unknown code such as "9" starts nothing at all.
        assertEquals(null, started())
    }
}
