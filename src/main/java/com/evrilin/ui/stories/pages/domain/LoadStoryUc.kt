/*
 * Loads one story from the repository as a cold flow of content states. Each time the flow is
 * collected it emits Loading, then calls the repository. It then emits Data when the result
 * succeeds, or Error carrying the result's exception. Nothing runs until the flow is collected.
 */
package com.evrilin.ui.stories.pages.domain

import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.stories.base.domain.StoriesRepository
import com.evrilin.ui.stories.pages.domain.bo.StoryBo

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoadStoryUc @Inject constructor(private val repository: StoriesRepository) {
    operator fun invoke(pageId: String, storyId: Int): Flow<ContentBo<StoryBo>> {
        return flow {
            emit(ContentBo.Loading)

            val result = repository.getStory(pageId, storyId)

            if (result.isSuccess) {
                emit(ContentBo.Data(result.value))
            }

            result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
        }
    }
}
