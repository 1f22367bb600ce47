/*
 * A connection state that pairs the session with its retry count.
 */
package app.websocket

import com.evrilin.tinder.scarlet.State

data class Connecting(
    val session: Session,
    val retryCount: Int
) : State()
