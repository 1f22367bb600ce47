/*
 * Implements the tag operations by calling the tags REST API on the API dispatcher and turning
 * each response into PageTagDto values wrapped in a Result.
 */
package com.evrilin.data.repository.page.tags

import com.evrilin.data.api.dto.PageTagDto
import com.evrilin.data.api.dto.PageTagToCreateDto
import com.evrilin.data.api.service.rest.TagsApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.Page
import com.evrilin.domain.toSeconds
import com.evrilin.ex.executeAsResult
import com.evrilin.util.Result
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TagsRepositoryImpl @Inject constructor(
    @ApiDispatcher private val apiDispatcher: CoroutineDispatcher,
    private val tagsApi: TagsApi,
) : TagsRepository {
    override suspend fun getTags(pageId: Page.Id): Result<List<PageTagDto>> = withContext(apiDispatcher) {
        // Each returned tag is copied field by field into a new PageTagDto, so an empty tag list
        // maps to an empty list.
        tagsApi.list(pageId.asStringId()).executeAsResult { dto ->
            dto.tags.map { tag -> PageTagDto(tag.id, tag.name, tag.createdTs, tag.lastUsageTs) }
        }
    }

    override suspend fun createTag(pageId: Page.Id, tagName: String): Result<PageTagDto> = withContext(apiDispatcher){
        // Only the id is taken from the response; the name is the requested tagName, the creation
        // time is the current clock passed through toSeconds, and lastUsageTs starts as null.
        tagsApi.create(pageId.asStringId(), PageTagToCreateDto(name = tagName))
            .executeAsResult { PageTagDto(id = it.id, name = tagName, createdTs = System.currentTimeMillis().toSeconds(), lastUsageTs = null) }
    }
}
