/*
 * Sealed states for loading a page's tags: in progress, failed with a throwable, or loaded.
 */
package com.evrilin.ui.profile.tags.edit.domain

import com.evrilin.data.api.dto.PageTagDto

sealed class TagsResult {

    object Loading : TagsResult()

    data class Error(
        val error: Throwable
    ) : TagsResult()

    data class Data(
        val value: List<PageTagDto>
    ) : TagsResult()
}
