/*
 * One shared Wi-Fi NetworkCallback passes each availability change on to every listener in a set.
 * The first register adds that callback to ConnectivityManager, and the unregister that empties
 * the set removes it.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.welveno.base.util.Utils
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Tells its listeners when a Wi-Fi network comes up or goes away. The system's callback is held
 * only while someone listens; listeners may be called on a background thread.
 */
object WifiConnectManager {

    interface WifiConnectListener {
        fun onConnected()
        fun onDisconnected()
    }

    /**
     * Copy-on-write iteration runs over a snapshot, so a listener can unregister from inside its
     * own callback.
     */
    private val listeners = CopyOnWriteArraySet<WifiConnectListener>()

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Called once for each Wi-Fi network that becomes available, so two such networks give
            // two onConnected calls.
            listeners.forEach { it.onConnected() }
        }

        override fun onLost(network: Network) {
            listeners.forEach { it.onDisconnected() }
        }
    }

    private val connectivityManager: ConnectivityManager
        get() = Utils.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @JvmStatic
    fun register(listener: WifiConnectListener) {
        // Checked before adding, so only the first listener registers the callback. A listener
        // added later hears no onConnected for a network that is already up.
        if (listeners.isEmpty()) {
            val request = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()
            connectivityManager.registerNetworkCallback(request, callback)
        }
        listeners.add(listener)
    }

    @JvmStatic
    fun unregister(listener: WifiConnectListener) {
        // Only a removal that empties the set unregisters. Removing a listener that was never
        // added does nothing.
        if (listeners.remove(listener) && listeners.isEmpty()) {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }
}
