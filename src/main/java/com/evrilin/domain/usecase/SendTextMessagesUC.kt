/*
 * Sends a text message without waiting for it: the call starts a coroutine in the injected
 * application scope and returns at once, so callers get no result or error back from the
 * repository call.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Sender
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SendTextMessagesUC @Inject constructor(
    private val pageRepository: PageRepository,
    private val appScope: CoroutineScope
) {

    /**
     * When omitted, the message is sent as type "text" with no template name.
     */
    operator fun invoke(
        conversationId: Conversation.Id,
        sender: Sender,
        message: String,
        channelId: ChannelId,
        templateName: String? = null,
        type: String = "text"
    ) {
        appScope.launch {
            pageRepository.sendTextMessage(
                conversationId,
                sender,
                message,
                channelId,
                templateName,
                type
            )
        }
    }
}
