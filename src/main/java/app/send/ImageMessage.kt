/*
 * Pending outgoing image send that pairs the local chat message with its conversation, channel and
 * the Uri of the image to upload.
 */
package app.send

import android.net.Uri
import chat.ChatMessage
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ConversationBo

data class ImageMessage(
    override val sendId: Long,
    override val clientId: String,
    val conversationId: ConversationBo.Id,
    override val message: ChatMessage,
    val channelId: ChannelId,
    val imageUri: Uri
) : SendMessage() {
    /**
     * Prints every field, including the full image Uri and the nested message.
     */
    override fun toString(): String {
        return "Image(sendId=$sendId, clientId=$clientId, conversationId=$conversationId, message=$message, " +
            "channelId=$channelId, imageUri=$imageUri)"
    }
}
