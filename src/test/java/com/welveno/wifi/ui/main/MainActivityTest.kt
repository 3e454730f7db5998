/*
 * Tests the main screen's first-start consent dialog, tab switching, per-tab interstitial
 * bookkeeping and the double-back exit. launchMain builds MainActivity from the app's launcher
 * intent and records each controller in the file-level launched list. closeMains walks that list
 * through pause, stop and destroy. Every test class that calls launchMain must call closeMains in
 * tearDown, or a screen left alive keeps hearing later tests' event-bus posts. AppVariant.current
 * and HostSetting.address are global, so tearDown resets them too.
 */
package com.welveno.wifi.ui.main

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.ddx.wifijsq.R
import com.welveno.base.data.net.HostSetting
import com.welveno.base.util.MMKVUtil
import com.welveno.stub.server.LocalServer
import com.welveno.tools.wifi.ui.fragment.TrafficCalendarFragment
import com.welveno.wifi.dialog.AgreementDialog
import com.welveno.wifi.ui.earn.activity.BroadbandSpeedActivity
import com.welveno.wifi.ui.wifi.MyFragment
import com.welveno.wifi.ui.wifi.SpeedTestFragment
import com.welveno.wifi.ui.wifi.WifiFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AppVariant
import unnamed.EventBusManager
import unnamed.ScanTabEvent

/**
 * Shared by every test class that imports launchMain; only closeMains empties it.
 */
private val launched = ArrayList<ActivityController<MainActivity>>()

/** Starts the app as its launcher does. */
fun launchMain(): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    // Idling after setup runs the work queued during creation, so dialogs and fragments are in
    // place when the caller inspects the screen.
    return Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        .also { launched.add(it); shadowOf(Looper.getMainLooper()).idle() }
}

/** Closes the main screens a test started, so that none hears the events of a later test. */
fun closeMains() {
    // Destroying in lifecycle order lets each activity undo its registrations. Clearing afterwards
    // keeps a closed controller from being destroyed twice.
    launched.forEach { it.pause().stop().destroy() }
    launched.clear()
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = LocalServer.start().also { HostSetting.address = it.url }
    private val looper = shadowOf(Looper.getMainLooper())
    /**
     * Set by launch; tests that send new intents or cycle the lifecycle use it, so launch must run
     * first.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun tearDown() {
        closeMains()
        AppVariant.current = null
        server.stop()
        HostSetting.address = null
    }

    private fun launch(): MainActivity {
        controller = launchMain()
        return controller.get()
    }

    /**
     * Null when no dialog with that tag was added, which the second launch in the first test
     * relies on once consent is saved.
     */
    private fun MainActivity.agreement() = supportFragmentManager.findFragmentByTag("agreement") as AgreementDialog?

    private fun MainActivity.tab(i: Int) = mDataBinding.tabLayout.getChildAt(i).findViewById<TextView>(com.welveno.ad.R.id.tv_title)

    @Test
    fun firstStartAsksForConsentThenOffersTheCheck() {
        val main = launch()
        val agreement = main.agreement()!!
        assertTrue(agreement.isShowing)
        agreement.requireView().findViewById<View>(R.id.buAgree_ico).performClick()
        looper.idle()
        // Agreeing persists is_accept_agreement in MMKV; the later launch reads it and skips the
        // dialog.
        assertTrue(MMKVUtil.get("is_accept_agreement", false) as Boolean)
        assertFalse(agreement.isShowing)
        // The third interstitial closes, then the action dialog offers this variant's speed test.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(BroadbandSpeedActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // A fresh launch in the same test sees the saved consent and adds no agreement dialog.
        assertNull(launch().agreement())
    }

    @Test
    fun agreementLinksOpenThePoliciesAndDecliningCloses() {
        val main = launch()
        val agreement = main.agreement()!!.requireView()
        val links = agreement.findViewById<TextView>(R.id.but_agreement)
        (links.text as Spanned).getSpans(0, links.length(), ClickableSpan::class.java)[1].onClick(links)
        assertTrue(shadowOf(main).nextStartedActivity.getStringExtra("url")!!.startsWith("https://dashboard.example/policy?"))
        agreement.findViewById<View>(R.id.tvDisagree).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun tabsShowTheirPages() {
        val main = launch()
        // The three tab titles in their left-to-right order.
        assertEquals(listOf("首页", "WiFi测速", "个人中心"), (0..2).map { main.tab(it).text.toString() })
        val pages = main.supportFragmentManager.fragments
        assertTrue(pages.filterIsInstance<WifiFragment>().single().requireView().isShown)

        // Idling after switchTab lets the page become visible before isShown is read.
        main.switchTab(2)
        looper.idle()
        assertTrue(pages.filterIsInstance<MyFragment>().single().requireView().isShown)
        // Only the chosen tab is marked selected.
        assertEquals(listOf(false, false, true), (0..2).map { main.tab(it).isSelected })

        // A new intent carrying business_data_tab selects that tab at once, with no idling needed.
        controller.newIntent(Intent(main, MainActivity::class.java).putExtra("business_data_tab", 0))
        assertEquals(0, main.mDataBinding.viewPager.currentItem)
        // A ScanTabEvent on the bus moves the pager to the given index, here 1, which holds
        // SpeedTestFragment.
        EventBusManager.getDefault().post(ScanTabEvent(1))
        looper.idle()
        assertTrue(main.supportFragmentManager.fragments.filterIsInstance<SpeedTestFragment>().single().requireView().isShown)
    }

    @Test
    fun onlyATabsFirstVisitShowsAnInterstitial() {
        // The calendar variant puts TrafficCalendarFragment among the pages; tearDown resets the
        // variant.
        AppVariant.current = "calendar"
        val main = launch()
        assertTrue(main.supportFragmentManager.fragments.any { it is TrafficCalendarFragment })
        // The calendar tab asks for the calendar when its interstitial closes.
        main.mDataBinding.tabLayout.getChildAt(1).performClick()
        looper.idle()
        // The request object is kept so later requests can be compared by identity.
        val asked = shadowOf(main).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(android.Manifest.permission.READ_CALENDAR))
        main.switchTab(0)
        main.switchTab(1)
        looper.idle()
        // Returning to tab 1 in the same session must not request again, so the last request is
        // still the same object.
        assertSame(asked, shadowOf(main).lastRequestedPermission)

        // Back from the background, every tab but the shown one counts as not visited again.
        main.switchTab(0)
        // Stopping and restarting resets the visited marks, so switching to tab 1 again issues a
        // fresh request.
        controller.pause().stop().restart().resume()
        main.switchTab(1)
        looper.idle()
        assertNotSame(asked, shadowOf(main).lastRequestedPermission)
    }

    @Test
    fun secondBackWithinTwoSecondsExits() {
        val main = launch()
        // Advances the clock past the two-second window before the first press, so that press
        // counts as the first of a pair.
        looper.idleFor(Duration.ofSeconds(3))
        main.onBackPressed()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // 2.5 s falls outside the window, so this press only repeats the toast and starts a new
        // window.
        looper.idleFor(Duration.ofMillis(2500))
        main.onBackPressed()
        assertFalse(main.isFinishing)
        // 1.5 s after the previous press falls inside the window, so the screen finishes.
        looper.idleFor(Duration.ofMillis(1500))
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
