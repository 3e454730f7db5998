/*
 * Holds three groups of boolean checks. The device and network checks read Android system services
 * or the app's configuration on every call, so they follow rotation and Wi-Fi changes. The user
 * checks hand off to the membership, review and ad settings, and the two unlock checks read
 * reward-video times from MMKV. Each variant check compares one fixed name with AppVariant, so its
 * answer holds for a whole build, whatever the device is doing.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.display.DisplayManager
import android.net.wifi.WifiManager
import android.os.Build
import android.view.Display
import com.welveno.base.util.MMKVUtil
import com.welveno.base.util.NetworkUtil
import com.welveno.base.util.TimeUtil
import com.welveno.base.util.Utils

/**
 * Checks the screens branch on. The look and flavour checks ask the one variant setting
 * ([AppVariant]); the state checks answer from the state they name.
 */
object DeviceState {

    // State of the device and the network.

    fun isWifiConnected() = NetworkUtil.isWifiData()

    /**
     * True whenever the Wi-Fi radio is on, whether or not a network is joined.
     */
    fun isWifiEnabled() = (Utils.app.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled

    /**
     * Android's low-RAM flag, which is fixed for the device and does not follow the memory free
     * right now.
     */
    fun isLowEnd() = (Utils.app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice

    /**
     * Width in dp of the screen's shorter side: a 411 dp phone gives false and an 800 dp tablet
     * gives true, the same in either orientation.
     */
    fun isTablet() = Utils.app.resources.configuration.smallestScreenWidthDp >= 600

    /**
     * The infix and binds tighter than >=, so the size bits are masked first. Size large (3) or
     * xlarge (4) reaches LARGE (3) and gives true; normal (2) gives false.
     */
    fun isLargeScreen() = Utils.app.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE

    /**
     * Read from the current configuration, so the answer changes with rotation.
     */
    fun isLandscape() = Utils.app.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Display cutouts exist from API 29, so below that the answer is always false; a display
     * without a cutout returns null and also gives false.
     */
    fun isNotch() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
        (Utils.app.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).getDisplay(Display.DEFAULT_DISPLAY)?.cutout != null

    /**
     * The hinge-angle sensor feature is declared from API 30; older devices always report false.
     */
    fun isFoldable() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
        Utils.app.packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE)

    // State of the user and of what the user unlocked.

    fun isReviewMode() = ReviewConfig.isReviewMode()

    /**
     * isMember and isPro ask different VipManager checks, so the two may differ.
     */
    fun isMember() = VipManager.isMember()

    fun isPro() = VipManager.isVip()

    fun isAdFree() = AppConfig.isAdClosed()

    /** Unlocked for today by the speed test's reward video (SaveAdTimeAction saves its time). */
    fun isSpeedTestUnlocked() = TimeUtil.isToday(MMKVUtil.get("last_speed_test_ad_time", 0L) as Long)

    /** Unlocked for today by the reward video of the Wi-Fi client scan (WifiClientActivity). */
    fun isInternetScanUnlocked() = TimeUtil.isToday(MMKVUtil.get("last_signal_wifi_client_time", 0L) as Long)

    /** Sharing networks is part of this app: WifiFragment shares every network marked shared. */
    fun canShareWifi() = true

    // Looks and flavours of the variants.

    fun isAlmightyKeysVariant() = AppVariant.isVariant("almightyKeys")
    /**
     * Like every check below, true only when the variant name equals its string exactly. The
     * variant is a single value, so at most one of these is true at a time, and none is true when
     * the variant is an edition name such as wifiEdition. Example: the variant modeC makes isModeC
     * true and isModeA false.
     */
    fun isAnimationEnabled() = AppVariant.isVariant("animationEnabled")
    fun isBad() = AppVariant.isVariant("bad")
    fun isBlocked() = AppVariant.isVariant("blocked")
    fun isBuddyVariant() = AppVariant.isVariant("buddy")
    fun isCaptureMode() = AppVariant.isVariant("captureMode")
    fun isChannelLabelFlavor() = AppVariant.isVariant("channelLabelFlavor")
    fun isChannelRowFlavor() = AppVariant.isVariant("channelRowFlavor")
    fun isChannelTextFlavor() = AppVariant.isVariant("channelTextFlavor")
    fun isColonTitleVariant() = AppVariant.isVariant("colonTitle")
    /**
     * Despite their names, isConnected, isNoNetwork, isPoorNetwork and the like test the variant,
     * not the live network.
     */
    fun isConnected() = AppVariant.isVariant("connected")
    fun isCrackVariant() = AppVariant.isVariant("crack")
    /**
     * Not the system's night mode: only the variant darkTheme turns this on.
     */
    fun isDarkTheme() = AppVariant.isVariant("darkTheme")
    fun isDashboardMode() = AppVariant.isVariant("dashboardMode")
    fun isDashboardV2() = AppVariant.isVariant("dashboardV2")
    fun isDetecting() = AppVariant.isVariant("detecting")
    fun isEnhanced() = AppVariant.isVariant("enhanced")
    fun isExcellent() = AppVariant.isVariant("excellent")
    fun isExpertVariant() = AppVariant.isVariant("expert")
    fun isFair() = AppVariant.isVariant("fair")
    fun isFeedbackMode() = AppVariant.isVariant("feedbackMode")
    fun isFeedbackTipsFlavor() = AppVariant.isVariant("feedbackTipsFlavor")
    fun isFirst() = AppVariant.isVariant("first")
    fun isFlagged() = AppVariant.isVariant("flagged")
    fun isFullScreen() = AppVariant.isVariant("fullScreen")
    fun isGoodNetwork() = AppVariant.isVariant("goodNetwork")
    fun isHousekeepKeysVariant() = AppVariant.isVariant("housekeepKeys")
    fun isLightBar() = AppVariant.isVariant("lightBar")
    fun isLightTitleFlavor() = AppVariant.isVariant("lightTitleFlavor")
    fun isListMode() = AppVariant.isVariant("listMode")
    fun isLocalDevice() = AppVariant.isVariant("localDevice")
    fun isModeA() = AppVariant.isVariant("modeA")
    fun isModeB() = AppVariant.isVariant("modeB")
    fun isModeC() = AppVariant.isVariant("modeC")
    fun isModeD() = AppVariant.isVariant("modeD")
    fun isModeE() = AppVariant.isVariant("modeE")
    fun isModeF() = AppVariant.isVariant("modeF")
    fun isModeG() = AppVariant.isVariant("modeG")
    fun isModeH() = AppVariant.isVariant("modeH")
    fun isModeI() = AppVariant.isVariant("modeI")
    fun isModeJ() = AppVariant.isVariant("modeJ")
    fun isModeK() = AppVariant.isVariant("modeK")
    fun isModeL() = AppVariant.isVariant("modeL")
    fun isModeM() = AppVariant.isVariant("modeM")
    fun isModeN() = AppVariant.isVariant("modeN")
    fun isModeO() = AppVariant.isVariant("modeO")
    fun isModeP() = AppVariant.isVariant("modeP")
    fun isNetworkSpeedTitle() = AppVariant.isVariant("networkSpeedTitle")
    fun isNewUi() = AppVariant.isVariant("newUi")
    fun isNoNetwork() = AppVariant.isVariant("noNetwork")
    fun isNoticeVariant() = AppVariant.isVariant("notice")
    fun isOptimized() = AppVariant.isVariant("optimized")
    fun isOverloaded() = AppVariant.isVariant("overloaded")
    fun isPartnerVariant() = AppVariant.isVariant("partner")
    fun isPermissionListVariant() = AppVariant.isVariant("permissionList")
    fun isPlainBarFlavor() = AppVariant.isVariant("plainBarFlavor")
    fun isPoor() = AppVariant.isVariant("poor")
    fun isPoorNetwork() = AppVariant.isVariant("poorNetwork")
    fun isProtected() = AppVariant.isVariant("protected")
    fun isRestricted() = AppVariant.isVariant("restricted")
    /**
     * Fixed by the variant, unlike isLandscape, which follows the current orientation.
     */
    fun isRotate() = AppVariant.isVariant("rotate")
    fun isSafe() = AppVariant.isVariant("safe")
    fun isScanMode() = AppVariant.isVariant("scanMode")
    fun isScanningNetwork() = AppVariant.isVariant("scanningNetwork")
    fun isSecond() = AppVariant.isVariant("second")
    fun isSecured() = AppVariant.isVariant("secured")
    fun isShortTipsVariant() = AppVariant.isVariant("shortTips")
    fun isSpeedUpFinished() = AppVariant.isVariant("speedUpFinished")
    fun isSwiftKeysVariant() = AppVariant.isVariant("swiftKeys")
    fun isTeamTitleVariant() = AppVariant.isVariant("teamTitle")
    fun isTheKeyVariant() = AppVariant.isVariant("theKey")
    fun isThird() = AppVariant.isVariant("third")
    fun isTintedBarFlavor() = AppVariant.isVariant("tintedBarFlavor")
    fun isTintedChannelFlavor() = AppVariant.isVariant("tintedChannelFlavor")
    fun isTintedHeaderFlavor() = AppVariant.isVariant("tintedHeaderFlavor")
    fun isTintedTitleFlavor() = AppVariant.isVariant("tintedTitleFlavor")
    fun isTransparent() = AppVariant.isVariant("transparent")
    fun isTransparentTitle() = AppVariant.isVariant("transparentTitle")
    fun isUnknown() = AppVariant.isVariant("unknown")
    fun isUnknownNetwork() = AppVariant.isVariant("unknownNetwork")
    fun isWarning() = AppVariant.isVariant("warning")
    fun isWelcomeTitleVariant() = AppVariant.isVariant("welcomeTitle")
    fun isWelcomeVariant() = AppVariant.isVariant("welcome")
}
