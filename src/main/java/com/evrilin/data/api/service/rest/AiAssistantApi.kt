/*
 * Posts a text-editing request for one page through Retrofit; being suspending and unwrapped, the
 * call returns the decoded body and throws on non-2xx statuses.
 */
package com.evrilin.data.api.service.rest

import com.evrilin.data.api.dto.ai.AiAssistantEditTextRequestDto
import com.evrilin.data.api.dto.ai.AiAssistantEditTextResponseDto
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface AiAssistantApi {

    @POST("/mobile/fb{pageId}/ai/assistant/editText")
    suspend fun editText(
        @Path("pageId") pageId: String,
        @Body data: AiAssistantEditTextRequestDto
    ): AiAssistantEditTextResponseDto

}
