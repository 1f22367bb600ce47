/*
 * Wraps article loading in a flow for the UI. It emits Loading first, then Data holding the mapped
 * list on success, or Error when the result holds an exception.
 */
package com.evrilin.ui.education.domain

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ui.education.data.ArticlesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoadArticlesUC @Inject constructor(
    private val repository: ArticlesRepository
) {
    /**
     * The flow is cold, so each collection starts a new repository request.
     */
    operator fun invoke(pageId: Page.Id): Flow<ContentBo<List<ArticleBo>>> = flow {
        emit(ContentBo.Loading)

        val result = repository.getArticles(pageId)

        if (result.isSuccess) {
            emit(ContentBo.Data(result.value.map { it.toBo() }))
        }
        result.exceptionOrNull()?.let {
            emit(ContentBo.Error(it))
        }
    }
}
