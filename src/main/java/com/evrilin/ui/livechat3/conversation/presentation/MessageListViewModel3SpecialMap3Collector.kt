/*
 * Converts each load result through the toContentBo extension and passes it on, so one result in
 * gives exactly one content value out, in the same order.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.usecase.LoadResult
import com.evrilin.domain.usecase.MessagesChunkBo
import com.evrilin.domain.usecase.toContentBo
import kotlinx.coroutines.flow.FlowCollector

class MessageListViewModel3SpecialMap3Collector(
    private val collector: FlowCollector<ContentBo<MessagesChunkBo>>,
) : FlowCollector<LoadResult> {

    override suspend fun emit(value: LoadResult) {
        collector.emit(value.toContentBo())
    }
}
