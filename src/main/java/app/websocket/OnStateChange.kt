/*
 * A library event whose only payload is a library State value.
 */
package app.websocket

import com.evrilin.tinder.scarlet.Event
import com.evrilin.tinder.scarlet.State

data class OnStateChange(val state: State) : Event()
