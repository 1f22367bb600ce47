/*
 * Wraps a page's snippet fetch in a cold flow of loading, data and error states, and passes the
 * repository's cached snippet flow through unchanged so it can be observed without a fetch.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.repository.snippet.SnippetRepository
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SnippetBo

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoadSnippetsUC @Inject constructor(
    private val repository: SnippetRepository
) {

    val cachedSnippets: Flow<List<SnippetBo>> = repository.snippets

    /**
     * Every new collector triggers a fresh fetch, and Loading is emitted before the call.
     */
    fun loadSnippets(pageId: Page.Id): Flow<ContentBo<List<SnippetBo>>> = flow {
        emit(ContentBo.Loading)
        val result = repository.getSnippetList(pageId)
        if (result.isSuccess) {
            emit(ContentBo.Data(result.value))
        }
        result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
    }
}

/** The same cached flow, under the name the snippet screens and suggestions call. */
fun LoadSnippetsUC.getCachedSnippets(): Flow<List<SnippetBo>> = cachedSnippets
