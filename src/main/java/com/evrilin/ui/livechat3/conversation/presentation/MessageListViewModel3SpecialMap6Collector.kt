/*
 * Converts each incoming load result with toContentBo and emits it straight away; it keeps no
 * state between emissions, so one instance can serve any number of results.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.usecase.LoadResult
import com.evrilin.domain.usecase.MessagesChunkBo
import com.evrilin.domain.usecase.toContentBo
import kotlinx.coroutines.flow.FlowCollector

class MessageListViewModel3SpecialMap6Collector(
    private val collector: FlowCollector<ContentBo<MessagesChunkBo>>,
) : FlowCollector<LoadResult> {

    override suspend fun emit(value: LoadResult) {
        collector.emit(value.toContentBo())
    }
}
