/*
 * Turns on every trigger in a list for one page by sending one enable request per trigger through
 * the keyword, widget or default-reply API, and reports progress as a flow. The invoke method
 * emits Loading and sends the requests concurrently. It then emits either the full list of
 * triggers or an error that carries the first failure together with the triggers that were
 * switched on. Each private helper builds an enable DTO and runs its call as a Result.
 */
package com.evrilin.ui.automations.host.base.domain

import com.evrilin.data.api.dto.defaultreply.DefaultReplySwitchDto
import com.evrilin.data.api.dto.keyword.SwitchKeywordRequestDto
import com.evrilin.data.api.dto.widget.SwitchWidgetRequestDto
import com.evrilin.data.api.service.rest.automation.DefaultReplyApi
import com.evrilin.data.api.service.rest.automation.KeywordApi
import com.evrilin.data.api.service.rest.automation.WidgetApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.ex.executeAsResult
import com.evrilin.kotlin.ex.throwUnsupportedOpEx
import com.evrilin.ui.automations.base.domain.checkAutomationsError
import com.evrilin.ui.automations.host.base.domain.exceptions.TriggersSwitchIncompleteException
import com.evrilin.ui.automations.keywords.base.domain.checkKeywordError
import com.evrilin.util.Result
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ActivateNecessaryTriggersUC @Inject constructor(
    private val defaultReplyApi: DefaultReplyApi,
    private val keywordApi: KeywordApi,
    private val widgetApi: WidgetApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {
    /**
     * This is a cold flow: nothing is sent until it is collected, and each collection resends
     * every request. Example: with triggers A, B and C where only B fails, it emits Loading, then
     * an Error wrapping B's exception and the list [A, C].
     */
    operator fun invoke(params: Params): Flow<ContentBo<List<FlowTrigger>>> {
        return flow {
            val data = params.triggers
            emit(ContentBo.Loading)
            // All triggers are switched on in parallel; a successful result carries its trigger
            val requests = coroutineScope {
                data.map { one ->
                    async {
                        // ConversationStarter has no switch request here; that branch calls
                        // throwUnsupportedOpEx instead of producing a Result.
                        val result = when (one) {
                            is FlowTrigger.ConversationStarter -> throwUnsupportedOpEx()
                            is FlowTrigger.DefaultReply -> {
                                activateDefaultReplyAndGetResult(params.pageId)
                            }
                            is FlowTrigger.FeedComment -> {
                                activateFeedCommentAndGetResult(one, params.pageId)
                            }
                            is FlowTrigger.Keyword -> {
                                activateKeywordRuleAndGetResult(one, params.pageId)
                            }
                            is FlowTrigger.StoryReply -> {
                                activateStoryReplyAndGetResult(one, params.pageId)
                            }
                        }
                        // On success the Unit payload is replaced by the trigger itself, so
                        // successful results can be gathered back into a trigger list; a failure
                        // is rebuilt from result.value.
                        val data1: Result<FlowTrigger> = if (result.isSuccess) {
                            Result(one)
                        } else {
                            Result(result.value)
                        }
                        data1
                    }
                }.awaitAll()
            }
            val successList = requests.mapNotNull { it.getOrNull() }
            // Data is emitted only when no request failed; with an empty trigger list it is an
            // empty list.
            if (requests.none { it.isFailure }) {
                emit(ContentBo.Data(successList))
            } else {
                // Only the first failure in input order is reported; exceptions from later
                // failures are dropped.
                val failure = requests.first { it.isFailure }
                check(!failure.isSuccess) { "Result is success" }
                val exception = requireNotNull(failure.exceptionOrNull())
                emit(
                    ContentBo.Error(
                        TriggersSwitchIncompleteException(
                            exception.checkAutomationsError().checkKeywordError(),
                            ArrayList(successList),
                        )
                    )
                )
            }
        }.flowOn(dispatcher)
    }

    /**
     * Default reply sends only the page and a fixed Instagram channel; no field of the trigger
     * itself is used.
     */
    private fun activateDefaultReplyAndGetResult(pageId: Page.Id): Result<Unit> {
        val params = DefaultReplySwitchDto(
            channel = ChannelId.Instagram.name,
            enabled = true,
        )
        return defaultReplyApi.switch(pageId.asStringId(), params).executeAsResult()
    }

    /**
     * Feed comments and story replies both go through the widget switch endpoint, keyed by the
     * trigger's id.
     */
    private fun activateFeedCommentAndGetResult(
        feedComment: FlowTrigger.FeedComment,
        pageId: Page.Id
    ): Result<Unit> {
        val params = SwitchWidgetRequestDto(
            widgetId = feedComment.id,
            enabled = true,
        )
        return widgetApi.switch(pageId.asStringId(), params).executeAsResult()
    }

    /**
     * Keywords are enabled by ruleId, not by id.
     */
    private fun activateKeywordRuleAndGetResult(
        keyword: FlowTrigger.Keyword,
        pageId: Page.Id
    ): Result<Unit> {
        val params = SwitchKeywordRequestDto(
            id = keyword.ruleId,
            isEnabled = true,
        )
        return keywordApi.switch(pageId.asStringId(), params).executeAsResult()
    }

    private fun activateStoryReplyAndGetResult(
        storyReply: FlowTrigger.StoryReply,
        pageId: Page.Id
    ): Result<Unit> {
        val params = SwitchWidgetRequestDto(
            widgetId = storyReply.id,
            enabled = true,
        )
        return widgetApi.switch(pageId.asStringId(), params).executeAsResult()
    }

    data class Params(
        val pageId: Page.Id,
        val triggers: List<FlowTrigger>,
    )
}
