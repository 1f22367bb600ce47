package com.evrilin.data.api.service.ws

import app.pageevents.ThreadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Extends WebSocketStateChecker, so every client also exposes its connection states.
 */
interface WebSocketClient : WebSocketStateChecker {

    fun getMessages(): Flow<ThreadEvent>

    fun getPingIntervalMs(): Long

    fun getTimeoutIntervalMs(): Long

    fun connect()

    fun disconnect()

    fun subscribe(channel: String)
}
