/*
 * Pages through a page's audience, optionally inside one smart segment, and applies a single bulk
 * action to it, all through Retrofit Calls.
 */
package com.evrilin.data.api.service.rest

import com.evrilin.data.api.dto.AudienceDto
import com.evrilin.data.api.dto.BulkActionDto
import com.evrilin.data.api.dto.BulkActionResultDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AudienceApi {

    /**
     * limiter has no default, so each caller must pass it, even as null; any null query value is
     * left out of the URL.
     */
    @GET("/mobile/fb{pageId}/audience/list")
    fun list(
        @Path("pageId") pageId: String,
        @Query("smart_segment_id") smartSegmentId: Int? = null,
        @Query("limiter") limiter: Long?,
        @Query("limit") limit: Long? = null
    ): Call<AudienceDto>

    @POST("/mobile/fb{pageId}/audience/bulk")
    fun bulk(
        @Path("pageId") pageId: String,
        @Body action: BulkActionDto
    ): Call<BulkActionResultDto>

}
