/*
 * Client contract: connect, disconnect and subscribe to a named channel, with connection state
 * from WebSocketStateChecker and downstream data messages as a Flow.
 */
package com.evrilin.data.api.service.ws

import com.evrilin.data.api.service.ws.dto.downstream.DownstreamMessage
import kotlinx.coroutines.flow.Flow

interface WebSocketClient : WebSocketStateChecker {

    val messages: Flow<DownstreamMessage.Data>

    val pingIntervalMs: Long

    val timeoutIntervalMs: Long

    fun connect()

    fun disconnect()

    fun subscribe(channel: String)
}
