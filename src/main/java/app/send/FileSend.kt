/*
 * Holds one pending file send and exposes it through the ConversationMeta overrides. The clientId
 * serves as the name, the message as the status and sendId as the timestamp, and equality and
 * hashing cover all seven constructor values.
 */
package app.send

import android.net.Uri
import app.messaging.Message2
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ConversationBo

class FileSend(
    val sendId: Long,
    val clientId: String,
    val conversationId: ConversationBo.Id,
    val message: Message2,
    val channelId: ChannelId,
    val fileUri: Uri,
    val fileName: String?
) : ConversationMeta() {

    override fun getName(): String = clientId

    override fun getStatus(): Message2 = message

    override fun getTimestamp(): Long = sendId

    /**
     * Compares all seven properties, so a single differing field makes two instances unequal; a
     * null fileName on both sides still counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileSend) return false
        return sendId == other.sendId &&
            clientId == other.clientId &&
            conversationId == other.conversationId &&
            message == other.message &&
            channelId == other.channelId &&
            fileUri == other.fileUri &&
            fileName == other.fileName
    }

    /**
     * Folds each field in declaration order with the 31 multiplier, and a null fileName adds 0, so
     * equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = sendId.hashCode()
        result = 31 * result + clientId.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + channelId.hashCode()
        result = 31 * result + fileUri.hashCode()
        result = 31 * result + (fileName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "File(sendId=$sendId, clientId=$clientId, conversationId=$conversationId, message=$message, channelId=$channelId, fileUri=$fileUri, fileName=$fileName)"
}
