/*
 * Collector created by the Map9 flow. It converts each raw value with LoadResult.toContentBo and
 * forwards exactly one result per upstream value.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.usecase.LoadResult
import com.evrilin.domain.usecase.MessagesChunkBo
import com.evrilin.domain.usecase.toContentBo
import kotlinx.coroutines.flow.FlowCollector

/** Converts each upstream [LoadResult] into a [ContentBo] of messages. */
class MessageListViewModel3SpecialInlinedMap9Collector(
    internal val downstream: FlowCollector<ContentBo<MessagesChunkBo>>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not a LoadResult fails the cast, and the exception stops the upstream
        // collection.
        val contentBo: ContentBo<MessagesChunkBo> = (value as LoadResult).toContentBo()
        downstream.emit(contentBo)
    }
}
