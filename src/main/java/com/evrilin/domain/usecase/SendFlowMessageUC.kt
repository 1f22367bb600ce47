/*
 * Sends a flow message for a conversation in a coroutine on the injected scope and records
 * analytics around it. The caller gets nothing back: the call records a start event at once, and
 * the launched coroutine later records success or error, each tagged with the conversation's page
 * id and the channel id.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.ui.conversation.flow.trackSendFlowError
import com.evrilin.ui.conversation.flow.trackSendFlowStart
import com.evrilin.ui.conversation.flow.trackSendFlowSuccess
import com.mobile.analytics.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

class SendFlowMessageUC @Inject constructor(
    private val pageRepository: PageRepository,
    private val appScope: CoroutineScope,
    private val analytics: Analytics,
) {

    operator fun invoke(
        conversationId: Conversation.Id,
        message: String,
        flowNs: String,
        channelId: ChannelId,
    ) {
        appScope.launch {
            val result = pageRepository.sendFlowMessage(
                conversationId = conversationId,
                message = message,
                flowNs = flowNs,
            )
            if (result.isSuccess) {
                analytics.trackSendFlowSuccess(
                    pageId = conversationId.pageId,
                    channelId = channelId,
                )
            }
            // This is a separate check from the success branch above, so the error event depends
            // only on whether the result holds an exception.
            if (result.exceptionOrNull() != null) {
                analytics.trackSendFlowError(
                    pageId = conversationId.pageId,
                    channelId = channelId,
                )
            }
        }
        // This runs right after the launch without waiting for the send, so the start event is
        // logged even if the send never finishes.
        analytics.trackSendFlowStart(
            pageId = conversationId.pageId,
            channelId = channelId,
        )
    }
}
