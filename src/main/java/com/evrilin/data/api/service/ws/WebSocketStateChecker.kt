/*
 * Exposes only the socket's Scarlet connection states as a Flow.
 */
package com.evrilin.data.api.service.ws

import com.tinder.scarlet.State
import kotlinx.coroutines.flow.Flow

interface WebSocketStateChecker {

    val states: Flow<State>
}
