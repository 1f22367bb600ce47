/*
 * Declares create, list, update and delete calls for scheduled messages on a page, all returned as
 * unsent Calls. Create and update decode the same single-message response type, list decodes a
 * collection, and delete uses Call<Unit>, so its reply body is discarded and only the status
 * reaches the caller.
 */
package app.api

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

    /**
     * subscriber_id is non-null and always sent, so every listing names exactly one subscriber.
     */
    @GET("/mobile/fb{pageId}/scheduledMessages/list")
    fun listScheduledMessages(
            @Path("pageId") pageId: String,
            @Query("subscriber_id") subscriberId: String
    ): Call<ScheduledMessagesResponseDto>

    @POST("/mobile/fb{pageId}/scheduledMessages/update")
    fun updateScheduledMessage(
            @Path("pageId") pageId: String,
            @Body body: UpdateScheduledMessageRequestDto
    ): Call<ScheduledMessageResponseDto>

    @POST("/mobile/fb{pageId}/scheduledMessages/create")
    fun createScheduledMessage(
            @Path("pageId") pageId: String,
            @Body body: CreateScheduledMessageRequestDto
    ): Call<ScheduledMessageResponseDto>

    @POST("/mobile/fb{pageId}/scheduledMessages/delete")
    fun deleteScheduledMessage(
            @Path("pageId") pageId: String,
            @Body body: DeleteScheduledMessageRequestDto
    ): Call<Unit>

}
