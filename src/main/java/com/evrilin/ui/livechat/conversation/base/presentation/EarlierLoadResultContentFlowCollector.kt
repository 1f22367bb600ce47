/*
 * Converts each LoadResult into ContentBo<MessagesChunkBo> with toContentBo and emits it
 * downstream in the same order it arrived.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.usecase.LoadResult
import com.evrilin.domain.usecase.MessagesChunkBo
import com.evrilin.domain.usecase.toContentBo
import kotlinx.coroutines.flow.FlowCollector

class EarlierLoadResultContentFlowCollector<T>(
    private val collector: FlowCollector<ContentBo<MessagesChunkBo>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast fails with ClassCastException for any value that is not a LoadResult.
        val bo = (value as LoadResult).toContentBo()
        collector.emit(bo)
    }
}
