package app.socket.command

import com.evrilin.data.api.service.ws.dto.upstream.UpstreamMessage

// The websocket commands are built once, as UpstreamMessage (what WebSocketApi sends); UpstreamMessageJsonReader names them here.

typealias Command = UpstreamMessage
typealias Connect = UpstreamMessage.Connect
typealias Subscribe = UpstreamMessage.Subscribe
typealias Unsubscribe = UpstreamMessage.Unsubscribe
