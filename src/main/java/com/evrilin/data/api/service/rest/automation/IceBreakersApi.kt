/*
 * Manages conversation starters for a page: listing them per channel, creating a flow, switching,
 * deleting and publishing. Only list uses the channel query parameter. The write endpoints pass
 * the page id in the path and put the rest in request bodies. switch and delete return Unit, so
 * only their HTTP status carries an outcome, while createFlow and publish return typed DTOs.
 */
package com.evrilin.data.api.service.rest.automation

import com.evrilin.data.api.dto.starters.ConversationStarterCreateFlowRequestDto
import com.evrilin.data.api.dto.starters.ConversationStarterCreateFlowResponseDto
import com.evrilin.data.api.dto.starters.ConversationStarterDeleteRequestDto
import com.evrilin.data.api.dto.starters.ConversationStarterSwitchRequestDto
import com.evrilin.data.api.dto.starters.ConversationStarterWrapperDto
import com.evrilin.data.api.dto.starters.LanviNiaWrapperDto
import com.evrilin.data.api.dto.starters.CreateOrUpdateConversationStarterRequestDto

import kotlin.Unit

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IceBreakersApi {
    /**
     * For channel value c on page 42, the URL becomes
     * /mobile/fb42/automation/icebreaker/list?channel=c.
     */
    @GET("/mobile/fb{pageId}/automation/icebreaker/list")
    fun list(@Path("pageId") pageId: String, @Query("channel") channel: String): Call<LanviNiaWrapperDto>

    /**
     * The reply is read into ConversationStarterCreateFlowResponseDto, a type separate from both
     * wrapper DTOs.
     */
    @POST("/mobile/fb{pageId}/automation/icebreaker/createFlow")
    fun createFlow(
        @Path("pageId") pageId: String,
        @Body body: ConversationStarterCreateFlowRequestDto,
    ): Call<ConversationStarterCreateFlowResponseDto>

    /**
     * This uses the same POST-with-body style as delete, with a request DTO specific to switching.
     */
    @POST("/mobile/fb{pageId}/automation/icebreaker/switch")
    fun switch(@Path("pageId") pageId: String, @Body body: ConversationStarterSwitchRequestDto): Call<Unit>

    /**
     * Deletion goes through POST with a body rather than HTTP DELETE.
     */
    @POST("/mobile/fb{pageId}/automation/icebreaker/delete")
    fun delete(@Path("pageId") pageId: String, @Body body: ConversationStarterDeleteRequestDto): Call<Unit>

    /**
     * publish returns the singular ConversationStarterWrapperDto, while list returns the plural
     * LanviNiaWrapperDto.
     */
    @POST("/mobile/fb{pageId}/automation/icebreaker/publish")
    fun publish(
        @Path("pageId") pageId: String,
        @Body body: CreateOrUpdateConversationStarterRequestDto,
    ): Call<ConversationStarterWrapperDto>
}
