/*
 * Defines the message types that the writer objects serialize; every subclass carries a uid, which
 * each writer puts first in its JSON object.
 */
package com.evrilin.data.api.service.ws.dto.upstream

sealed class UpstreamMessage {

    data class Ping(val uid: String) : UpstreamMessage()

    data class Connect(
        val uid: String,
        val userId: String,
        val token: String,
        val timestamp: String,
    ) : UpstreamMessage()

    data class Disconnect(val uid: String) : UpstreamMessage()

    data class Subscribe(val uid: String, val channel: String) : UpstreamMessage()

    data class Unsubscribe(val uid: String, val channel: String) : UpstreamMessage()
}
