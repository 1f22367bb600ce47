/*
 * Immutable Command value pairing a uid string with a channel string.
 */
package app.socket.command

data class Subscribe(val uid: String, val channel: String) : Command()
