/*
 * Holds only a sender name and extends no base type.
 */
package app.messaging

data class ReplySender(
        val name: String
)
