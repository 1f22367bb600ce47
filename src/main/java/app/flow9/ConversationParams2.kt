/*
 * Groups the conversation and channel identifiers with a system-message filter flag and a count of
 * events to drop; toString prints them under the name Params.
 */
package app.flow9

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ConversationBo

data class ConversationParams2(
    val conversationId: ConversationBo.Id,
    val channelId: ChannelId,
    val ignoreSystemMessages: Boolean,
    val eventsToDrop: Int
) {
    override fun toString(): String =
        "Params(conversationId=$conversationId, channelId=$channelId, ignoreSystemMessages=$ignoreSystemMessages, eventsToDrop=$eventsToDrop)"
}
