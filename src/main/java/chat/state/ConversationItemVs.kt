/*
 * Row state for one conversation: display fields, a Payload, labels, a MessageStatus and an
 * optional lastUpdate Text.
 */
package chat.state

import app.util.TrackedArrayList
import textvalue.Text

data class ConversationItemVs(
    override val id: String,
    val payload: Payload,
    val avatarUrl: String?,
    val contactName: String,
    val lastMessage: LastMessage?,
    val labels: TrackedArrayList<@JvmSuppressWildcards Label>,
    val isPaused: Boolean,
    val status: MessageStatus,
    val lastUpdate: Text?,
): Prompt
