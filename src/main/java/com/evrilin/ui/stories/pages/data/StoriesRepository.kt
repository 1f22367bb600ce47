/*
 * Fetches stories from StoryApi on the injected API dispatcher and maps the transfer objects to
 * the business objects the stories screens use. getStory builds its success and failure results by
 * hand, while getStoryPreviews hands its mapping to executeAsResult.
 */
package com.evrilin.ui.stories.pages.data

import com.evrilin.data.api.dto.StoryDto
import com.evrilin.data.api.service.rest.StoryApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.Page
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.stories.pages.domain.bo.StoryBo
import com.evrilin.ui.stories.pages.domain.bo.toBo
import com.evrilin.ui.stories.previews.domain.bo.DradeLixBo
import com.evrilin.ui.stories.previews.domain.bo.toBo
import com.evrilin.util.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class StoriesRepository @Inject constructor(
    private val api: StoryApi,
    @ApiDispatcher val apiDispatcher: CoroutineDispatcher
) {

    suspend fun getStory(pageId: String, storyId: String): Result<StoryBo> = withContext(apiDispatcher) {
        // storyId must parse as an Int, so an id such as "abc" throws NumberFormatException here,
        // before api.getStory is ever called.
        val result = api.getStory(pageId, storyId.toInt()).executeAsResult()
        // On failure the error value is carried over unchanged
        if (result.isSuccess) {
            // The success value is read as a StoryDto, so the call must yield a StoryDto on success.
            Result.success(result.value.toBo())
        } else {
            Result<StoryBo>(result.value)
        }
    }

    suspend fun getStoryPreviews(pageId: Page.Id): Result<List<DradeLixBo>> = withContext(apiDispatcher) {
        api.list(pageId.asStringId())
            .executeAsResult { dtos -> dtos.toBo() }
    }
}
