/*
 * Declares a single Retrofit POST endpoint that sends no body and whose Call yields a
 * FlowDataResponseDto.
 */
package com.evrilin.data.api.service.rest.automation

import com.evrilin.data.api.dto.flow.FlowDataResponseDto
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Path

interface WhatsAppAutomationApi {

    /**
     * pageId is placed directly after the literal fb prefix in the path segment.
     */
    @POST("/mobile/fb{pageId}/whatsAppAutomation/createKeywordsFlow/")
    fun createFlowByPromo(@Path("pageId") pageId: String): Call<FlowDataResponseDto>
}
