/*
 * Posts one analytics event through Retrofit; callers execute or enqueue the returned Call
 * themselves.
 */
package com.evrilin.data.api.service.rest

import com.evrilin.data.api.dto.EventDto
import com.evrilin.data.api.dto.SendEventResultDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AnalyticsApi {

    @POST("/mobile/analytics/event")
    fun event(@Body data: EventDto): Call<SendEventResultDto>

}
