/*
 * init, with and request each start a Request, which holds the permission list and an optional
 * explain hook. request registers a one-off launcher under a fresh key and launches it. On the
 * answer it splits the list into granted and denied, calls explain for those that can still be
 * asked for, then calls the result. onResult and callback both go through request.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runtime permissions: checks, and requests through the activity's result registry, so a request
 * may start at any time the activity lives.
 */
object PermissionHelper {

    /**
     * Shared by all requests, so each registration gets its own key and two requests on one
     * activity never share one.
     */
    private val nextKey = AtomicInteger()

    @JvmStatic
    fun isGranted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun hasPermission(context: Context, permission: String) = isGranted(context, permission)

    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String) = permissions.all { isGranted(context, it) }

    @JvmStatic
    fun init(activity: FragmentActivity) = Request(activity)

    @JvmStatic
    fun with(activity: FragmentActivity) = Request(activity)

    @JvmStatic
    fun request(activity: FragmentActivity) = Request(activity)

    /**
     * One request. It is sent by [request], [onResult] or [callback], each of which takes the
     * answer: whether all were granted, the granted and the denied permissions.
     */
    class Request(private val activity: FragmentActivity) {
        // Empty until permissions is called. With none, the contract answers at once and the
        // result is true, with both lists empty.
        private var permissions = emptyArray<String>()
        private var explain: ((Request, List<String>) -> Unit)? = null

        // Replaces any earlier list rather than adding to it.
        fun permissions(vararg permissions: String) = apply { this.permissions = arrayOf(*permissions) }

        fun permission(permission: String) = permissions(permission)

        /** Told the denied permissions that may still be asked for again, before the result. */
        fun onExplain(explain: (Request, List<String>) -> Unit) = apply { this.explain = explain }

        fun onResult(result: (Boolean, List<String>, List<String>) -> Unit) = request(result)

        fun request(result: (Boolean, List<String>, List<String>) -> Unit) {
            val key = "permission_request_" + nextKey.incrementAndGet()
            var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
            // Registering without a lifecycle owner is what lets a request start at any time, but
            // the entry must then be unregistered by hand, which the callback does.
            launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { answer ->
                launcher?.unregister()
                // A permission counts as granted if the answer says so or a fresh check finds it
                // held.
                val granted = permissions.filter { answer[it] == true || isGranted(activity, it) }
                val denied = permissions.filter { it !in granted }
                // A denied permission whose rationale check returns true may still be asked for;
                // one denied for good returns false.
                val askable = denied.filter { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                if (askable.isNotEmpty()) explain?.invoke(this, askable)
                result(denied.isEmpty(), granted, denied)
            }
            launcher.launch(permissions)
        }

        /**
         * Sends the request; [callback] hears of the granted ones (with whether all were granted)
         * and of the denied ones (with whether any may no longer be asked for).
         */
        fun callback(callback: OnPermissionCallback) = request { allGranted, granted, denied ->
            if (granted.isNotEmpty()) callback.onGranted(granted.toMutableList(), allGranted)
            if (denied.isNotEmpty()) {
                // True if any denied permission returns false from the rationale check: CAMERA
                // denied for good plus LOCATION denied once gives true.
                callback.onDenied(denied.toMutableList(), denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
            }
        }
    }
}
