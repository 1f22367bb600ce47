/*
 * Sends a story-reply trigger to the API and reports progress as a flow that emits Loading first,
 * then either Data with the mapped response or Error. The request runs on the injected API
 * dispatcher through flowOn, so collectors may collect from any context. Params maps field by
 * field onto the request body, with the condition sent as its raw value.
 */
package com.evrilin.ui.automations.storyreplies.trigger.domain

import com.evrilin.data.api.dto.storyreplies.CreateOrUpdateStoryReplyRequestDto
import com.evrilin.data.api.service.rest.automation.StoryReplyApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.automations.base.domain.checkAutomationsError
import com.evrilin.ui.automations.keywords.base.domain.checkKeywordError

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CreateOrUpdateStoryReplyUC @Inject constructor(
    private val api: StoryReplyApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {

    class Params(
        val pageId: Page.Id,
        val widgetId: Long? = null,
        val condition: StoryReplyConditionBo,
        val keywords: List<String>,
        val storySelect: String,
        val storyId: String?,
    )

    operator fun invoke(params: Params): Flow<ContentBo<FlowForStoryReplyBo>> = flow {
        emit(ContentBo.Loading)

        val result = api.createOrUpdateStoryReplyTrigger(
            pageId = params.pageId.asStringId(),
            body = CreateOrUpdateStoryReplyRequestDto(
                widgetId = params.widgetId,
                condition = params.condition.value,
                keywords = params.keywords,
                storySelect = params.storySelect,
                storyId = params.storyId,
            ),
        ).executeAsResult()
            .onSuccess {
                // The response is turned into a FlowForStoryReplyBo by the toBo mapper before it
                // is emitted.
                emit(ContentBo.Data(it.toBo()))
            }.exceptionOrNull()

        /**
         * onSuccess emits the data, and exceptionOrNull then gives null, so this branch runs only
         * when the request failed.
         */
        if (result != null) {
            // The failure goes through checkAutomationsError first, and that result then goes
            // through checkKeywordError, before it is emitted.
            emit(
                ContentBo.Error(
                    result.checkAutomationsError().checkKeywordError(),
                ),
            )
        }
    }.flowOn(dispatcher)
}
