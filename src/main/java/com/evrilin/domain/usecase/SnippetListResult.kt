/*
 * Models the states of loading a snippet list: in progress, loaded list, or failure.
 */
package com.evrilin.domain.usecase

import com.evrilin.domain.entity.Snippet

sealed class SnippetListResult {
    object Loading: SnippetListResult()
    data class Data(val list: List<Snippet>): SnippetListResult()
    data class Error(val error: Throwable): SnippetListResult()
}
