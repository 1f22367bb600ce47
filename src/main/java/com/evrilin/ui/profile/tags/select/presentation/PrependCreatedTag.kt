/*
 * Builds a new list with the created tag first, followed by the current list unchanged; duplicates
 * are kept.
 */
package com.evrilin.ui.profile.tags.select.presentation

import com.evrilin.data.api.dto.PageTagDto
import com.evrilin.domain.usecase.CreateTagResult

internal class PrependCreatedTag {
    suspend operator fun invoke(result: CreateTagResult.Success, currentList: List<PageTagDto>): List<PageTagDto> =
        listOf(result.value) + currentList
}
