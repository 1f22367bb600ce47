/*
 * Wraps a LoadResult flow so that collectors receive ContentBo<MessagesChunkBo> values. The
 * conversion is done by LoadResultContentFlowCollector.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.usecase.LoadResult
import com.evrilin.domain.usecase.MessagesChunkBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadResultContentFlow(
    private val flow: Flow<LoadResult>
) : Flow<ContentBo<MessagesChunkBo>> {

    override suspend fun collect(collector: FlowCollector<ContentBo<MessagesChunkBo>>) {
        // No buffering is added, so each upstream emission waits until the downstream collector
        // has handled the converted value.
        flow.collect(LoadResultContentFlowCollector(collector))
    }
}
