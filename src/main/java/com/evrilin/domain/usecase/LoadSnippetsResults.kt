package com.evrilin.domain.usecase

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.Snippet
import com.evrilin.domain.entity.SnippetBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The snippet load under the call form the snippet search and the conversation's snippet picker use:
 * loadSnippetsUC(pageId) emitting SnippetListResult states with the snippets as domain Snippet.
 */
operator fun LoadSnippetsUC.invoke(pageId: Page.Id): Flow<SnippetListResult> =
    loadSnippets(pageId).map { content ->
        when (content) {
            is ContentBo.Data -> SnippetListResult.Data(content.value.map { it.toSnippet() })
            is ContentBo.Error -> SnippetListResult.Error(content.throwable)
            else -> SnippetListResult.Loading
        }
    }

fun SnippetBo.toSnippet(): Snippet = Snippet(id.toString(), title, content)
