/*
 * Exercises AdBaseActivity through a concrete screen against a local server. It covers the guard
 * on repeated starts, the per-key feed-ad throttle, the reward-video and interstitial callbacks,
 * closing a feed ad, the same-day video check and the location-permission flow. Robolectric's main
 * looper is paused, so each test idles it to run posted work, or advances its clock to get past a
 * time window.
 */
package com.welveno.base.base

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import com.welveno.base.data.net.HostSetting
import com.welveno.base.util.MMKVUtil
import com.welveno.stub.server.LocalServer
import com.welveno.wifi.ui.other.activity.AccountSecurityActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdBaseActivityTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server. HostSetting
     * points network calls at that server until tearDown clears it.
     */
    private val server = LocalServer.start().also { HostSetting.address = it.url }
    /**
     * Declared after the server line, so the screen's first requests already go to the local
     * server.
     */
    private val activity = Robolectric.buildActivity(AccountSecurityActivity::class.java).setup().get()
    private val looper = shadowOf(Looper.getMainLooper())

    @After
    fun tearDown() {
        server.stop()
        HostSetting.address = null
    }

    @Test
    fun sameScreenStartedTwiceWithin500msStartsOnce() {
        val shadow = shadowOf(activity)
        val intent = Intent(activity, AccountSecurityActivity::class.java)
        activity.startActivity(intent)
        // The second start falls inside the 500ms window and is dropped, so only one intent is
        // recorded.
        activity.startActivity(intent)
        assertNotNull(shadow.nextStartedActivity)
        assertNull(shadow.nextStartedActivity)
        // 501ms on the paused looper's clock is just past the window, so the third start goes
        // through.
        looper.idleFor(Duration.ofMillis(501))
        activity.startActivity(intent)
        assertNotNull(shadow.nextStartedActivity)
    }

    @Test
    fun feedAdRefreshesOncePer30sForEachKey() {
        val first = FrameLayout(activity).apply { visibility = View.GONE }
        val again = FrameLayout(activity).apply { visibility = View.GONE }
        val other = FrameLayout(activity)
        // first and again share "key": the first loads an ad, and the second comes within 30s so
        // it is throttled. other has its own key, so it loads too.
        activity.loadRefreshFeedAdLimit(first, "key")
        activity.loadRefreshFeedAdLimit(again, "key")
        activity.loadRefreshFeedAdLimit(other, "other key")
        // Ad loads are posted to the main looper and only land after idling.
        looper.idle()
        assertEquals(1, first.childCount)
        // Skipped by the throttle, but still shown.
        assertEquals(0, again.childCount)
        assertEquals(View.VISIBLE, again.visibility)
        assertEquals(1, other.childCount)
    }

    @Test
    fun rewardVideoShowsRewardsThenGoesAwayOnTheMainThreadAndInterstitialCloses() {
        val calls = ArrayList<String>()
        // Each entry is the event name plus whether it ran on the main looper, for example
        // "showtrue".
        val onMain = { name: String -> calls.add(name + (Looper.myLooper() == Looper.getMainLooper())) }
        activity.loadRewardAd(onShow = { onMain("show") }, onReward = { onMain("reward") }, inValid = { onMain("invalid") }, away = { onMain("away") })
        activity.startInterstitial(onClose = { onMain("close") })
        looper.idle()
        // The order shows the reward video's show, reward and away all run before the
        // interstitial's close.
        assertEquals(listOf("showtrue", "rewardtrue", "awaytrue", "closetrue"), calls)
    }

    @Test
    fun closedFeedAdLeavesItsContainerOnlyWhenAskedTo() {
        val dismissed = FrameLayout(activity)
        val kept = FrameLayout(activity)
        activity.loadFeedAd(dismissed, "dismissed")
        // dismissContainer defaults to true, so only kept asks to keep its container after
        // closing.
        activity.loadFeedAd(kept, "kept", dismissContainer = false)
        looper.idle()
        for (container in listOf(dismissed, kept)) {
            assertEquals(1, container.childCount)
            val close = ArrayList<View>().also { container.findViewsWithText(it, "×", View.FIND_VIEWS_WITH_TEXT) }
            // The close control is found by its × text. single() fails unless each container holds
            // exactly one.
            close.single().performClick()
        }
        assertEquals(0, dismissed.childCount)
        assertEquals(View.GONE, dismissed.visibility)
        assertEquals(1, kept.childCount)
    }

    @Test
    fun videoCountsAsCheckedOnlyOnTheDayItWasWatched() {
        assertFalse(activity.isTodayVideoChecked("video"))
        // A timestamp one day back falls on a different calendar day, so it doesn't count as
        // checked.
        MMKVUtil.save("video", System.currentTimeMillis() - Duration.ofDays(1).toMillis())
        assertFalse(activity.isTodayVideoChecked("video"))
        MMKVUtil.save("video", System.currentTimeMillis())
        assertTrue(activity.isTodayVideoChecked("video"))
    }

    @Test
    fun locationRequestGrantedOrRefusedForGood() {
        val calls = ArrayList<String>()
        val callback = object : AdBaseActivity.RequestPermissionCallback {
            override fun onAllGrant() {
                calls.add("granted")
            }

            override fun onAlwaysExecute() {
                calls.add("always")
            }
        }
        // Refused with no rationale left: the app's settings page opens.
        activity.requestLocPermission(true, callback)
        val request = shadowOf(activity).lastRequestedPermission
        // The denial is delivered through the activity's own result handler, with the request code
        // it asked with.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(listOf("always"), calls)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
        // A refusal leaves the Wi-Fi-list refresh flag unset.
        assertEquals(false, MMKVUtil.get("NEED_FRESH_WIFI_LIST_GRANTED", false))

        calls.clear()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Once the permission is granted, the request reports straight away: onAlwaysExecute
        // first, then onAllGrant, and the flag is saved as true.
        activity.requestLocPermission(true, callback)
        looper.idle()
        assertEquals(listOf("always", "granted"), calls)
        assertEquals(true, MMKVUtil.get("NEED_FRESH_WIFI_LIST_GRANTED", false))
    }
}
