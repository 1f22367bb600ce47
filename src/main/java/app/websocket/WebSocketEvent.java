/*
 * Common base of the connection events and OnMessageReceived.
 */
package app.websocket;

public abstract class WebSocketEvent {
}
