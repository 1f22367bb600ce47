/*
 * Holds four strings, with the value equality and copy that come from being a data class.
 */
package com.evrilin.data.api.service.ws

data class WebSocketCredentials(
    val myId: String,
    val token: String,
    val timestamp: String,
    val myChannel: String
)
