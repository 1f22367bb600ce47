/*
 * Turns the repository call that applies a snippet to a page into a cold Flow of ContentBo states:
 * Loading, then Data on success or Error with the exception. flowOn runs the emissions and the
 * repository call on the injected ApiDispatcher.
 */
package com.evrilin.ui.livechat.snippet.base.domain

import com.evrilin.data.repository.snippet.SnippetRepository
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class ApplySnippetUC @Inject constructor(
    val repository: SnippetRepository,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {

    sealed class Params {
        object Mock : Params()
        data class Snippet(val pageId: Page.Id, val snippetId: Long) : Params()
    }

    operator fun invoke(params: Params.Snippet): Flow<ContentBo<Unit>> = flow {
        emit(ContentBo.Loading)
        val result = repository.applySnippet(params.pageId, params.snippetId)
        if (result.isSuccess) {
            emit(ContentBo.Data(result.value))
        }
        // Error is emitted whenever the result reports an exception, independently of the
        // isSuccess check above.
        result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
    }.flowOn(dispatcher)
}
