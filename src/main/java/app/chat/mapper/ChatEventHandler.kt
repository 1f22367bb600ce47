/*
 * Turns connection-state events into transitions: each instance holds one kind code that picks a
 * handler, and every handler passes the current state and a target state to
 * TableBuilder.forTransition on the shared dispatcher and returns that result. Handlers leaving
 * WaitingToRetry dispose the retry timer first, and handlers leaving Connected notify or cancel
 * the session's web socket first, so cleanup is done before the transition is built.
 */
package app.chat.mapper

import app.statemachine.TableBuilder
import app.websocket.Cancelled
import app.websocket.Connect
import app.websocket.Connected
import app.websocket.Disconnected
import app.websocket.Initial
import app.websocket.StateChange
import app.websocket.Terminated
import app.websocket.WaitingToRetry
import app.websocket.WithShutdownReason
import app.socket.EventDispatcher

// Transition handlers of the connection state machine; kind selects which one runs.
class ChatEventHandler(
        private val dispatcher: TableBuilder,
        private val kind: Int
) : Function2<Any, Any, Any> {

    /**
     * The EventDispatcher argument is accepted but dropped; only the table builder and kind are
     * kept.
     */
    constructor(eventDispatcher: EventDispatcher, dispatcher: TableBuilder, kind: Int) : this(dispatcher, kind)

    /**
     * The state cast must match the kind: kinds 0 and 1 need WaitingToRetry, 4 and 5 need
     * Connected, and the default branch needs Connect, otherwise a ClassCastException is thrown.
     */
    override operator fun invoke(state: Any, event: Any): Any {
        var transition: Any
        when (this.kind) {
            0 -> {
                (state as WaitingToRetry).timerDisposable.dispose()
                transition = TableBuilder.forTransition(this.dispatcher, state, Initial.instance)
            }
            1 -> {
                (state as WaitingToRetry).timerDisposable.dispose()
                transition = TableBuilder.forTransition(this.dispatcher, state, Disconnected.instance)
            }
            2 -> transition = TableBuilder.forTransition(this.dispatcher, state, Initial.instance)
            3 -> transition = TableBuilder.forTransition(this.dispatcher, state, Disconnected.instance)
            4 -> {
                val session = (state as Connected).session
                val newState = (event as StateChange).state
                // A shutdown reason is forwarded to the socket, while a plain Cancelled instead
                // cancels the socket's disposable under the socket's lock.
                if (newState is WithShutdownReason) {
                    session.webSocket.dispatchEvent(newState.shutdownReason)
                } else if (newState == Cancelled.instance) {
                    val webSocket = session.webSocket
                    synchronized(webSocket) { webSocket.disposable.cancel() }
                }

                transition = TableBuilder.forTransition(this.dispatcher, state, Terminated.instance)
            }
            5 -> {
                val webSocket = (state as Connected).session.webSocket
                synchronized(webSocket) { webSocket.disposable.cancel() }
                transition = TableBuilder.forTransition(this.dispatcher, state, Disconnected.instance)
            }
            else -> transition = TableBuilder.forTransition(this.dispatcher, state, Connected((state as Connect).session))
        }

        return transition
    }
}
