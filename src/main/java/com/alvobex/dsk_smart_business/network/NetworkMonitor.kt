/*
 * Tracks whether the device's default network is up by feeding ConnectivityManager callbacks into
 * a StateFlow. Nothing updates the flow until registerNetworkCallback runs, and
 * unregisterNetworkCallback stops updates. Both methods look up ConnectivityManager from the held
 * context on every call.
 */
package com.alvobex.dsk_smart_business.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Монитор сети. */
class NetworkMonitor(val context: Context) : INetworkMonitor {

    /**
     * Starts at false, so collectors see "disconnected" until the first onAvailable arrives after
     * registration.
     */
    private val _stateFlowIsConnected = MutableStateFlow(false)
    override val stateFlowIsConnected: StateFlow<Boolean> = _stateFlowIsConnected.asStateFlow()


    /**
     * One callback object is kept in a field so that unregistering passes the same instance that
     * was registered.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            _stateFlowIsConnected.value = true
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            _stateFlowIsConnected.value = false
        }
    }


    /** Регистрирует обратный вызов для отслеживания состояния сети. */
    fun registerNetworkCallback() {
        val connectivityManager =
            context.getSystemService(ConnectivityManager::class.java)
        // Only the system default network is followed, so the flag reflects that network rather
        // than every connection.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    /** Отменяет регистрацию обратного вызова. */
    fun unregisterNetworkCallback() {
        val connectivityManager =
            context.getSystemService(ConnectivityManager::class.java)
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
