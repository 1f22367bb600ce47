/*
 * Declares a suspending Retrofit POST that sends a text-editing request for a page and waits for
 * the decoded reply; pageId "42" yields /mobile/fb42/ai/assistant/editText.
 */
package app.api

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
