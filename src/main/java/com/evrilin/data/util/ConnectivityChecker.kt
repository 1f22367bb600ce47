/*
 * Tracks whether the device has a network connection and exposes that state as a flow of booleans.
 * On app initialization, postCreate seeds the state flow from the connectivity manager and
 * registers a callback for networks with internet capability. The callback's onAvailable and
 * onLost update the same state flow, which asFlow hands to collectors. Both the manager and the
 * flow are created lazily on first use.
 */
package com.evrilin.data.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.evrilin.android.ex.isActiveNetwork
import com.evrilin.android.ex.isNetworkConnected
import com.evrilin.appinitializers.AppInitializer
import com.evrilin.di.app.AppScope
import com.evrilin.kotlin.ex.fastLazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

@AppScope
class ConnectivityChecker @Inject constructor(
    private val context: Context
) : AppInitializer {

    private val connectivityManager by fastLazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private val connectedChannel by fastLazy {
        MutableStateFlow(connectivityManager.isNetworkConnected())
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            connectedChannel.value = connectivityManager.isNetworkConnected()
        }

        override fun onLost(network: Network) {
            // Reports connected only if the lost network is not the active one and some network
            // still counts as connected, so losing the active network yields false.
            connectedChannel.value = !connectivityManager.isActiveNetwork(network) && connectivityManager.isNetworkConnected()
        }
    }

    override fun postCreate(application: Application) {
        // Refreshes the value before registering, so collectors see the current state even before
        // any callback fires.
        connectedChannel.value = connectivityManager.isNetworkConnected()
        internalStartMonitoring()
    }

    fun asFlow(): Flow<Boolean> {
        return connectedChannel.filterNotNull()
    }

    @SuppressLint("MissingPermission")
    private fun internalStartMonitoring() {
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }
}
