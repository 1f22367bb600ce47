/*
 * Publishes whether the device is online as LiveData, driven by the lifecycle it observes. Each
 * resume posts the current state and, if offline, registers a network callback. When a network
 * becomes available, that callback posts true and unregisters itself. Pause unregisters it if it
 * is still registered. The synchronized start and stop methods keep the monitoring flag and the
 * registration in step.
 */
package com.evrilin.util

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evrilin.ex.isNetworkConnected

class ConnectivityChecker(
    private val connectivityManager: ConnectivityManager
) : DefaultLifecycleObserver {

    /**
     * True only between registering the callback and unregistering it; stop returns early when it
     * is false, so a callback that already removed itself is not unregistered again on pause.
     */
    private var monitoring = false

    private val _connectedStatus = MutableLiveData<Boolean>()
    val connectedStatus: LiveData<Boolean> = _connectedStatus

    override fun onResume(owner: LifecycleOwner) {
        val networkConnected = connectivityManager.isNetworkConnected()
        _connectedStatus.postValue(networkConnected)
        // Monitoring only starts when offline; when online at resume no callback is registered
        // until a later resume finds the device offline.
        if (!networkConnected) internalStartMonitoring()
    }

    override fun onPause(owner: LifecycleOwner) {
        if (monitoring) internalStopMonitoring(networkCallback)
    }

    @Synchronized
    private fun internalStartMonitoring() {
        // Any network with internet capability matches, so the first such network to come up
        // triggers onAvailable.
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
        monitoring = true
    }

    @Synchronized
    private fun internalStopMonitoring(callback: ConnectivityManager.NetworkCallback) {
        if (!monitoring) return
        connectivityManager.unregisterNetworkCallback(callback)
        monitoring = false
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // postValue is used because this callback runs off the main thread; postValue hands
            // the value over to the main thread.
            _connectedStatus.postValue(true)
            internalStopMonitoring(this)
        }

        override fun onLost(network: Network) {
            _connectedStatus.postValue(false)
        }
    }
}
