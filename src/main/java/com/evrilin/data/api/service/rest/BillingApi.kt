/*
 * Retrofit API for cancelling billing: unsubscribe POSTs the cancellation body to a path that puts
 * the page id right after "fb".
 */
package com.evrilin.data.api.service.rest

import com.evrilin.data.api.dto.UnsubscribeBillingDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface BillingApi {

    @POST("/mobile/fb{pageId}/billing/unsubscribe")
    fun unsubscribe(
        @Path("pageId") pageId: String,
        @Body body: UnsubscribeBillingDto
    ): Call<Unit>

}
