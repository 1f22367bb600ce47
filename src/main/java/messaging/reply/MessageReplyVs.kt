/*
 * Read-only data class holding a reply's id, sender, optional header and body.
 */
package messaging.reply

data class MessageReplyVs(
    val id: String,
    val sender: String,
    val header: String?,
    val body: String,
)
