/*
 * Declares the live chat endpoints for a page: thread and message reads, searches, message
 * sending, thread state changes, assignment, snippets, templates, flows and automation pauses.
 * Methods returning Call send nothing until executed or enqueued. The send methods suspend and
 * return a Response, so a non-2xx reply can be read instead of thrown. loadThreads and
 * checkThreadSatisfiesFilter suspend and return the project's Result wrapper. Every path embeds
 * the page id right after "fb".
 */
package app.api

import com.evrilin.data.api.dto.ApproximateLocationDto
import com.evrilin.data.api.dto.AssignmentDto
import com.evrilin.data.api.dto.AssignmentRequestDto
import com.evrilin.data.api.dto.ConversationChunkDto
import com.evrilin.data.api.dto.ConversationWrapperDto
import com.evrilin.data.api.dto.ManagersDto
import com.evrilin.data.api.dto.MarkThreadAsReadResultDto
import com.evrilin.data.api.dto.MessageChunkDto
import com.evrilin.data.api.dto.MessageToSendDto
import com.evrilin.data.api.dto.PauseAutomationInfoDto
import com.evrilin.data.api.dto.PauseAutomationResultDto
import com.evrilin.data.api.dto.SearchMessageChunkDto
import com.evrilin.data.api.dto.SearchUserChunkDto
import com.evrilin.data.api.dto.SendFlowDataDto
import com.evrilin.data.api.dto.SnippetsDto
import com.evrilin.data.api.dto.SubscriberIdDto
import com.evrilin.data.api.dto.TemplatesDto
import com.evrilin.data.api.dto.UpdateThreadStatusRequestDto
import com.evrilin.ui.filter.data.dto.CheckThreadFilterRequestDto
import com.evrilin.ui.filter.data.dto.CheckThreadFilterResponseDto
import com.evrilin.ui.filter.data.dto.LoadThreadsRequestDto
import com.evrilin.util.Result
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LiveChatApi {

    @GET("/mobile/fb{pageId}/liveChat/admins")
    fun listAdmins(@Path("pageId") pageId: String): Call<ManagersDto>

    /**
     * Uses the pauseAutomation path rather than liveChat; clearPauseAutomation further down posts
     * only a SubscriberIdDto to pauseAutomation/clear and ignores the reply body.
     */
    @POST("/mobile/fb{pageId}/pauseAutomation/setByInterval")
    fun setPauseAutomationByInterval(
            @Path("pageId") pageId: String,
            @Body info: PauseAutomationInfoDto): Call<PauseAutomationResultDto>

    /**
     * sendMessage, sendTikTokMessage, sendSms, sendInstagramMessage, sendWhatsAppMessage and
     * sendTelegramMessage share the same body and reply types and differ only in path, so choosing
     * the method chooses the endpoint.
     */
    @POST("/mobile/fb{pageId}/liveChat/sendMessage")
    suspend fun sendMessage(
            @Path("pageId") pageId: String,
            @Body message: MessageToSendDto): Response<MessageChunkDto>

    @POST("/mobile/fb{pageId}/liveChat/sendTikTokMessage")
    suspend fun sendTikTokMessage(
            @Path("pageId") pageId: String,
            @Body message: MessageToSendDto): Response<MessageChunkDto>

    /**
     * Every String argument and hideAutomation are always sent, the boolean as true or false;
     * limit and limiter are dropped when null, so limit 20 with limiter null gives limit=20 and no
     * limiter.
     */
    @GET("/mobile/fb{pageId}/liveChat/messages")
    fun listMessages(
            @Path("pageId") pageId: String,
            @Query("subscriber_id") userId: String,
            @Query("type") lcChannel: String,
            @Query("limit") limit: Int?,
            @Query("limiter") limiter: Long?,
            @Query("limiter_type") limiterType: String,
            @Query("hide_automation") hideAutomation: Boolean,
            @Query("filter") filter: String
    ): Call<MessageChunkDto>

    /**
     * status, folder and sorting are always in the query; limit, limiter, label_id,
     * assigned_user_id and mention_user_id appear only when non-null, so filtering by label alone
     * means passing null for the other ids.
     */
    @GET("/mobile/fb{pageId}/liveChat/threads")
    fun listThreads(
            @Path("pageId") pageId: String,
            @Query("limit") limit: Int?,
            @Query("limiter") limiter: Long?,
            @Query("status") status: String,
            @Query("label_id") labelId: Long?,
            @Query("assigned_user_id") assignedManager: Long?,
            @Query("mention_user_id") mentionUserId: Long?,
            @Query("folder") folder: String,
            @Query("sorting") sorting: String
    ): Call<ConversationChunkDto>

    /**
     * The search text is URL-encoded into the text parameter; limit here is a Long, unlike the Int
     * limit of listMessages and listThreads.
     */
    @GET("/mobile/fb{pageId}/liveChat/searchMessage")
    fun searchMessages(
            @Path("pageId") pageId: String,
            @Query("text") query: String,
            @Query("limit") limit: Long?
    ): Call<SearchMessageChunkDto>

    @POST("/mobile/fb{pageId}/liveChat/sendSms")
    suspend fun sendSms(
            @Path("pageId") pageId: String,
            @Body message: MessageToSendDto): Response<MessageChunkDto>

    @GET("/mobile/fb{pageId}/snippet/list")
    fun listSnippets(@Path("pageId") pageId: String): Call<SnippetsDto>

    @GET("/mobile/fb{pageId}/liveChat/thread")
    fun getThread(
            @Path("pageId") pageId: String,
            @Query("subscriber_id") userId: String
    ): Call<ConversationWrapperDto>

    /**
     * markThreadAsRead and markThreadAsUnread post the same SubscriberIdDto body and decode the
     * same result type; only the path differs.
     */
    @POST("/mobile/fb{pageId}/liveChat/markThreadAsRead")
    fun markThreadAsRead(
            @Path("pageId") pageId: String,
            @Body userId: SubscriberIdDto
    ): Call<MarkThreadAsReadResultDto>

    @POST("/mobile/fb{pageId}/liveChat/markThreadAsUnread")
    fun markThreadAsUnread(
            @Path("pageId") pageId: String,
            @Body userId: SubscriberIdDto
    ): Call<MarkThreadAsReadResultDto>

    @POST("/mobile/fb{pageId}/liveChat/assignment")
    fun assignThread(
            @Path("pageId") pageId: String,
            @Body info: AssignmentRequestDto): Call<AssignmentDto>

    /**
     * This request header lets OkHttp accept a cached reply up to 3600 seconds old, but only when
     * the client has a cache configured and a stored response is cacheable.
     */
    @Headers("Cache-Control: public, max-age=3600")
    @GET("/mobile/fb{pageId}/liveChat/getUserLocation")
    fun getUserLocation(
            @Path("pageId") pageId: String
    ): Call<ApproximateLocationDto>

    @POST("/mobile/fb{pageId}/liveChat/sendInstagramMessage")
    suspend fun sendInstagramMessage(
            @Path("pageId") pageId: String,
            @Body message: MessageToSendDto): Response<MessageChunkDto>

    /**
     * subscriber_id is non-null, so templates are always requested for one subscriber.
     */
    @GET("/mobile/fb{pageId}/liveChat/whatsAppMessageTemplateList")
    fun listWhatsAppTemplates(
            @Path("pageId") pageId: String,
            @Query("subscriber_id") userId: String
    ): Call<TemplatesDto>

    @POST("/mobile/fb{pageId}/liveChat/sendWhatsAppMessage")
    suspend fun sendWhatsAppMessage(
            @Path("pageId") pageId: String,
            @Body message: MessageToSendDto): Response<MessageChunkDto>

    @POST("/mobile/fb{pageId}/pauseAutomation/clear")
    fun clearPauseAutomation(
            @Path("pageId") pageId: String,
            @Body userId: SubscriberIdDto): Call<Unit>

    /**
     * Decodes the reply as a ConversationWrapperDto, the same type getThread returns.
     */
    @POST("/mobile/fb{pageId}/liveChat/updateThreadStatus")
    fun updateThreadStatus(
            @Path("pageId") pageId: String,
            @Body status: UpdateThreadStatusRequestDto): Call<ConversationWrapperDto>

    @POST("/mobile/fb{pageId}/liveChat/sendFlow")
    fun sendFlow(
            @Path("pageId") pageId: String,
            @Body flowData: SendFlowDataDto
    ): Call<Unit>

    @GET("/mobile/fb{pageId}/liveChat/searchSubscriber")
    fun searchSubscribers(
            @Path("pageId") pageId: String,
            @Query("text") query: String,
            @Query("limit") limit: Long?): Call<SearchUserChunkDto>

    /**
     * Unlike listThreads, this sends its criteria in a request body instead of query parameters,
     * and it suspends.
     */
    @POST("/mobile/fb{pageId}/liveChat/loadThreads")
    suspend fun loadThreads(
            @Path("pageId") pageId: String,
            @Body request: LoadThreadsRequestDto
    ): Result<ConversationChunkDto>

    @POST("/mobile/fb{pageId}/liveChat/sendTelegramMessage")
    suspend fun sendTelegramMessage(
            @Path("pageId") pageId: String,
            @Body message: MessageToSendDto
    ): Response<MessageChunkDto>

    @POST("/mobile/fb{pageId}/liveChat/checkThreadSatisfiesFilter")
    suspend fun checkThreadSatisfiesFilter(
            @Path("pageId") pageId: String,
            @Body request: CheckThreadFilterRequestDto
    ): Result<CheckThreadFilterResponseDto>
}
