/*
 * Wraps page flow lookups as cold flows that emit Loading first, then Data on success or Error
 * carrying the exception, so the repository is called again on every collection. A pure helper
 * then narrows short flow records to those usable on one channel.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.repository.flow.FlowRepository
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.FlowChunk
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Page

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoadFlowsUC @Inject constructor(
    private val repository: FlowRepository
) {

    data class Params(
        val pageId: Page.Id,
        val path: String?,
        val limiter: Limiter
    )

    operator fun invoke(params: Params): Flow<ContentBo<FlowChunk>> = flow {
        emit(ContentBo.Loading)
        /**
         * The Params fields go to the repository unchanged, and a null path is passed through as
         * is.
         */
        val result = repository.getFlows(params.pageId, params.path, params.limiter)
        if (result.isSuccess) {
            emit(ContentBo.Data(result.value))
        }
        result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
    }

    fun loadFlowsShortData(pageId: Page.Id): Flow<ContentBo<List<FlowShortBo>>> = flow {
        emit(ContentBo.Loading)
        val result = repository.getFlowsShortData(pageId)
        // Sorting is descending by sent, so sent values 3, 10 and 7 come out ordered 10, 7, 3.
        if (result.isSuccess) {
            // Most sent flows first
            emit(ContentBo.Data(result.value.sortedByDescending { f -> f.sent }))
        }
        result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
    }

    // Flows without channel restrictions fit any channel
    fun filterFlowsAsSuggest(
        flows: List<FlowShortBo>,
        channelId: ChannelId
    ): List<FlowShortBo> =
        flows
            .filter { f -> f.channelIds.isEmpty() || f.channelIds.contains(channelId) }

}
