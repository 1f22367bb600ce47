package com.evrilin.data.api.service.rest

import com.evrilin.data.api.dto.PurchaseTokenDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Returns Call<Unit>, so only the HTTP outcome matters and any response body is discarded.
 */
interface BillingIapApi {

    /** Validate a Google Play purchase token on the backend */
    @POST("/mobile/fb{pageId}/billing/iap/google/validatePurchase")
    fun validateGooglePurchase(
        @Path("pageId") pageId: String,
        @Body body: PurchaseTokenDto
    ): Call<Unit>
}
