/*
 * Holds one search hit: message Id, type, conversation, ts and the TextMatch found.
 */
package app.messaging

import com.evrilin.domain.entity.Message.Id

data class SearchMessage(
        val id: Id,
        val type: String,
        val conversation: Conversation,
        val ts: Long,
        val match: TextMatch
)
