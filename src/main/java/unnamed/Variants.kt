/*
 * Each function passes one fixed key to AppVariant.isVariant and returns its answer. Nothing is
 * cached, so a change to the variant setting shows on the next call.
 */
package unnamed

// Variant checks of the main screen; each asks the one variant setting (AppVariant).

fun isWifiOnly() = AppVariant.isVariant("wifiOnly")
fun isHomeVariant() = AppVariant.isVariant("home")
fun isBroadbandVariant() = AppVariant.isVariant("broadband")
fun isSpeedToolVariant() = AppVariant.isVariant("speedTool")
fun isSignalKeyVariant() = AppVariant.isVariant("signalKey")
fun isOptimizeFoundVariant() = AppVariant.isVariant("optimizeFound")
fun isOptimizeVariant() = AppVariant.isVariant("optimize")
/**
 * The tool-page tests pick a page by giving AppVariant.current these same literals ("calendar",
 * "safe", "optimize", "found", "removeObstacles"), so a key renamed here no longer matches them.
 */
fun isCalendarVariant() = AppVariant.isVariant("calendar")
fun isSafeVariant() = AppVariant.isVariant("safe")
fun isClassroomVariant() = AppVariant.isVariant("classroom")
fun isLessonVariant() = AppVariant.isVariant("lesson")
fun isSpeedTestVariant() = AppVariant.isVariant("speedTest")
fun isNetworkToolsVariant() = AppVariant.isVariant("networkTools")
fun isChartsVariant() = AppVariant.isVariant("charts")
fun isFoundVariant() = AppVariant.isVariant("found")
fun isRemoveObstaclesVariant() = AppVariant.isVariant("removeObstacles")
fun isProtectionVariant() = AppVariant.isVariant("protection")
fun isStatusBarImmersive() = AppVariant.isVariant("statusBarImmersive")
