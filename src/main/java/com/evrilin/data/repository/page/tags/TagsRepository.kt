/*
 * Declares suspend operations that list a page's tags and create a new tag, each returning a
 * Result.
 */
package com.evrilin.data.repository.page.tags

import com.evrilin.data.api.dto.PageTagDto
import com.evrilin.domain.entity.Page
import com.evrilin.util.Result

interface TagsRepository {
    suspend fun getTags(pageId: Page.Id): Result<List<PageTagDto>>
    suspend fun createTag(pageId: Page.Id, tagName: String): Result<PageTagDto>
}
