/*
 * Lists a page's smart segments with one Retrofit GET, and passing a null limiter omits that query
 * parameter entirely.
 */
package com.evrilin.data.api.service.rest

import com.evrilin.data.api.dto.SmartSegmentsWrapperDto

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SmartSegmentApi {
    @GET("/mobile/fb{pageId}/smartSegment/list")
    fun list(
        @Path("pageId") pageId: String,
        @Query("limiter") limiter: Long?,
    ): Call<SmartSegmentsWrapperDto>
}
