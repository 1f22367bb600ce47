/*
 * Gives callers a plain function form of the library's OkHttpClient extension, which builds a
 * Scarlet WebSocket.Factory that connects to the given url through the given client.
 */
package com.evrilin.tinder.scarlet.websocket.okhttp

import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import okhttp3.OkHttpClient

/** Hands on to the library's OkHttpClient.newWebSocketFactory (com.tinder.scarlet:websocket-okhttp:0.1.12). */
object OkHttpClientUtils {
    fun newWebSocketFactory(client: OkHttpClient, url: String): WebSocket.Factory = client.newWebSocketFactory(url)
}
