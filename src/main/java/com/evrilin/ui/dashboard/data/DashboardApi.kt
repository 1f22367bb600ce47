/*
 * Declares the Retrofit call that fetches a page's chart, filtered by type.
 */
package com.evrilin.ui.dashboard.data

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DashboardApi {

    /**
     * pageId follows fb with no separator.
     */
    @GET("/mobile/fb{pageId}/story/chart")
    fun getChart(
        @Path("pageId") pageId: String,
        @Query("type") type: String
    ): Call<ChartDto>
}
