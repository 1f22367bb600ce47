/*
 * Declares the flow endpoints for a page: listing, fetching, renaming and publishing flows, plus
 * three methods marked deprecated. They mix three return styles: suspend functions returning
 * Response, Call objects the caller must execute or enqueue, and Call<Unit>, where Retrofit
 * discards the reply body and only the status reaches the caller.
 */
package app.api

import com.evrilin.data.api.dto.FlowsDto
import com.evrilin.data.api.dto.FlowsShortDto
import com.evrilin.data.api.dto.automation.BasicAutomationsDto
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

    @GET("/mobile/fb{pageId}/flow/getBasicAutomationsData")
    suspend fun getBasicAutomationsData(
        @Path("pageId") pageId: String
    ): Response<BasicAutomationsDto>

    @POST("/mobile/fb{pageId}/flow/rename")
    fun renameFlow(
        @Path("pageId") pageId: String,
        @Body body: RenameFlowRequestDto
    ): Call<Unit>

    @Deprecated("Deprecated")
    @POST("/mobile/fb{pageId}/flow/delete")
    fun deleteFlow(
        @Path("pageId") pageId: String,
        @Body body: DeleteFlowRequestDto
    ): Call<Unit>

    @Deprecated("Deprecated")
    @POST("/mobile/fb{pageId}/flow/duplicate")
    fun duplicateFlow(
        @Path("pageId") pageId: String,
        @Body body: DuplicateFlowRequestDto
    ): Call<Unit>

    @GET("/mobile/fb{pageId}/flow/listForSuggestions")
    fun listFlowsForSuggestions(
        @Path("pageId") pageId: String
    ): Call<FlowsShortDto>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's full path
     * rather than its host root; it reaches the same endpoint as the others only when the base URL
     * has no path segment.
     */
    @GET("mobile/fb{pageId}/flow/getData")
    fun getFlowData(
        @Path("pageId") pageId: String,
        @Query("ns") ns: String
    ): Call<FlowDataResponseDto>

    @POST("/mobile/fb{pageId}/flow/createOrUpdateAndPublish")
    fun createOrUpdateAndPublishFlow(
        @Path("pageId") pageId: String,
        @Body body: PublishFlowDto
    ): Call<FlowDataResponseDto>

    /**
     * path and sort are always sent; a null limiter is left out of the query string.
     */
    @Deprecated("Deprecated")
    @GET("/mobile/fb{pageId}/flow/list")
    suspend fun listFlows(
        @Path("pageId") pageId: String,
        @Query("path") path: String,
        @Query("sort") sort: String,
        @Query("limiter") limiter: Long?
    ): Response<FlowsDto>



}
