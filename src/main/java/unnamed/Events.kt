/*
 * Message classes with no behaviour. Most carry no data, so the class alone is the message and a
 * receiver tells them apart by type. The others hold one value fixed at construction, such as a
 * tab index, a close code or a connection state.
 */
package unnamed

import android.net.NetworkInfo

/** The app went to the foreground or the background. */
class AppStatusEvent

/** Asks screens to close; the code tells which. */
class CloseEvent(val code: Int)

/** The double sign-in reward was received. */
class DoubleSignSuccessEvent

/** A Wi-Fi connection was made and reported. */
class LinkWifiEvent

class LoginSuccessEvent

/** A step of the signal optimization finished; progress names it. */
class OptimazationEvent(val progress: String)

/** A runtime permission was granted. */
class PermissionEvent

/** Asks the task centre to play the reward video of its video task. */
class RewardVideoTaskEvent

/** Switches the main screen to the tab at [tab]. */
class ScanTabEvent(val tab: Int)

class SignSuccessEvent

/** A speed test or a reward video was abandoned. */
class StopTestEvent

/** The system finished a Wi-Fi scan; resultsUpdated is false when it kept old results. */
class WifiScanResultEvent(val resultsUpdated: Boolean)

/** The Wi-Fi connection changed to [state]. */
class WifiStateChangeEvent(val state: NetworkInfo.State)

/** Wi-Fi was switched on or off. */
class WifiSwitchEvent
