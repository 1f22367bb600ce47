/*
 * Models the states of loading page tags: in progress, loaded tags, or failure.
 */
package com.evrilin.domain.usecase

import com.evrilin.domain.entity.PageTag

sealed class TagsResult {
    object Loading: TagsResult()
    data class Data(val value: List<PageTag>): TagsResult()
    data class Error(val error: Throwable): TagsResult()
}
