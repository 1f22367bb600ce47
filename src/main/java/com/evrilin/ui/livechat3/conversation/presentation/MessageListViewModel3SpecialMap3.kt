/*
 * Adapts a flow of load results into a flow of content objects by converting each result with
 * toContentBo; like any cold flow, every collect call collects the upstream again.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.usecase.LoadResult
import com.evrilin.domain.usecase.MessagesChunkBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageListViewModel3SpecialMap3(
    private val upstream: Flow<LoadResult>,
) : Flow<ContentBo<MessagesChunkBo>> {

    override suspend fun collect(collector: FlowCollector<ContentBo<MessagesChunkBo>>) {
        upstream.collect(MessageListViewModel3SpecialMap3Collector(collector))
    }
}
