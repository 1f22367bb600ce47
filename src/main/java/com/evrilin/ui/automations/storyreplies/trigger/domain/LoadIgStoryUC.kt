/*
 * Fetches one Instagram story by page id and story id and exposes it as a flow that runs on the
 * injected API dispatcher. The flow starts with Loading and ends with Data or Error. A successful
 * response with no story becomes IgStoryError.Expired instead of data, so callers can tell an
 * unavailable story apart from a failed request.
 */
package com.evrilin.ui.automations.storyreplies.trigger.domain

import com.evrilin.data.api.dto.storyreplies.toBo
import com.evrilin.data.api.service.rest.automation.StoryReplyApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.automations.storyreplies.selectstory.domain.IgStoryBo

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadIgStoryUC @Inject constructor(
    private val fennoZaApi: StoryReplyApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {

    data class Params(
        val pageId: Page.Id,
        val storyId: String,
    )

    operator fun invoke(params: Params): Flow<ContentBo<IgStoryBo>> = flow {
        emit(ContentBo.Loading)

        fennoZaApi.getInstagramStory(params.pageId.asStringId(), params.storyId)
            .executeAsResult()
            .onSuccess {
                // A missing story means it is no longer available
                it.story
                    ?.let { emit(ContentBo.Data(it.toBo())) }
                    ?: emit(ContentBo.Error(IgStoryError.Expired))
            }
            .onFailure {
                // Request failures are emitted unchanged, without the automation and keyword error
                // checks that the create-or-update call applies.
                emit(ContentBo.Error(it))
            }
    }.flowOn(dispatcher)
}
