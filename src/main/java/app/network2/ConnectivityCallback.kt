/*
 * Forwards Android network callbacks to one of three handlers chosen by callbackId. Id 0 updates a
 * NetworkMonitor's lazily created state with the connectivity manager's internet check. Id 1
 * rebuilds a ConnectedStatus snapshot from capabilities, the blocked flag or a loss. Id 2 posts a
 * ConnectivityRunnable to the main thread, with true on availability and false on loss. Callbacks
 * an id does not handle fall through to the base NetworkCallback, except onLost, which posts the
 * runnable for every id other than 0 and 1.
 */
package app.network2

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.logging.registry.LoggerRegistry
import app.os.MainThread
import app.status.ConnectedStatus
import app.status.NetworkStatus
import app.status.SampleEvent
import app.util6.AppHelpers
import app.flow8.z1_2
import kotlin.Lazy

class ConnectivityCallback(
    val observable: Any,
    val callbackId: Int
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        when (callbackId) {
            0 -> {
                val networkMonitor = observable as NetworkMonitor
                val networkState = (networkMonitor.networkState as Lazy<*>).value as z1_2
                val isConnected = AppHelpers.hasInternetCapability(networkMonitor.getConnectivityManager())
                networkState.k(null, isConnected)
            }
            2 -> MainThread.handler().post(ConnectivityRunnable(this, true))
            else -> super.onAvailable(network)
        }
    }

    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        when (callbackId) {
            1 -> {
                val connectedStatus = observable as ConnectedStatus
                // Blocked-status changes for any network other than the active one are ignored.
                if (network == connectedStatus.connectivityManager.activeNetwork) {
                    LoggerRegistry.get().logv(NetworkStatus.TAG, "Network blocked status changed: $blocked")
                    // The last known status supplies the connected, validated, metered and roaming
                    // fields, so the new snapshot differs only in blocked.
                    val lastKnownStatus = (connectedStatus.cachedState ?: connectedStatus.readState()) as SampleEvent
                    synchronized(connectedStatus.lock) {
                        // Checking and setting the flag under the lock lets only one caller act on
                        // each real change; a repeat of the same value returns without publishing
                        // a new state.
                        if (connectedStatus.isBlocked == blocked) return
                        connectedStatus.isBlocked = blocked
                    }
                    connectedStatus.setState(
                        SampleEvent(
                            lastKnownStatus.isConnected,
                            lastKnownStatus.isValidated,
                            lastKnownStatus.isMetered,
                            lastKnownStatus.isNotRoaming,
                            blocked
                        )
                    )
                }
            }
            else -> super.onBlockedStatusChanged(network, blocked)
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (callbackId) {
            1 -> {
                LoggerRegistry.get().logv(NetworkStatus.TAG, "Network capabilities changed: $networkCapabilities")
                val connectedStatus = observable as ConnectedStatus
                // The stored blocked flag is carried into the capability-derived status, so a
                // capabilities update does not reset it.
                val newStatus = NetworkStatus.fromCapabilities(networkCapabilities, connectedStatus.isBlocked)
                connectedStatus.setState(newStatus)
            }
            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }

    override fun onLost(network: Network) {
        when (callbackId) {
            0 -> {
                val networkMonitor = observable as NetworkMonitor
                val networkState = (networkMonitor.networkState as Lazy<*>).value as z1_2
                // A lost network that is still reported as active counts as disconnected;
                // otherwise the result follows the internet check, so losing a secondary network
                // while the active one has internet keeps true.
                val isConnected = networkMonitor.getConnectivityManager().activeNetwork != network &&
                        AppHelpers.hasInternetCapability(networkMonitor.getConnectivityManager())
                networkState.k(null, isConnected)
            }
            1 -> {
                LoggerRegistry.get().logv(NetworkStatus.TAG, "Network connection lost")
                (observable as ConnectedStatus).setState(SampleEvent(false, false, false, false, false))
            }
            else -> MainThread.handler().post(ConnectivityRunnable(this, false))
        }
    }
}
