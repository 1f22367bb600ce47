/*
 * Wraps a downstream collector so that each LoadResult emitted into it is converted with
 * toContentBo and passed on, one output per input.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.usecase.LoadResult
import com.evrilin.domain.usecase.MessagesChunkBo
import com.evrilin.domain.usecase.toContentBo
import kotlinx.coroutines.flow.FlowCollector

internal class LoadResultToContentBoCollector(
    private val collector: FlowCollector<ContentBo<MessagesChunkBo>>,
) : FlowCollector<LoadResult> {
    override suspend fun emit(value: LoadResult) = collector.emit(value.toContentBo())
}
