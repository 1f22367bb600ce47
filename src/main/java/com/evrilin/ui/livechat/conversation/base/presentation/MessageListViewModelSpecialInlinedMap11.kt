/*
 * Wraps an upstream flow of message-chunk content and, when collected, routes every value through
 * MessageListViewModelSpecialInlinedMap11Collector; input and output share the type
 * ContentBo<MessagesChunkBo>.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.usecase.MessagesChunkBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModelSpecialInlinedMap11(
    private val flow: Flow<@ParameterName(name = "data") ContentBo<MessagesChunkBo>>
) : Flow<@ParameterName(name = "data") ContentBo<MessagesChunkBo>> {
    override suspend fun collect(collector: FlowCollector<@ParameterName(name = "data") ContentBo<MessagesChunkBo>>) {
        // A new collector is built on each call, and the upstream flow is collected anew.
        flow.collect(MessageListViewModelSpecialInlinedMap11Collector(collector))
    }
}
