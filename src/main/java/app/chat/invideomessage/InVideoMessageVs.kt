/*
 * List item for a video message with optional meta, reactions and url.
 */
package app.chat.invideomessage

import messages.ListItem
import app.ui.loading.MessageMeta

data class InVideoMessageVs(
    override val id: String,
    override val messageId: Long,
    val meta: MessageMeta?,
    val reactions: String?,
    val url: String?,
) : ListItem
