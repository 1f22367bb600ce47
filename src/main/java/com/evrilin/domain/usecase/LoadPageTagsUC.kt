/*
 * Wraps the repository's tag lookup for a page in a cold flow that emits Loading, then Data with
 * the tags or Error with the failure; each new collection repeats the lookup.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.api.dto.PageTagDto
import com.evrilin.data.repository.page.tags.TagsRepository
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoadPageTagsUC @Inject constructor(
    private val repository: TagsRepository
) {
    operator fun invoke(pageId: Page.Id): Flow<ContentBo<List<PageTagDto>>> =
        flow {
            emit(ContentBo.Loading)
            repository.getTags(pageId).onSuccess { pageTags ->
                emit(ContentBo.Data(pageTags))
            }.onFailure {
                emit(ContentBo.Error(it))
            }
        }
}
