/*
 * A connection state that holds the live session; ServiceInvocationHandler sends messages only in
 * this state.
 */
package app.websocket

import com.evrilin.tinder.scarlet.State

data class Connected(val session: Session) : State()
