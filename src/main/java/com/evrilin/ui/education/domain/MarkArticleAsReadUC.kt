/*
 * Reports an article as opened and exposes the outcome as a cold flow of ContentBo. On success it
 * emits Data holding Unit, and otherwise Error carrying the result's exception. Unlike loading, it
 * emits no Loading state.
 */
package com.evrilin.ui.education.domain

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ui.education.data.ArticlesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MarkArticleAsReadUC @Inject constructor(
    private val repository: ArticlesRepository
) {
    operator fun invoke(pageId: Page.Id, articleId: String): Flow<ContentBo<Unit>> = flow {
        val result = repository.markArticleAsRead(pageId, articleId)
        if (result.isSuccess) {
            emit(ContentBo.Data(result.value))
        }
        result.exceptionOrNull()?.let {
            emit(ContentBo.Error(it))
        }
    }
}
