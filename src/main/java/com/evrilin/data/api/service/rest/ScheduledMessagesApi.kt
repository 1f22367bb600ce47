/*
 * Lists a subscriber's scheduled messages for a page and creates, updates or deletes one. Each
 * method returns a Call the caller must execute or enqueue.
 */
package com.evrilin.data.api.service.rest

import com.evrilin.data.api.dto.CreateScheduledMessageRequestDto
import com.evrilin.data.api.dto.DeleteScheduledMessageRequestDto
import com.evrilin.data.api.dto.ScheduledMessageResponseDto
import com.evrilin.data.api.dto.ScheduledMessagesResponseDto
import com.evrilin.data.api.dto.UpdateScheduledMessageRequestDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ScheduledMessagesApi {

    @GET("/mobile/fb{pageId}/scheduledMessages/list")
    fun list(
        @Path("pageId") pageId: String,
        @Query("subscriber_id") subscriberId: String
    ): Call<ScheduledMessagesResponseDto>

    /**
     * Create and update both decode a single ScheduledMessageResponseDto, while list decodes
     * ScheduledMessagesResponseDto for the subscriber.
     */
    @POST("/mobile/fb{pageId}/scheduledMessages/create")
    fun create(
        @Path("pageId") pageId: String,
        @Body body: CreateScheduledMessageRequestDto
    ): Call<ScheduledMessageResponseDto>

    @POST("/mobile/fb{pageId}/scheduledMessages/update")
    fun update(
        @Path("pageId") pageId: String,
        @Body body: UpdateScheduledMessageRequestDto
    ): Call<ScheduledMessageResponseDto>

    /**
     * Delete has Unit as its result type, so only the success or failure of the call matters.
     */
    @POST("/mobile/fb{pageId}/scheduledMessages/delete")
    fun delete(
        @Path("pageId") pageId: String,
        @Body body: DeleteScheduledMessageRequestDto
    ): Call<Unit>

}
