package com.alvobex.dsk_smart_business.network

import kotlinx.coroutines.flow.StateFlow

/** Предоставляет состояние подключения к сети. */
interface INetworkMonitor {
    /**
     * Emits true while a network is available and false otherwise.
     */
    val stateFlowIsConnected: StateFlow<Boolean>
}
