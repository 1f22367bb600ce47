/*
 * Pending outgoing text send. It holds the local chat message, the text, the target conversation
 * and channel, the send time and the optional template name and language that SendResultFlow
 * copies into the remote request.
 */
package app.send

import chat.ChatMessage
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ConversationBo

internal data class TextMessage(
    override val sendId: Long,
    override val clientId: String,
    val conversationId: ConversationBo.Id,
    override val message: ChatMessage,
    val text: String,
    val channelId: ChannelId,
    val timestamp: Long,
    val templateName: String?,
    val templateLanguageCode: String?,
    val type: String,
) : SendMessage() {
    /**
     * Prints the full message text and the template fields, which are null when unset.
     */
    override fun toString(): String {
        return "Text(sendId=$sendId, clientId=$clientId, conversationId=$conversationId, message=$message, " +
            "text=$text, channelId=$channelId, timestamp=$timestamp, templateName=$templateName, " +
            "templateLanguageCode=$templateLanguageCode, type=$type)"
    }
}
