/*
 * Converts each received LoadResult with toContentBo and forwards it downstream in the order
 * received.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.usecase.LoadResult
import com.evrilin.domain.usecase.MessagesChunkBo
import com.evrilin.domain.usecase.toContentBo
import kotlinx.coroutines.flow.FlowCollector

internal class ContentBoFlowBCollector(
    private val collector: FlowCollector<ContentBo<MessagesChunkBo>>,
) : FlowCollector<LoadResult> {
    override suspend fun emit(value: LoadResult) {
        val loadResult = value
        // Suspends until the downstream collector has handled the value, so upstream cannot run
        // ahead of it.
        collector.emit(loadResult.toContentBo())
    }
}
