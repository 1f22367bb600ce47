/*
 * Saves a snippet through the repository, creating or updating it, and reports a Flow of
 * ContentBo: Loading, then Data with the saved SnippetBo or Error. No flowOn is applied, so the
 * repository call runs in the collector's coroutine context.
 */
package com.evrilin.ui.livechat.snippet.base.domain

import com.evrilin.data.repository.snippet.SnippetRepository
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SnippetBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class CreateOrUpdateSnippetUC @Inject constructor(
    private val snippetsRepository: SnippetRepository,
) {

    companion object {
        private const val SHORTCUT_AS_FULL_MESSAGE_LENGTH = 24
    }

    operator fun invoke(params: Params): Flow<ContentBo<SnippetBo>> = flow {
        emit(ContentBo.Loading)
        // Without a title, the start of the content up to the first line break is used
        val shortcut = params.title.ifBlank {
            // The 24-character cap is applied before the line-break cut: "Hi team\nmore" gives "Hi
            // team", and a 30-character single line gives its first 24 characters.
            params.content.take(SHORTCUT_AS_FULL_MESSAGE_LENGTH).takeWhile { it != '\n' }
        }
        val result = snippetsRepository.createOrUpdate(params.pageId, params.snippetId, shortcut, params.content, params.type)
        if (result.isSuccess) {
            emit(ContentBo.Data(result.value))
        }
        result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
    }

    data class Params(
        val pageId: Page.Id,
        val snippetId: Long?,
        val title: String,
        val content: String,
        val type: SnippetBo.Type,
    )
}
