/*
 * Has the same shape as the other load-result mapping: it wraps a flow of load results so that
 * collectors receive content objects, one per result and in order.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.usecase.LoadResult
import com.evrilin.domain.usecase.MessagesChunkBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageListViewModel3SpecialMap6(
    private val upstream: Flow<LoadResult>,
) : Flow<ContentBo<MessagesChunkBo>> {

    override suspend fun collect(collector: FlowCollector<ContentBo<MessagesChunkBo>>) {
        upstream.collect(MessageListViewModel3SpecialMap6Collector(collector))
    }
}
