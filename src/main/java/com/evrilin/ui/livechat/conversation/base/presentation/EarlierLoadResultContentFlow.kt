/*
 * Adapts a LoadResult flow for earlier messages into ContentBo<MessagesChunkBo> values. It wraps
 * each collector in EarlierLoadResultContentFlowCollector, which does the per-value conversion.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.usecase.LoadResult
import com.evrilin.domain.usecase.MessagesChunkBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EarlierLoadResultContentFlow(
    private val flow: Flow<LoadResult>
) : Flow<ContentBo<MessagesChunkBo>> {

    override suspend fun collect(collector: FlowCollector<ContentBo<MessagesChunkBo>>) {
        // The mapping runs lazily, once per collect call, and only while the upstream flow is
        // being collected.
        flow.collect(EarlierLoadResultContentFlowCollector(collector))
    }
}
