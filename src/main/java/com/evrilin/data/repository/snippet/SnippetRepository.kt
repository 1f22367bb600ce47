/*
 * Keeps one observable in-memory snippet list in step with the server. getSnippetList replaces the
 * list, while delete, create and update patch it only after a successful call, so a failed call
 * leaves it unchanged. Every network call runs on the API dispatcher and hands its Result back to
 * the caller. The list is not keyed by page and holds whatever the last successful load and later
 * edits produced.
 */
package com.evrilin.data.repository.snippet

import com.evrilin.data.api.dto.snippet.ApplySnippetRequestDto
import com.evrilin.data.api.dto.snippet.CreateOrUpdateSnippetRequestDto
import com.evrilin.data.api.dto.snippet.DeleteSnippetRequestDto
import com.evrilin.data.api.service.rest.LiveChatApi
import com.evrilin.data.api.service.rest.snippet.SnippetApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.di.app.AppScope
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SnippetBo
import com.evrilin.domain.entity.toBo
import com.evrilin.ex.executeAsResult
import com.evrilin.util.Result
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

@AppScope
class SnippetRepository @Inject constructor(
    private val api: LiveChatApi,
    private val snippetApi: SnippetApi,
    @ApiDispatcher private val apiDispatcher: CoroutineDispatcher,
) {

    /**
     * Starts empty until getSnippetList succeeds; outside code sees it only through the read-only
     * snippets flow.
     */
    private val _snippets = MutableStateFlow<List<SnippetBo>>(emptyList())
    val snippets: Flow<List<SnippetBo>> = _snippets

    suspend fun getSnippetList(pageId: Page.Id): Result<List<SnippetBo>> = withContext(apiDispatcher) {

        // Converts each DTO and sorts by frequency, highest first; frequencies 2, 9, 5 become 9,
        // 5, 2.
        val response = executeAsResult(api.loadSnippets(pageId.asStringId())) {
            it.snippets.map(::toBo)
                .sortedByDescending { e -> e.frequency }
        }
        if (response.isSuccess) _snippets.value = response.value

        response
    }

    suspend fun deleteSnippet(pageId: Page.Id, snippetId: Long): Result<Unit> = withContext(apiDispatcher) {
        val params = DeleteSnippetRequestDto(snippetId)
        val response = executeAsResult(snippetApi.delete(pageId.asStringId(), params))
        if (response.isSuccess) {
            // Removes the entry locally instead of refetching; an id that is not in the list
            // leaves the contents unchanged.
            _snippets.value = _snippets.value.filter { it.id != snippetId }
        }

        response
    }

    suspend fun createOrUpdate(
        pageId: Page.Id,
        snippetId: Long?,
        title: String,
        content: String,
        type: SnippetBo.Type
    ): Result<SnippetBo> = withContext(apiDispatcher) {
        val response = executeAsResult(snippetApi.createOrUpdate(
            pageId = pageId.asStringId(),
            body = CreateOrUpdateSnippetRequestDto(
                id = snippetId,
                title = title,
                content = content,
                type = type.value
            )
        ), ::toBo)

        // A null snippetId means the server created a new snippet, which is placed first even if
        // its frequency would sort it lower; a non-null id replaces the matching entry in place.
        if (snippetId == null) {
            if (response.isSuccess) {
                val snippetData = response.value
                // Добавляем новый элемент в начало списка
                _snippets.value = listOf(snippetData) + _snippets.value
            }
        } else {
            if (response.isSuccess) {
                val snippetData = response.value
                // Ищем элемент по id и заменяем новыми данными
                _snippets.value = _snippets.value.updateSnippetById(snippetId, snippetData)
            }
        }
        response
    }

    /**
     * Swaps every element whose id matches and keeps positions; when nothing matches, the contents
     * stay the same, so an update to a snippet that was never loaded is not added.
     */
    private fun List<SnippetBo>.updateSnippetById(id: Long, newSnippetData: SnippetBo): List<SnippetBo> {
        return map { snippet ->
            if (snippet.id == id) newSnippetData else snippet
        }
    }

    suspend fun applySnippet(pageId: Page.Id, snippetId: Long): Result<Unit> = withContext(apiDispatcher) {
        // Leaves the cached list and its order untouched whether the call succeeds or fails.
        executeAsResult(snippetApi.apply(pageId.asStringId(), ApplySnippetRequestDto(snippetId)))
    }
}
