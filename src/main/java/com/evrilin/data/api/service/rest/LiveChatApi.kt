/*
 * Serves live chat for one page: loading threads and messages, sending per channel, searching,
 * assigning managers, read state, snippets, templates, flows, location and automation pauses.
 * Every path carries the page id after the fb prefix, and most lookups name the subscriber in
 * subscriber_id. The send methods suspend and return Response, so HTTP errors come back as a
 * status; all other methods return a Call to be executed or enqueued. Nullable query arguments
 * left null are omitted from the URL.
 */
package com.evrilin.data.api.service.rest

import com.evrilin.data.api.dto.ApproximateLocationDto
import com.evrilin.data.api.dto.AssignmentDto
import com.evrilin.data.api.dto.AssignmentRequestDto
import com.evrilin.data.api.dto.ConversationChunkDto
import com.evrilin.data.api.dto.ConversationStatusDto
import com.evrilin.data.api.dto.UpdateThreadStatusRequestDto
import com.evrilin.data.api.dto.ConversationWrapperDto
import com.evrilin.data.api.dto.ManagersDto
import com.evrilin.data.api.dto.MarkThreadAsReadResultDto
import com.evrilin.data.api.dto.MessageChunkDto
import com.evrilin.data.api.dto.MessageToSendDto
import com.evrilin.data.api.dto.OtnReasonsDto
import com.evrilin.data.api.dto.PauseAutomationInfoDto
import com.evrilin.data.api.dto.PauseAutomationResultDto
import com.evrilin.data.api.dto.SearchMessageChunkDto
import com.evrilin.data.api.dto.SearchUserChunkDto
import com.evrilin.data.api.dto.SendFlowDataDto
import com.evrilin.data.api.dto.SnippetsDto
import com.evrilin.data.api.dto.SubscriberIdDto
import com.evrilin.data.api.dto.TemplatesDto
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LiveChatApi {

    /**
     * Paging rests on limit, limiter and limiter_type, each omitted when null; hide_automation is
     * non-null, so it is always sent, as false unless the caller sets it.
     */
    @GET("/mobile/fb{pageId}/liveChat/messages")
    fun messages(
        @Path("pageId") pageId: String,
        @Query("subscriber_id") userId: String,
        @Query("type") lcChannel: String,
        @Query("limit") limit: Int? = null,
        @Query("limiter") limiter: Long? = null,
        @Query("limiter_type") limiterType: String? = null,
        @Query("hide_automation") hideAutomation: Boolean = false,
        @Query("filter") filter: String? = null
    ): Call<MessageChunkDto>

    /**
     * Every filter is optional; for pageId 123 with only limit 20 the request is
     * /mobile/fb123/liveChat/threads?limit=20.
     */
    @GET("/mobile/fb{pageId}/liveChat/threads")
    fun threads(
        @Path("pageId") pageId: String,
        @Query("limit") limit: Int? = null,
        @Query("limiter") limiter: Long? = null,
        @Query("status") status: String? = null,
        @Query("label_id") labelId: Long? = null,
        @Query("assigned_user_id") assignedManager: Long? = null,
        @Query("mention_user_id") mentionUserId: Long? = null,
        @Query("folder") folder: String? = null,
        @Query("sorting") sorting: String? = null
    ): Call<ConversationChunkDto>

    @GET("/mobile/fb{pageId}/liveChat/whatsAppMessageTemplateList")
    fun whatsAppMessageTemplateList(@Path("pageId") pageId: String, @Query("subscriber_id") userId: String): Call<TemplatesDto>

    /**
     * The reply decodes as ConversationWrapperDto, the same type thread returns.
     */
    @POST("/mobile/fb{pageId}/liveChat/updateThreadStatus")
    fun updateThreadStatus(@Path("pageId") pageId: String, @Body status: UpdateThreadStatusRequestDto): Call<ConversationWrapperDto>

    /**
     * The channel-specific send methods share MessageToSendDto and MessageChunkDto and differ only
     * in their path.
     */
    @POST("/mobile/fb{pageId}/liveChat/sendSms")
    suspend fun sendSms(@Path("pageId") pageId: String, @Body message: MessageToSendDto): Response<MessageChunkDto>

    @POST("/mobile/fb{pageId}/liveChat/sendInstagramMessage")
    suspend fun sendInstagramMessage(@Path("pageId") pageId: String, @Body message: MessageToSendDto): Response<MessageChunkDto>

    @POST("/mobile/fb{pageId}/liveChat/sendTelegramMessage")
    suspend fun sendTelegramMessage(@Path("pageId") pageId: String, @Body message: MessageToSendDto): Response<MessageChunkDto>

    @POST("/mobile/fb{pageId}/liveChat/sendTikTokMessage")
    suspend fun sendTikTokMessage(@Path("pageId") pageId: String, @Body message: MessageToSendDto): Response<MessageChunkDto>

    @POST("/mobile/fb{pageId}/liveChat/sendWhatsAppMessage")
    suspend fun sendWhatsappMessage(@Path("pageId") pageId: String, @Body message: MessageToSendDto): Response<MessageChunkDto>

    @POST("/mobile/fb{pageId}/liveChat/sendMessage")
    suspend fun sendMessage(@Path("pageId") pageId: String, @Body message: MessageToSendDto): Response<MessageChunkDto>

    @GET("/mobile/fb{pageId}/liveChat/thread")
    fun thread(
        @Path("pageId") pageId: String,
        @Query("subscriber_id") userId: String
    ): Call<ConversationWrapperDto>

    /**
     * Marking as read is a GET with the subscriber in the query, whereas markThreadAsUnread posts
     * a SubscriberIdDto body; both decode to MarkThreadAsReadResultDto.
     */
    @GET("/mobile/fb{pageId}/liveChat/markThreadAsRead")
    fun markThreadAsRead(
        @Path("pageId") pageId: String,
        @Query("subscriber_id") userId: String
    ): Call<MarkThreadAsReadResultDto>

    /**
     * searchSubscriber and searchMessage both send the search string as text with an optional Long
     * limit, differing only in path and result type.
     */
    @GET("/mobile/fb{pageId}/liveChat/searchSubscriber")
    fun searchSubscriber(
        @Path("pageId") pageId: String,
        @Query("text") query: String,
        @Query("limit") limit: Long? = null
    ): Call<SearchUserChunkDto>

    @GET("/mobile/fb{pageId}/liveChat/searchMessage")
    fun searchMessage(
        @Path("pageId") pageId: String,
        @Query("text") query: String,
        @Query("limit") limit: Long? = null
    ): Call<SearchMessageChunkDto>

    @GET("/mobile/fb{pageId}/liveChat/admins")
    fun admins(@Path("pageId") pageId: String): Call<ManagersDto>

    /**
     * The assignment target goes in AssignmentRequestDto and the result decodes as AssignmentDto.
     */
    @POST("/mobile/fb{pageId}/liveChat/assignment")
    fun assignment(
        @Path("pageId") pageId: String,
        @Body info: AssignmentRequestDto
    ): Call<AssignmentDto>

    @POST("/mobile/fb{pageId}/liveChat/markThreadAsUnread")
    fun markThreadAsUnread(
        @Path("pageId") pageId: String,
        @Body userId: SubscriberIdDto
    ): Call<MarkThreadAsReadResultDto>

    /**
     * Snippets come from the snippet list path, outside the liveChat segment.
     */
    @GET("/mobile/fb{pageId}/snippet/list")
    fun loadSnippets(@Path("pageId") pageId: String): Call<SnippetsDto>

    @POST("/mobile/fb{pageId}/liveChat/sendFlow")
    fun sendFlow(
        @Path("pageId") pageId: String,
        @Body flowData: SendFlowDataDto
    ): Call<Unit>

    /**
     * This request Cache-Control header lets an HTTP cache on the client, if one is configured,
     * answer from a stored response up to an hour old.
     */
    @Headers("Cache-Control: public, max-age=3600")
    @GET("/mobile/fb{pageId}/liveChat/getUserLocation")
    fun getUserLocation(@Path("pageId") pageId: String): Call<ApproximateLocationDto>

    /**
     * The pause interval travels in PauseAutomationInfoDto, while clearAutomationPause names its
     * one subscriber through SubscriberIdDto.
     */
    @POST("/mobile/fb{pageId}/pauseAutomation/setByInterval")
    fun setAutomationPauseByInterval(
        @Path("pageId") pageId: String,
        @Body info: PauseAutomationInfoDto
    ): Call<PauseAutomationResultDto>

    @POST("/mobile/fb{pageId}/pauseAutomation/clear")
    fun clearAutomationPause(
        @Path("pageId") pageId: String,
        @Body userId: SubscriberIdDto
    ): Call<Unit>

    /** The one-time-notification topics (otn_reasons) the subscriber can still be messaged for. */
    @GET("/mobile/fb{pageId}/liveChat/oneTimeNotifyList")
    fun oneTimeNotifyList(@Path("pageId") pageId: String, @Query("subscriber_id") userId: String): Call<OtnReasonsDto>
}
