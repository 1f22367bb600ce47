/*
 * Declares the Scarlet socket service: three receive streams give connection state, parsed
 * downstream messages and raw socket events as Flows, and sendMessage pushes one upstream command.
 */
package com.evrilin.data.api.service.ws

import com.evrilin.data.api.service.ws.dto.upstream.UpstreamMessage as Command
import com.evrilin.data.api.service.ws.dto.downstream.DownstreamMessage as PageEvent
import com.tinder.scarlet.Event
import com.tinder.scarlet.State
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import kotlinx.coroutines.flow.Flow

interface WebSocketApi {

    @Receive
    fun observeState(): Flow<State>

    @Send
    fun sendMessage(message: Command): Boolean

    @Receive
    fun observeMessage(): Flow<PageEvent>

    @Receive
    fun observeEvent(): Flow<Event>
}
