/*
 * A connection state with no data; as in any state other than Connected, sends return false.
 */
package app.websocket

import com.evrilin.tinder.scarlet.State

object Initial : State()
