/*
 * Uploads an image and then sends it as an attachment message, reporting progress as a flow of
 * loading, data or error states. While the flow is collected, its coroutine context is stored
 * under the message's client id in a shared concurrent map. cancelSending uses that map to stop an
 * in-flight send, and the entry is removed when the flow completes. Failures from either step
 * become an error emission instead of an exception thrown at the collector.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.api.dto.MessageToSendDto
import com.evrilin.data.repository.page.PageRemoteStore
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.livechat.common.data.exceptions.asLiveChatExceptionOrThis
import com.evrilin.ui.livechat.conversation.base.domain.MessageSendDataBo
import com.evrilin.util.throwOnFailure
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

class SendImageMessageV2UC @Inject constructor(
    private val pageRemoteStore: PageRemoteStore,
) {

    // Coroutine contexts of in-flight sends, keyed by client id, so they can be cancelled
    private val runningJobs = ConcurrentHashMap<String, CoroutineContext>()

    operator fun invoke(sendData: MessageSendDataBo.Image): Flow<ContentBo<MessageSendDataBo>> {
        val clientId = sendData.clientId
        val conversationId = sendData.conversationId
        val imageUri = sendData.imageUri
        val channelId = sendData.channelId
        return createContentBoFlow<MessageSendDataBo>(clientId) {
            val uploadResult = pageRemoteStore.uploadImage(conversationId.pageId.asStringId(), imageUri)
            // This is checked before the value is read, so a failed upload leaves the block before
            // any message is sent.
            uploadResult.throwOnFailure()
            val attachment = uploadResult.value
            val sendResult = pageRemoteStore.sendMessage(
                conversationId.pageId.asStringId(),
                MessageToSendDto(
                    userId = conversationId.userId.asStringId(),
                    clientId = clientId,
                    type = "attachment",
                    attachmentId = attachment.caid,
                    timestamp = System.currentTimeMillis()
                ),
                channelId
            )
            sendResult.throwOnFailure()
            sendResult.value
            // The send result's value is not used, so on success the flow emits the original send
            // data.
            sendData
        }
    }

    fun cancelSending(id: String) {
        // This does nothing when no send with that id is registered.
        runningJobs.remove(id)?.cancel()
    }

    private fun <T> createContentBoFlow(id: String, block: suspend () -> T): Flow<ContentBo<T>> = flow {
        // The context is registered when collection starts, not when invoke is called, so a send
        // can only be cancelled while its flow is being collected.
        runningJobs[id] = coroutineContext
        emit(ContentBo.Loading)
        val data: T = block()
        emit(ContentBo.Data(data))
    }
        .onCompletion { runningJobs.remove(id) }
        .catch { error -> emit(ContentBo.Error(error.asLiveChatExceptionOrThis())) }
}
