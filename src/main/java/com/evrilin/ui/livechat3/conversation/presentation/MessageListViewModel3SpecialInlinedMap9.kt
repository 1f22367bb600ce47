/*
 * Cold flow that re-emits each upstream value as a ContentBo of a messages chunk. Each collect
 * runs its own upstream collection through MessageListViewModel3SpecialInlinedMap9Collector, with
 * no view model involved.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.usecase.MessagesChunkBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageListViewModel3SpecialInlinedMap9(
    internal val upstream: Flow<Any?>,
) : Flow<ContentBo<MessagesChunkBo>> {

    override suspend fun collect(collector: FlowCollector<ContentBo<MessagesChunkBo>>) {
        upstream.collect(MessageListViewModel3SpecialInlinedMap9Collector(collector))
    }
}
