/*
 * Non-display data for a conversation row: its id, the last message channel, and the closed and
 * deleted flags.
 */
package chat.state

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ConversationBo

data class Payload(
    val conversationId: ConversationBo.Id,
    val lastMessageChannelId: ChannelId?,
    val isContactDeleted: Boolean,
    val isClosed: Boolean,
)
