/*
 * Fetches one chart for a page, with the chart kind picked by the type query value.
 */
package com.evrilin.data.api.service.rest

import com.evrilin.data.api.dto.ChartDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DashboardApi {

    @GET("/mobile/fb{pageId}/story/chart")
    fun getChart(@Path("pageId") pageId: String, @Query("type") type: String): Call<ChartDto>
}
