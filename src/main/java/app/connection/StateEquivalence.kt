/*
 * Treats two states as equivalent when they are equal, or when both are ShutdownState even if
 * their contents differ.
 */
package app.connection

import app.websocket.ShutdownState
import app.websocket.State2

object StateEquivalence : (State2, State2) -> Boolean {
    override fun invoke(state: State2, other: State2): Boolean {
        return state == other || (state is ShutdownState && other is ShutdownState)
    }
}
