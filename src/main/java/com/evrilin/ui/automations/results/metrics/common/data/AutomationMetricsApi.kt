/*
 * Declares the Retrofit endpoints for a page's automation statistics: one for the general summary
 * and one for a breakdown chosen by type, both filtered by a flow namespace.
 */
package com.evrilin.ui.automations.results.metrics.common.data

import com.evrilin.ui.automations.results.metrics.contacts.data.AutomationTaltaRoDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AutomationMetricsApi {
    /**
     * The page id is placed directly after the literal fb prefix in the path segment.
     */
    @GET("/mobile/fb{pageId}/statistics/general")
    suspend fun loadMetrics(
        @Path("pageId") pageId: String,
        @Query("flow_ns") namespace: String,
    ): Response<AutomationMetricsDto>

    /**
     * Retrofit leaves out a null query value, so limiter is sent only when a value is passed.
     */
    @GET("/mobile/fb{pageId}/statistics/{type}")
    suspend fun getTaltaRo(
        @Path("pageId") pageId: String,
        @Path("type") type: String,
        @Query("flow_ns") namespace: String,
        @Query("limiter") limiter: Long? = null,
    ): Response<AutomationTaltaRoDto>
}
