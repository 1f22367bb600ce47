/*
 * Loads one keyword rule of a page from the keyword API as a cold flow that reports loading, then
 * either the mapped rule or an error. Each collection makes a fresh request, and flowOn runs the
 * request and mapping on the injected API dispatcher rather than on the collector's context.
 */
package com.evrilin.ui.automations.keywords.edit.domain

import com.evrilin.data.api.service.rest.automation.KeywordApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.automations.base.domain.checkAutomationsError
import com.evrilin.ui.automations.keywords.base.domain.KeywordBo
import com.evrilin.ui.automations.keywords.base.domain.toBo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetKeywordRuleUC @Inject constructor(
    private val api: KeywordApi,
    @param:ApiDispatcher private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(params: Params): Flow<ContentBo<KeywordBo>> = flow<ContentBo<KeywordBo>> {
        // Emitted before the request starts, so collectors can show progress while it runs.
        emit(ContentBo.Loading)
        val result = api.keyword(
            params.pageId.asStringId(),
            params.ruleId
        ).executeAsResult()
        if (result.isSuccess) {
            emit(ContentBo.Data(result.value.keyword.toBo()))
        }
        // A failed result skips the data branch and reaches this step, where its exception goes
        // through checkAutomationsError before being wrapped.
        result.exceptionOrNull()?.let { e ->
            emit(ContentBo.Error(e.checkAutomationsError()))
        }
    }.flowOn(dispatcher)

    class Params(
        val pageId: Page.Id,
        val ruleId: Long
    )
}
