/*
 * Builds a lazy actor that starts on its first message. After every pingInterval, it sends an
 * upstream Ping with a fresh uid and waits up to pongTimeout for an incoming Ping carrying the
 * same uid. Incoming pings with other uids are skipped. If no echo arrives in time, it sends
 * Disconnect and stops. Closing the channel, cancellation or a closed outgoing channel ends it
 * quietly.
 */
package com.evrilin.data.api.service.ws

import com.evrilin.data.api.service.ws.dto.downstream.DownstreamMessage
import com.evrilin.data.api.service.ws.dto.upstream.UpstreamMessage
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

fun CoroutineScope.pinger(
    outgoing: SendChannel<UpstreamMessage>,
    pingInterval: Long,
    pongTimeout: Long,
    nextId: () -> String
): SendChannel<DownstreamMessage.Control.Ping> {
    // This is a standalone Job, so the actor is not a child of this scope. The handler below is
    // the only link between them.
    val job = Job()
    val channel = actor<DownstreamMessage.Control.Ping>(job + PingerCoroutineName, Channel.UNLIMITED, CoroutineStart.LAZY) {
        try {
            if (isClosedForReceive) return@actor

            while (true) {
                delay(pingInterval)
                val ping = UpstreamMessage.Ping(uid = nextId())
                // Sends the ping and waits for the echo carrying the same uid
                val pong = withTimeoutOrNull(pongTimeout) {
                    outgoing.send(ping)
                    while (true) {
                        val message = receive()
                        if (message.uid == ping.uid) break
                    }
                }
                if (pong != null) {
                    // After a matched echo, stop if the returned channel was closed in the
                    // meantime.
                    if (isClosedForReceive) return@actor
                } else {
                    outgoing.send(UpstreamMessage.Disconnect(uid = nextId()))
                    break
                }
            }
        } catch (t: CancellationException) {
        } catch (t: ClosedReceiveChannelException) {
        } catch (t: ClosedSendChannelException) {
        }
    }
    // The !! requires the receiver scope to have a Job. Once that job completes, the handler
    // cancels the actor.
    coroutineContext[Job]!!.invokeOnCompletion {
        job.cancel()
    }
    return channel
}

private val PingerCoroutineName = CoroutineName("ws-pinger")
