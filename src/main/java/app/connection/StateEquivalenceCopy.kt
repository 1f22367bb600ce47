/*
 * Counts two states as equivalent when equal, or when each is a ShutdownState regardless of its
 * contents.
 */
package app.connection

import app.websocket.ShutdownState
import app.websocket.State2

object StateEquivalenceCopy : (State2, State2) -> Boolean {
    override fun invoke(state: State2, other: State2): Boolean {
        return state == other || (state is ShutdownState && other is ShutdownState)
    }
}
