/*
 * A user event that wraps a WebSocketEvent; toString prints it in the short form E(event=...).
 */
package app.websocket

data class EventMessage2(val event: WebSocketEvent) : UserEvent() {

    override fun toString(): String = "E(event=$event)"
}
