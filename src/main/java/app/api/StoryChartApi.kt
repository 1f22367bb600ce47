/*
 * Declares a GET for a page's story chart; type is URL-encoded into the type query parameter and
 * always sent.
 */
package app.api

import com.evrilin.data.api.dto.ChartDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StoryChartApi {
    @GET("/mobile/fb{pageId}/story/chart")
    fun getStoryChart(
        @Path("pageId") pageId: String,
        @Query("type") type: String
    ): Call<ChartDto>
}
