package com.welveno.wifi.ui

import android.content.ComponentName
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welveno.base.data.net.HostSetting
import com.welveno.stub.server.LocalServer
import com.welveno.wifi.ui.netProtection.NetProtectionFragment
import com.welveno.wifi.ui.netProtection.activity.SafetyProtectionActivity
import com.welveno.wifi.ui.tool.SpeedToolSignalKeyFragment
import com.welveno.wifi.ui.tool.ToolFragment
import com.welveno.wifi.ui.wifi.ChartsFragment
import com.welveno.wifi.ui.wifi.network.NetWorkToolsFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TabFragmentsTest {
    private val server = LocalServer.start().also { HostSetting.address = it.url }
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun tearDown() {
        server.stop()
        HostSetting.address = null
    }

    private fun <F : Fragment> show(fragment: F): F {
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.requireView().isShown)
        return fragment
    }

    @Test
    fun toolTabsListTheirToolsAndOpenThem() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, "com.welveno.wifi.ui.wifi.activity.NetWorkActivity"))
        listOf(ToolFragment(), SpeedToolSignalKeyFragment.newInstance(), NetWorkToolsFragment.newInstance()).forEach {
            val list = show(it).requireView().findViewById<RecyclerView>(com.ddx.wifijsq.R.id.recycler_view)
            assertEquals(4, list.childCount)
        }
        val networkTools = host.findViewById<RecyclerView>(com.ddx.wifijsq.R.id.recycler_view)
        networkTools.getChildAt(0).performClick()
        assertEquals("com.welveno.wifi.ui.wifi.activity.NetWorkActivity", shadowOf(host).nextStartedActivity.component?.className)
    }

    @Test
    fun chartsTabShowsTheServersRanking() {
        server.newUser().apply { nickname = "小明"; point = 300 }
        server.newUser().apply { mobile = "13800138000"; point = 500 }
        val charts = show(ChartsFragment.newInstance())
        val rows = charts.mDataBinding.llRanking
        awaitMain { rows.childCount == 2 }
        assertTrue((rows.getChildAt(0) as TextView).text.startsWith("1.  138****8000"))
    }

    @Test
    fun protectionTabRunsTheThreeProtectionSteps() {
        val tab = show(NetProtectionFragment.newInstance())
        tab.mDataBinding.tvProtect.performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(SafetyProtectionActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(SafetyProtectionActivity::class.java, intent).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(SafetyProtectionActivity.STEP_MILLIS * 2))
        assertEquals("正在开启网络防护…", screen.mDataBinding.tvResult.text.toString())
        looper.idleFor(Duration.ofMillis(SafetyProtectionActivity.STEP_MILLIS))
        assertEquals("网络防护已开启", screen.mDataBinding.tvResult.text.toString())
    }
}
