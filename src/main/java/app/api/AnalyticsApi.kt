/*
 * Declares the analytics event endpoint; the returned Call sends nothing until the caller runs
 * execute() or enqueue().
 */
package app.api

import com.evrilin.data.api.dto.EventDto
import com.evrilin.data.api.dto.SendEventResultDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AnalyticsApi {
    @POST("/mobile/analytics/event")
    fun sendEvent(@Body data: EventDto): Call<SendEventResultDto>
}
