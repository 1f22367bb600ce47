/*
 * Pending outgoing location send that holds the local chat message plus coordinates, place name
 * and an optional address for one conversation and channel.
 */
package app.send

import chat.ChatMessage
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ConversationBo

data class LocationMessage(
    override val sendId: Long,
    override val clientId: String,
    val conversationId: ConversationBo.Id,
    override val message: ChatMessage,
    val channelId: ChannelId,
    val timestamp: Long,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val address: String?,
) : SendMessage() {
    /**
     * Lists every field; a missing address prints as null.
     */
    override fun toString(): String {
        return "Location(sendId=$sendId, clientId=$clientId, conversationId=$conversationId, message=$message, " +
            "channelId=$channelId, timestamp=$timestamp, latitude=$latitude, longitude=$longitude, name=$name, " +
            "address=$address)"
    }
}
