/*
 * Starts activities from string names: a route alias maps to a target simple name and type, that
 * name is matched against the app's declared activities, and the match is cached. The other entry
 * points all delegate to open.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.welveno.base.util.LogUtil

/**
 * Opens an activity by its simple name, resolved against the activities the manifest declares.
 * A route such as "TestSpeedActivity_SHOPPING" opens its activity with the type in the extra
 * "type".
 */
object ActivityRouter {

    /** Routes that open an activity of another name with a type. */
    private val routes = mapOf("TestSpeedActivity_SHOPPING" to ("TestSpeedLibActivity" to "SHOPPING"))

    /** Simple names already resolved, with their class names. */
    internal val resolved = HashMap<String, String>()

    fun open(context: Context, name: String) {
        // A name without a route is used as the simple name, with no type.
        val (simpleName, type) = routes[name] ?: (name to null)
        // Only hits are cached, so an unknown name queries PackageManager on every call; the first
        // declared activity with that simple name wins.
        val className = resolved[simpleName] ?: context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities
            ?.firstOrNull { it.name.substringAfterLast('.') == simpleName }?.name
            ?.also { resolved[simpleName] = it }
        if (className == null) {
            LogUtil.e("ActivityRouter: no activity $name")
            return
        }
        val intent = Intent().setClassName(context, className)
        if (type != null) intent.putExtra("type", type)
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun openActivity(context: Context, name: String) = open(context, name)

    fun openTargetActivity(context: Context, name: String) = open(context, name)

    fun startActivity(context: Context, name: String) = open(context, name)

    fun navigate(context: Context, name: String) = open(context, name)
}
