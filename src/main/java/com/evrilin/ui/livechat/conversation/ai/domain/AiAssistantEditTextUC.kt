/*
 * Runs one AI text-edit request as a cold flow. It emits Loading, calls the assistant API with the
 * page id, the text and the instruction's DTO value, then emits the cleaned answer as Data or any
 * thrown error as Error. flowOn moves the request and these emissions onto the injected API
 * dispatcher.
 */
package com.evrilin.ui.livechat.conversation.ai.domain

import com.evrilin.data.api.dto.ai.AiAssistantEditTextRequestDto
import com.evrilin.data.api.service.rest.AiAssistantApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat.conversation.ai.data.toDto

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AiAssistantEditTextUC @Inject constructor(
    private val api: AiAssistantApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Each collection starts a new request, so re-collecting emits Loading again.
     */
    operator fun invoke(params: Params): Flow<ContentBo<EditTextResultBo>> = flow<ContentBo<EditTextResultBo>> {
        emit(ContentBo.Loading)

        try {
            val responseDto = api.editText(
                params.pageId.asStringId(),
                AiAssistantEditTextRequestDto(
                    params.text,
                    params.instruction.toDto().value,
                )
            )

            // Drop leading whitespace and periods, then trailing whitespace
            val trimmedAnswer = responseDto.answer
                .dropWhile { it.isWhitespace() || it == '.' }
                .trimEnd()

            // For an answer of " .. Hi there. " the result is "Hi there.": only leading periods
            // are removed, trailing ones stay.
            val result = EditTextResultBo(answer = trimmedAnswer, instruction = params.instruction)
            emit(ContentBo.Data(result))
        } catch (e: Throwable) {
            emit(ContentBo.Error(e))
        }
    }
        .flowOn(dispatcher)

    /**
     * Input for invoke; pageId selects the page whose string id goes into the request path
     * argument.
     */
    class Params(
        val pageId: Page.Id,
        val text: String,
        val instruction: EditTextInstructionBo,
    )
}
