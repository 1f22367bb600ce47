/*
 * Declares Retrofit suspend endpoints for Google Play in-app billing; each puts the page id after
 * the fb prefix in the path, so page id 123 gives /mobile/fb123/billing/iap/....
 */
package com.evrilin.ui.billing.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface BillingIapApi {

    @GET("/mobile/fb{pageId}/billing/iap/google/paywallConfiguration")
    suspend fun getGooglePaywallConfiguration(@Path("pageId") pageId: String): GooglePaywallConfigurationDto

    /**
     * Posts the purchase token as the request body and returns the backend's validation response.
     */
    @POST("/mobile/fb{pageId}/billing/iap/google/validatePurchase")
    suspend fun validateGooglePurchase(
        @Path("pageId") pageId: String,
        @Body body: PurchaseTokenDto
    ): ValidatePurchaseResponseDto

    @GET("/mobile/fb{pageId}/billing/iap/subscriptionInfo")
    suspend fun getSubscriptionDetails(@Path("pageId") pageId: String): SubscriptionDetailsDto
}
