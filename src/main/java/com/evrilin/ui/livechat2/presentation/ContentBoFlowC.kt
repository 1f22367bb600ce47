/*
 * Adapts a stream of LoadResult values into ContentBo<MessagesChunkBo> values, one output per
 * input, by wrapping the upstream flow with ContentBoFlowCCollector.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.usecase.LoadResult
import com.evrilin.domain.usecase.MessagesChunkBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContentBoFlowC(private val flow: Flow<LoadResult>) : Flow<ContentBo<MessagesChunkBo>> {
    override suspend fun collect(collector: FlowCollector<ContentBo<MessagesChunkBo>>) {
        // Every collect call starts a new upstream collection with a fresh converting collector.
        flow.collect(ContentBoFlowCCollector(collector))
    }
}
