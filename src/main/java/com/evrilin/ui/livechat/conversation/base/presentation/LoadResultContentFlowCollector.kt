/*
 * Converts each LoadResult from the upstream flow with toContentBo and passes it to the downstream
 * collector, preserving order and backpressure.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.usecase.LoadResult
import com.evrilin.domain.usecase.MessagesChunkBo
import com.evrilin.domain.usecase.toContentBo
import kotlinx.coroutines.flow.FlowCollector

class LoadResultContentFlowCollector<T>(
    private val collector: FlowCollector<ContentBo<MessagesChunkBo>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value of any other type fails this cast with ClassCastException, which stops the
        // collection.
        val bo = (value as LoadResult).toContentBo()
        collector.emit(bo)
    }
}
