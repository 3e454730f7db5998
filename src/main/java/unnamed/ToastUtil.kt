/*
 * Every toast goes through the private show. That method applies any gravity that was set and runs
 * on the main looper, posting there when it is called from another thread.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.welveno.base.util.Utils

/**
 * The app's toasts, shown on the main thread from any thread.
 */
object ToastUtil {

    /**
     * null leaves the system's default placement.
     */
    private var gravity: Int? = null

    /** Places this and every later toast at [gravity]. */
    @JvmStatic
    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    @JvmStatic
    fun show(msg: String) = showShort(msg)

    @JvmStatic
    fun showShort(msg: String) = show(msg, Toast.LENGTH_SHORT)

    private fun show(msg: String, duration: Int) {
        // Wrapped in a lambda so the same code can run directly or be posted.
        val toast = {
            Toast.makeText(Utils.app, msg, duration).apply { gravity?.let { setGravity(it, 0, 0) } }.show()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) toast() else Handler(Looper.getMainLooper()).post(toast)
    }
}
