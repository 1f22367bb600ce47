/*
 * Declares a suspending GET for a page's smart segments; a null limiter is omitted, so the request
 * then carries no query parameters.
 */
package app.api

import com.evrilin.data.api.dto.SmartSegmentsWrapperDto
import com.evrilin.util.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SmartSegmentApi {
    @GET("/mobile/fb{pageId}/smartSegment/list")
    suspend fun listSmartSegments(
        @Path("pageId") pageId: String,
        @Query("limiter") limiter: Long?
    ): Result<SmartSegmentsWrapperDto>
}
