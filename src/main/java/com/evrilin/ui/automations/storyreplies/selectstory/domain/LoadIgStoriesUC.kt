/*
 * Loads a page's Instagram stories as a cold flow of content states. The flow emits Loading first,
 * then Data with each story mapped by toBo, or Error carrying the exception. flowOn runs the
 * builder, including the network call, on the injected API dispatcher. Each new collection sends
 * the request again.
 */
package com.evrilin.ui.automations.storyreplies.selectstory.domain

import com.evrilin.data.api.dto.storyreplies.toBo
import com.evrilin.data.api.service.rest.automation.StoryReplyApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.executeAsResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class LoadIgStoriesUC @Inject constructor(
    private val fennoZaApi: StoryReplyApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {

    operator fun invoke(pageId: Page.Id): Flow<ContentBo<List<IgStoryBo>>> {
        return flow<ContentBo<List<IgStoryBo>>> {
            emit(ContentBo.Loading)
            val result = fennoZaApi.getInstagramStories(pageId.asStringId()).executeAsResult()
            if (result.isSuccess) {
                emit(ContentBo.Data(result.value.stories.map { it.toBo() }))
            }
            // A result that is not a success skips the Data emission and reaches the collector
            // here as Error.
            result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
        }.flowOn(dispatcher)
    }

}
