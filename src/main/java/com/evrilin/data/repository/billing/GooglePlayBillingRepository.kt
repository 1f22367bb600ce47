/*
 * Connects to Google Play Billing, launches subscription purchases and sends purchase tokens to
 * the backend for validation. The client is built and connected when the repository is
 * constructed, and a successful setup fetches the billing country into userCountryCode.
 * initiatePurchase looks up the subscription's details and opens the billing flow. Play then
 * reports the outcome to onPurchasesUpdated, which passes each purchase to processPurchase and on
 * to a background call that retries.
 */
package com.evrilin.data.repository.billing

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.evrilin.data.api.dto.PurchaseTokenDto
import com.evrilin.data.api.service.rest.BillingIapApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.Page
import com.evrilin.domain.repository.BillingRepository
import com.evrilin.ex.BackoffStrategy
import com.evrilin.ex.RetryStrategy
import com.evrilin.timber.Timber
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GooglePlayBillingRepository @Inject constructor(
    private val context: Context,
    private val billingIapApi: BillingIapApi,
    @ApiDispatcher private val apiDispatcher: CoroutineDispatcher
) : BillingRepository, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Stays null until a billing config with a country code arrives; it is declared before
     * billingClient, so the flow exists before the connection callbacks can run.
     */
    private val _userCountryCode = MutableStateFlow<String?>(null)
    override val userCountryCode: StateFlow<String?> = _userCountryCode.asStateFlow()

    /**
     * Uses the application context so the client holds no Activity. The connection starts
     * immediately, the library reconnects on its own after drops, and pending one-time purchases
     * are allowed.
     */
    private val billingClient = BillingClient
        .newBuilder(context.applicationContext)
        .setListener(this)
        .enableAutoServiceReconnection()
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build()
        )
        .build().also { it.startConnection(this) }

    /**
     * Only OK delivers purchases, and a null list counts as none; cancellation and every other
     * code are only logged.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchasesList: List<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchasesList?.filterNotNull()?.forEach { purchase ->
                    processPurchase(purchase)
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Timber.d("User canceled the purchase flow")
            }

            else -> {
                Timber.e("Purchase failed: ${billingResult.responseCode} ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * Shows a short toast with the order id for unacknowledged purchases or with the token
     * otherwise, and in both cases sends the purchase for backend validation.
     */
    private fun processPurchase(purchase: Purchase) {
        // 1. Check if this is a new purchase (not yet acknowledged)
        if (!purchase.isAcknowledged) {
            Toast.makeText(context, "Purchase not yet acknowledged: ${purchase.orderId}", Toast.LENGTH_SHORT).show()

            validatePurchaseWithBackend(purchase)

            return
        }

        // 2. Send purchaseToken to the backend for validation
        Toast.makeText(context, "Validate Purchase: ${purchase.purchaseToken}", Toast.LENGTH_SHORT).show()

        validatePurchaseWithBackend(purchase)
    }

    /**
     * Launches in a new scope on apiDispatcher, so the caller returns at once; the token is
     * wrapped in PurchaseTokenDto and posted for a fixed page id.
     */
    private fun validatePurchaseWithBackend(purchase: Purchase) {
        val purchaseToken = purchase.purchaseToken
        val dto = PurchaseTokenDto(purchaseToken)

        CoroutineScope(apiDispatcher).launch {
            val call = billingIapApi.validateGooglePurchase(pageId = "15544", body = dto)
            val strategy: BackoffStrategy = RetryStrategy(200L)
            val numberOfAttempts = 3
            // Retry the request with a backoff delay; the last failure is rethrown
            for (attempt in 0 until numberOfAttempts) {
                // The delay for this attempt is computed first but only waited on after a failure.
                // With three attempts, failures on attempts 0 and 1 wait, and a failure on attempt
                // 2 is rethrown.
                val duration = strategy.duration(attempt)
                try {
                    // A Retrofit Call can be executed only once, so retries run on a clone of the
                    // spent call.
                    val request = if (call.isExecuted) call.clone() else call
                    request.execute()
                    // The first execute that does not throw ends the loop, and execute returns
                    // non-2xx responses rather than throwing.
                    return@launch
                } catch (e: Exception) {
                    if (attempt == numberOfAttempts - 1) throw e
                    delay(duration)
                }
            }
            throw IllegalStateException("Unknown exception from executeWithRetry")
        }
    }

    /**
     * Only logs, because reconnecting is left to enableAutoServiceReconnection.
     */
    override fun onBillingServiceDisconnected() {
        Timber.d("Billing service disconnected")
    }

    /**
     * The country lookup starts only after a successful setup; if setup fails, userCountryCode
     * stays null.
     */
    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            Timber.d("Billing service setup successfully finished")
            fetchCountryCode()
        } else {
            Timber.e("Billing client connect failed, code = ${result.responseCode}, msg = ${result.debugMessage}")
        }
    }

    /**
     * A null config or null country code leaves the current value unchanged.
     */
    private fun fetchCountryCode() {
        billingClient.getBillingConfigAsync(
            GetBillingConfigParams.newBuilder().build()
        ) { _, config ->
            if (config != null) {
                config.countryCode?.let { code ->
                    _userCountryCode.value = code
                }
            }
        }
    }

    // BillingRepository
    override fun initiatePurchase(activity: Activity, productId: String, pageId: Page.Id) {
        // A purchase started before setup completes is dropped with a warning, not queued.
        if (!billingClient.isReady) {
            Timber.w("BillingClient not ready; ignoring startSubscription")
            return
        }

        // Asks for exactly one product, typed as a subscription.
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            )
            .build()

        billingClient.queryProductDetailsAsync(params) { result, detailsList ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                Timber.e("queryProductDetails failed: ${result.responseCode} ${result.debugMessage}")
                return@queryProductDetailsAsync
            }

            // Only the first returned details entry is used; an empty list ends the attempt with
            // an error log.
            val product = detailsList.productDetailsList.firstOrNull()
                ?: run {
                    Timber.e("No ProductDetails for $productId")
                    return@queryProductDetailsAsync
                }

            // Choose the first eligible offer.
            val offerToken = product.subscriptionOfferDetails
                ?.firstOrNull()
                ?.offerToken
                ?: run {
                    // Reached when subscriptionOfferDetails is null or empty, so no offer token
                    // exists to launch the flow with.
                    Timber.e("No eligible offers for $productId (base plan/offer missing or not active)")
                    return@queryProductDetailsAsync
                }

            val paramsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(product)
                    .setOfferToken(offerToken)
                    .build()
            )

            val billingParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(paramsList)
                .build()

            // This result only says whether the flow launched; the purchase itself arrives later
            // through onPurchasesUpdated.
            val flowResult = billingClient.launchBillingFlow(activity, billingParams)
            Timber.d("launchBillingFlow -> ${flowResult.responseCode} ${flowResult.debugMessage}")
        }
    }

}
