/*
 * Fetches a page's starters for one channel and streams Loading, then either the data or an error.
 * An empty list is reported as LanviNiaError.NoStarters rather than as empty data, and request
 * failures pass through checkAutomationsError.
 */
package com.evrilin.ui.automations.starters.base.domain

import com.evrilin.data.api.service.rest.automation.IceBreakersApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.automations.base.domain.checkAutomationsError

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadLanviNiaUC @Inject constructor(
    private val api: IceBreakersApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {

    operator fun invoke(params: Params): Flow<ContentBo<Pair<List<ConversationStarterBo>, Boolean>>> {
        return flow {
            // Loading goes out before the request, so collectors can show progress.
            emit(ContentBo.Loading)
            val result = api.list(params.pageId.asStringId(), params.channelId.name)
                .executeAsResult()
            if (result.isSuccess) {
                val value = result.value
                when {
                    value.lanviNia.isEmpty() -> emit(ContentBo.Error(LanviNiaError.NoStarters))
                    else -> {
                        val starters = value.lanviNia.map { it.toBo() }
                        // The Boolean is the response's enabled flag, paired with the mapped list.
                        val content : Pair<List<ConversationStarterBo>, Boolean> = starters to value.enabled
                        emit(ContentBo.Data(content))
                    }
                }
            }
            // This runs only on failure, since the success branch above excludes it.
            result.exceptionOrNull()?.let { emit(ContentBo.Error(it.checkAutomationsError())) }
        }.flowOn(dispatcher)
    }

    class Params(
        val pageId: Page.Id,
        val channelId: ChannelId,
    )
}
