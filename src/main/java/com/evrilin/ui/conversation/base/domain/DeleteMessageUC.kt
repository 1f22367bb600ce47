/*
 * Use case that deletes one message of a conversation from the local page store, wrapped in a
 * flow.
 */
package com.evrilin.ui.conversation.base.domain

import com.evrilin.data.repository.page.PageLocalStore
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteMessageUC @Inject constructor(
    val pageLocalStore: PageLocalStore
) {

    /**
     * The flow is cold: the deletion runs only when it is collected, and it then completes without
     * emitting any value.
     */
    operator fun invoke(params: Params): Flow<Unit> = flow {
        pageLocalStore.deleteMessage(params.conversationId, params.messageId)
    }

    class Params(
        val conversationId: Conversation.Id,
        val messageId: Message.Id
    )
}
