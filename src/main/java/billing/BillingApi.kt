/*
 * Declares the Retrofit endpoints for billing. They fetch a page's current subscription and the
 * Google paywall configuration for a page and store country, and they post a purchase token for
 * validation.
 */
package billing

import com.evrilin.ui.billing.data.CurrentSubscriptionDto
import com.evrilin.ui.billing.data.PaywallConfigDto
import com.evrilin.ui.billing.data.PurchaseTokenDto
import com.evrilin.ui.billing.data.ValidatePurchaseResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface BillingApi {

    /**
     * The pageId is inserted directly after the literal "fb" in the path, so callers pass the id
     * without that prefix.
     */
    @GET("/mobile/fb{pageId}/billing/iap/subscriptionInfo")
    suspend fun getSubscriptionInfo(
        @Path("pageId") pageId: String,
    ): CurrentSubscriptionDto

    @GET("/mobile/fb{pageId}/billing/iap/google/paywallConfiguration")
    suspend fun getPaywallConfig(
        @Path("pageId") pageId: String,
        @Query("app_store_country") appStoreCountry: String,
    ): PaywallConfigDto

    @POST("/mobile/billing/iap/google/validatePurchase")
    suspend fun validatePurchase(@Body body: PurchaseTokenDto): ValidatePurchaseResponseDto
}
