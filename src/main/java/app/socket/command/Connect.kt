/*
 * Immutable Command value holding four strings: uid, userId, token and timestamp.
 */
package app.socket.command

data class Connect(val uid: String, val userId: String, val token: String, val timestamp: String) : Command()
