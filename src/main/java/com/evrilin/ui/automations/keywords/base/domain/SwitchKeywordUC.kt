/*
 * Turns a keyword on or off through KeywordApi and reports progress as a cold flow of ContentBo
 * states, with the API call run on the injected dispatcher. Each collection emits Loading first.
 * It then emits Data with the requested enabled value when the call succeeds, and Error with the
 * mapped throwable when the result carries an exception.
 */
package com.evrilin.ui.automations.keywords.base.domain

import com.evrilin.data.api.dto.keyword.SwitchKeywordRequestDto
import com.evrilin.data.api.service.rest.automation.KeywordApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.automations.base.domain.checkAutomationsError
import com.evrilin.util.Result
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SwitchKeywordUC @Inject constructor(
    private val api: KeywordApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(params: Params): Flow<ContentBo<Boolean>> {
        return flow {
            emit(ContentBo.Loading)

            val result: Result<Unit> = api.switch(
                pageId = params.pageId.asStringId(),
                body = SwitchKeywordRequestDto(
                    id = params.keywordId,
                    isEnabled = params.isEnabled,
                )
            )
                .executeAsResult()
            // On success the emitted value is the requested state taken from params, not a state
            // read back from the server.
            if (result.isSuccess) {
                emit(ContentBo.Data(params.isEnabled))
            }
            // Keyword mapping runs first, so a pro-status failure becomes NeedPro before
            // checkAutomationsError sees it.
            result.exceptionOrNull()?.let { throwable ->
                emit(ContentBo.Error(throwable.checkKeywordError().checkAutomationsError()))
            }
        }.flowOn(dispatcher)
    }

    class Params(
        val pageId: Page.Id,
        val keywordId: Long,
        val isEnabled: Boolean,
    )
}
