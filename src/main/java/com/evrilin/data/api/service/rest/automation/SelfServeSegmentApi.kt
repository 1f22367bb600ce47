/*
 * Declares Retrofit calls for the self-serve segment automation endpoints: a GET that loads
 * FirstAutomationBusinessTypesDto and a POST that sends a publish request and returns its
 * response.
 */
package com.evrilin.data.api.service.rest.automation

import com.evrilin.data.api.dto.automation.FirstAutomationBusinessTypesDto
import com.evrilin.data.api.dto.flow.PublishFirstAutomationRequestDto
import com.evrilin.data.api.dto.flow.PublishFirstAutomationResponseDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SelfServeSegmentApi {

    /**
     * pageId goes right after the literal "fb" in the path, so "123" gives /mobile/fb123/...
     */
    @GET("/mobile/fb{pageId}/automation/selfServeSegment/getData")
    fun getData(@Path("pageId") pageId: String): Call<FirstAutomationBusinessTypesDto>

    @POST("/mobile/fb{pageId}/automation/selfServeSegment/createOrUpdateAndPublish")
    fun createOrUpdateAndPublish(
        @Path("pageId") pageId: String,
        @Body body: PublishFirstAutomationRequestDto
    ): Call<PublishFirstAutomationResponseDto>
}
