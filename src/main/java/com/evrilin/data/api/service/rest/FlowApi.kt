/*
 * Lists, reads, publishes, renames, duplicates and deletes a page's flows through Retrofit, and
 * fetches basic automation data. Two methods suspend and return Response, so HTTP errors arrive as
 * a status rather than an exception; the rest return a Call for the caller to run. Three methods
 * are marked deprecated, so code calling them gets compiler warnings.
 */
package com.evrilin.data.api.service.rest

import com.evrilin.data.api.dto.FlowsDto
import com.evrilin.data.api.dto.FlowsShortDto
import com.evrilin.data.api.dto.automation.BasicAutomationsDto
import com.evrilin.data.api.dto.defaultreply.DefaultReplyDto
import com.evrilin.data.api.dto.flow.DeleteFlowRequestDto
import com.evrilin.data.api.dto.flow.DuplicateFlowRequestDto
import com.evrilin.data.api.dto.flow.FlowDataResponseDto
import com.evrilin.data.api.dto.flow.PublishFlowDto
import com.evrilin.data.api.dto.flow.RenameFlowRequestDto
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FlowApi {

    /**
     * Null path, sort or limiter values are dropped from the query, so a call with only pageId
     * sends just the page in the path.
     */
    @Deprecated("Use AutomationsListApi from list2 package instead")
    @GET("/mobile/fb{pageId}/flow/list")
    suspend fun list(
        @Path("pageId") pageId: String,
        @Query("path") path: String? = null,
        @Query("sort") sort: String? = null,
        @Query("limiter") limiter: Long? = null
    ): Response<FlowsDto>

    @GET("/mobile/fb{pageId}/flow/listForSuggestions")
    fun listForSuggestions(@Path("pageId") pageId: String): Call<FlowsShortDto>

    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's own path,
     * whereas the other paths here start from the host root.
     */
    @GET("mobile/fb{pageId}/flow/getData")
    fun getData(
        @Path("pageId") pageId: String,
        @Query("ns") ns: String
    ): Call<FlowDataResponseDto>

    @POST("/mobile/fb{pageId}/flow/publish")
    fun publish(
        @Path("pageId") pageId: String,
        @Body body: PublishFlowDto
    ): Call<DefaultReplyDto.Data>

    /**
     * Unlike publish, this takes the same PublishFlowDto body but decodes FlowDataResponseDto
     * instead of DefaultReplyDto.Data.
     */
    @POST("/mobile/fb{pageId}/flow/createOrUpdateAndPublish")
    fun createOrUpdateAndPublish(
        @Path("pageId") pageId: String,
        @Body body: PublishFlowDto
    ): Call<FlowDataResponseDto>

    @Deprecated("Use AutomationApi from list2.automation package instead")
    @POST("/mobile/fb{pageId}/flow/delete")
    fun delete(
        @Path("pageId") pageId: String,
        @Body body: DeleteFlowRequestDto
    ): Call<Unit>

    @POST("/mobile/fb{pageId}/flow/rename")
    fun rename(
        @Path("pageId") pageId: String,
        @Body body: RenameFlowRequestDto
    ): Call<Unit>

    @Deprecated("Use AutomationApi from list2.automation package instead")
    @POST("/mobile/fb{pageId}/flow/duplicate")
    fun duplicate(
        @Path("pageId") pageId: String,
        @Body body: DuplicateFlowRequestDto
    ): Call<Unit>

    @GET("/mobile/fb{pageId}/flow/getBasicAutomationsData")
    suspend fun getBasicAutomations(
        @Path("pageId") pageId: String
    ): Response<BasicAutomationsDto>

}
