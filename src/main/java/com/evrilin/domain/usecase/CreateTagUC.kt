/*
 * Wraps tag creation on a page in a cold flow that emits InProgress with the requested name and
 * then the repository's outcome; each new collection calls createTag again.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.repository.page.tags.TagsRepository
import com.evrilin.domain.entity.Page
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CreateTagUC @Inject constructor(
    private val repository: TagsRepository,
) {

    class Params(
        val pageId: Page.Id,
        val tagName: String,
    )

    operator fun invoke(params: Params): Flow<CreateTagResult> = flow {
        emit(CreateTagResult.InProgress(params.tagName))

        /**
         * Error keeps the requested name, so a collector can tell which tag failed when no tag
         * object exists.
         */
        repository.createTag(params.pageId, params.tagName)
            .onSuccess { tag -> emit(CreateTagResult.Success(tag)) }
            .onFailure { exception -> emit(CreateTagResult.Error(params.tagName, exception)) }
    }
}
