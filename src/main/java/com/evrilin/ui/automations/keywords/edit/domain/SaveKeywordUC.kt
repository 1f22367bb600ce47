/*
 * Creates or updates a page's keyword rules through the keyword API and reports the outcome as a
 * flow: loading, then either the response mapped to FlowForKeywordBo or an error. The request
 * carries the channel name, the rules in transfer form and an optional rule id. Errors pass
 * through the automation error check first and the keyword error check second. The work runs on
 * the injected API dispatcher.
 */
package com.evrilin.ui.automations.keywords.edit.domain

import com.evrilin.data.api.dto.keyword.CreateOrUpdateKeywordRequestDto
import com.evrilin.data.api.service.rest.automation.KeywordApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.automations.base.domain.checkAutomationsError
import com.evrilin.ui.automations.common.domain.FlowForKeywordBo
import com.evrilin.ui.automations.common.domain.toBo
import com.evrilin.ui.automations.keywords.base.domain.checkKeywordError
import com.evrilin.ui.automations.keywords.edit.data.toDto
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SaveKeywordUC @Inject constructor(
    private val api: KeywordApi,
    @param:ApiDispatcher private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(params: Params): Flow<ContentBo<FlowForKeywordBo>> = flow<ContentBo<FlowForKeywordBo>> {
        emit(ContentBo.Loading)
        // ruleId defaults to null in Params and is sent as given, so the same call serves both
        // creating and updating a rule.
        val result = api.createOrUpdateKeyword(
            params.pageId.asStringId(),
            CreateOrUpdateKeywordRequestDto(
                params.channelId.name,
                params.keywordRules.map { it.toDto() },
                params.ruleId
            )
        ).executeAsResult()
        if (result.isSuccess) {
            emit(ContentBo.Data(result.value.toBo()))
        }
        result.exceptionOrNull()?.let { e ->
            emit(ContentBo.Error(e.checkAutomationsError().checkKeywordError()))
        }
    }.flowOn(dispatcher)

    class Params(
        val pageId: Page.Id,
        val ruleId: Long? = null,
        val channelId: ChannelId,
        val keywordRules: List<KeywordRuleBo>
    )
}
