/*
 * A user event that carries a State2 value, unlike OnStateChange, which carries a library State.
 */
package app.websocket

data class StateChange(val state: State2) : UserEvent()
