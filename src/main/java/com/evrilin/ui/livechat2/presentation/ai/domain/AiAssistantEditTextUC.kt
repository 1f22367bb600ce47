/*
 * Runs one AI edit-text request as a cold flow that emits Loading first, then either the cleaned
 * answer paired with its instruction or the caught error. The flow runs on the injected API
 * dispatcher, and each new collection makes a fresh call.
 */
package com.evrilin.ui.livechat2.presentation.ai.domain

import com.evrilin.data.api.dto.ai.AiAssistantEditTextRequestDto
import com.evrilin.data.api.service.rest.AiAssistantApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat2.presentation.ai.data.toDto
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AiAssistantEditTextUC @Inject constructor(
    private val api: AiAssistantApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(
        params: Params,
    ): Flow<ContentBo<EditTextResultBo>> = flow {
        emit(ContentBo.Loading)
        try {
            // Only the fixed DTO string is sent as the instruction; for example, MAKE_SHORTER goes
            // out as "shorter".
            val dto = api.editText(
                pageId = params.pageId.asStringId(),
                data = AiAssistantEditTextRequestDto(
                    text = params.text,
                    instruction = params.instruction.toDto().value,
                ))
            // Strip leading whitespace and dots, then trailing whitespace
            val answer = dto.answer.dropWhile { it.isWhitespace() || it == '.' }.trimEnd().toString()
            // For example, an answer of ". . Hello " becomes "Hello". The original instruction is
            // kept so that callers know which edit produced the result.
            val result = EditTextResultBo(answer = answer, instruction = params.instruction)
            emit(ContentBo.Data(result))
        } catch (error: Throwable) {
            emit(ContentBo.Error(throwable = error))
        }
    }
        .flowOn(dispatcher)

    /**
     * Holds the inputs for one call; pageId is sent as its string id.
     */
    class Params(
        val pageId: Page.Id,
        val text: String,
        val instruction: EditTextInstructionBo,
    )
}
