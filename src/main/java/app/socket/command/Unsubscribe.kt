/*
 * Immutable Command value with the same uid and channel fields as Subscribe.
 */
package app.socket.command

data class Unsubscribe(val uid: String, val channel: String) : Command()
