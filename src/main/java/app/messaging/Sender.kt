/*
 * Identifies a message sender by id, with an optional avatar URL.
 */
package app.messaging

data class Sender(val id: String, val avatarUrl: String?)
