/*
 * Loads a page's articles and reports an article as opened through the article API. Each call runs
 * on the injected API dispatcher and hands back a Result. The use cases in this package wrap these
 * Results in ContentBo flows.
 */
package com.evrilin.ui.education.data

import com.evrilin.data.api.dto.ArticleDto
import com.evrilin.data.api.service.rest.ArticleApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.Page
import com.evrilin.ex.executeAsResult
import com.evrilin.util.Result
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ArticlesRepository @Inject constructor(
    private val api: ArticleApi,
    @ApiDispatcher val apiDispatcher: CoroutineDispatcher
) {

    /**
     * withContext moves the request onto apiDispatcher, so callers can invoke this from any
     * coroutine context.
     */
    suspend fun getArticles(pageId: Page.Id): Result<List<ArticleDto>> = withContext(apiDispatcher) {
        val result = api.list(pageId.asStringId()).executeAsResult()
        // On success unwrap the article list, otherwise pass the failure value through
        if (result.isSuccess) {
            Result<List<ArticleDto>>(result.value.articles)
        } else {
            Result<List<ArticleDto>>(result.value)
        }
    }

    suspend fun markArticleAsRead(pageId: Page.Id, articleId: String): Result<Unit> =
        withContext(apiDispatcher) {
            // The converted API Result is returned as it is, with no unwrapping.
            api.open(pageId.asStringId(), articleId).executeAsResult()
        }
}
