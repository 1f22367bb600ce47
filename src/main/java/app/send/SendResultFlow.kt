/*
 * Performs one text send as the body of a flow builder. It emits a start event, posts the message
 * to the remote repository, and on success saves the returned messages locally before emitting
 * success. A failed result emits SendFailed instead. Every collection of the wrapping flow repeats
 * the network call.
 */
package app.send

import chat.ChatMessage
import chat.SendFailed
import chat.SendResult
import chat.SendStarted
import chat.SendSucceeded
import com.evrilin.data.api.dto.MessageChunkDto
import com.evrilin.data.api.dto.MessageToSendDto
import com.evrilin.util.Result
import errors.ErrorMapper
import kotlinx.coroutines.flow.FlowCollector
import remote.ConversationRemoteDataRepositoryImpl

internal class SendResultFlow(
    private val message: TextMessage,
    private val repository: ConversationPairHolder
) : suspend (FlowCollector<SendResult>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<SendResult>) {
        // Emitted before any network work, so collectors see the start even when the request later
        // fails.
        collector.emit(SendStarted)
        val remote = repository.remote
        // The page part of the conversation id addresses the sender side, while the user part
        // (below) addresses the recipient.
        val pageId = message.conversationId.pageId.asStringId()
        val request = MessageToSendDto(
            message.conversationId.userId.asStringId(),
            message.clientId,
            message.type,
            message.text,
            message.templateName,
            message.templateLanguageCode,
            timestamp = message.timestamp
        )
        val result = remote.sendMessage(message.channelId, pageId, request)
        // On success, the value is cast to MessageChunkDto and converted into messages for this
        // conversation and channel. On failure, the value is rewrapped unchanged.
        val sent: Result<List<ChatMessage>> = if (result.isSuccess) {
            Result(
                ConversationRemoteDataRepositoryImpl.toMessages(
                    result.value as MessageChunkDto,
                    message.conversationId,
                    message.channelId
                ).messages
            )
        } else {
            Result(result.value)
        }
        // Saving comes before SendSucceeded, so collectors see success only once the messages are
        // stored. If saving throws, no success is emitted and the error reaches the caller's
        // catch.
        if (sent.isSuccess) {
            @Suppress("UNCHECKED_CAST")
            val messages = sent.value as List<ChatMessage>
            repository.local.saveMessages(messages)
            collector.emit(SendSucceeded(message))
        }
        // Ends with no failure emission when the result holds no exception.
        val error = sent.exceptionOrNull() ?: return
        collector.emit(SendFailed(ErrorMapper.map(error)))
    }
}
