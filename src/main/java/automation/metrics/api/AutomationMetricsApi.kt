/*
 * Retrofit interface for reading a page's automation statistics filtered by flow namespace. Both
 * calls suspend and return the raw Response, so callers can inspect the status themselves.
 */
package automation.metrics.api

import com.evrilin.ui.automations.results.metrics.common.data.AutomationMetricsDto
import com.evrilin.ui.automations.results.metrics.contacts.data.AutomationTaltaRoDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AutomationMetricsApi {

    @GET("/mobile/fb{pageId}/statistics/general")
    suspend fun getGeneralMetrics(
        @Path("pageId") pageId: String,
        @Query("flow_ns") namespace: String,
    ): Response<AutomationMetricsDto>

    /**
     * The type segment picks the statistics endpoint, and a null limiter leaves that query
     * parameter out of the request.
     */
    @GET("/mobile/fb{pageId}/statistics/{type}")
    suspend fun getMetrics(
        @Path("pageId") pageId: String,
        @Path("type") type: String,
        @Query("flow_ns") namespace: String,
        @Query("limiter") limiter: Long?,
    ): Response<AutomationTaltaRoDto>

}
