/*
 * Declares a page's audience listing and bulk-action endpoints; both suspend and return the
 * project's Result wrapper around the decoded DTO.
 */
package app.api

import com.evrilin.data.api.dto.AudienceDto
import com.evrilin.data.api.dto.BulkActionDto
import com.evrilin.data.api.dto.BulkActionResultDto
import com.evrilin.util.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AudienceApi {
    /**
     * Retrofit drops any null query argument, so a null smartSegmentId, limiter or limit leaves
     * that parameter out; passing only limit 50 gives ?limit=50.
     */
    @GET("/mobile/fb{pageId}/audience/list")
    suspend fun listAudience(
        @Path("pageId") pageId: String,
        @Query("smart_segment_id") smartSegmentId: Int?,
        @Query("limiter") limiter: Long?,
        @Query("limit") limit: Long?
    ): Result<AudienceDto>

    @POST("/mobile/fb{pageId}/audience/bulk")
    suspend fun bulkAction(
        @Path("pageId") pageId: String,
        @Body action: BulkActionDto
    ): Result<BulkActionResultDto>
}
