/*
 * A user event that carries no data; its single shared instance serves every use.
 */
package app.websocket

object Connect : UserEvent()
