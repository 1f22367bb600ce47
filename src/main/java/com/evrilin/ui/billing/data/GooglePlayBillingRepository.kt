/*
 * Wraps the Google Play Billing client and a backend API behind the billing repository used by the
 * UI. The client is built and connected as soon as the repository is created. Once setup succeeds,
 * the user's country code is fetched and exposed. startSubscription looks up the product, picks
 * the requested base plan's offer and launches the Play purchase screen. Play then reports the
 * result to onPurchasesUpdated, and bought purchases are sent to the backend for validation in
 * appScope. Each step writes the shared _purchaseState flow, and a purchase whose validation fails
 * is kept so restorePurchase can send it again.
 */
package com.evrilin.ui.billing.data

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.evrilin.di.ApiDispatcher
import com.evrilin.di.app.AppScope
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.loadContentFlow
import com.evrilin.domain.toDateTime
import com.evrilin.timber.Timber
import com.evrilin.ui.billing.domain.BillingRepository
import com.evrilin.ui.billing.domain.PricingDetailsBo
import com.evrilin.ui.billing.domain.PurchaseStateBo
import com.evrilin.ui.billing.domain.SubscriptionInfoBo
import com.evrilin.ui.billing.domain.SubscriptionPeriodBo
import com.evrilin.ui.billing.domain.SubscriptionPlanBo
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The class registers itself as both the purchase listener and the connection listener, so
 * billing-flow results and setup results arrive through the override methods below.
 */
@AppScope
class GooglePlayBillingRepository @Inject constructor(
    context: Context,
    private val billingIapApi: BillingIapApi,
    private val appScope: CoroutineScope,
    @ApiDispatcher private val apiDispatcher: CoroutineDispatcher
) : BillingRepository<GooglePlaySubscriptionParams>, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Stays null until billing setup succeeds and Play returns a config with a country code;
     * nothing here sets it back to null.
     */
    private val _userCountryCode = MutableStateFlow<String?>(null)
    override fun getUserCountryCode() = _userCountryCode.asStateFlow()

    /**
     * Starts as Initial and is overwritten by every branch of the purchase, query and validation
     * paths, so observers only see the most recent outcome.
     */
    private val _purchaseState = MutableStateFlow<PurchaseStateBo>(PurchaseStateBo.Initial)
    override val purchaseState: StateFlow<PurchaseStateBo> = _purchaseState.asStateFlow()

    /**
     * The last purchase whose validation failed, which restorePurchase sends again.
     */
    private var unvalidatedPurchase: Purchase? = null

    /**
     * Connecting inside the initializer starts setup as soon as the repository is constructed.
     * Pending one-time purchases are allowed, and pending states are handled in processPurchase.
     */
    private val billingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(this)
        .enableAutoServiceReconnection()
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build()
        )
        .build()
        .also { it.startConnection(this) }

    /**
     * An OK result with a non-null list processes each purchase in order; because each one writes
     * _purchaseState, the last write wins when there are several. An OK result with a null list
     * falls through to the final failure branch.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchasesList: List<Purchase?>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchasesList != null) {
            purchasesList.filterNotNull().forEach { purchase -> processPurchase(purchase) }
            // Verification happens in processPurchase -> validatePurchaseWithBackend
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Timber.d("User canceled the purchase flow")
            _purchaseState.value = PurchaseStateBo.UserCanceled
        } else {
            val errorMessage = "Purchase failed: ${billingResult.responseCode} ${billingResult.debugMessage}"
            Timber.e(errorMessage)
            _purchaseState.value = PurchaseStateBo.Failed(Throwable(errorMessage))
        }
    }

    /**
     * Only PURCHASED reaches the backend. PENDING waits for a later onPurchasesUpdated call with
     * the final state. Any other state value matches no branch and changes nothing.
     */
    private fun processPurchase(purchase: Purchase) {
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                validatePurchaseWithBackend(purchase)
            }

            Purchase.PurchaseState.PENDING -> {
                val errorMessage = "Purchase is pending with orderId=${purchase.orderId}"
                Timber.e(errorMessage)
                _purchaseState.value = PurchaseStateBo.Pending
            }

            Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                val errorMessage = "Unspecified purchase state with orderId=${purchase.orderId}"
                Timber.e(errorMessage)
                _purchaseState.value = PurchaseStateBo.Failed(Throwable(errorMessage))
            }
        }
    }

    private fun validatePurchaseWithBackend(purchase: Purchase) {
        val request = PurchaseTokenDto(purchaseToken = purchase.purchaseToken)
        val pageId = purchase.accountIdentifiers?.obfuscatedAccountId
        if (pageId != null && !pageId.isBlank()) {
            appScope.launch(apiDispatcher) {
                try {
                    val response = billingIapApi.validateGooglePurchase(
                        pageId = pageId,
                        body = request
                    )
                    if (response.isValid) {
                        _purchaseState.value = PurchaseStateBo.Purchased
                    } else {
                        // This replaces any earlier stored purchase, so only the latest failed one
                        // can be retried through restorePurchase.
                        unvalidatedPurchase = purchase
                        val errorMessage =
                            "Purchase validation failed on backend for orderId=${purchase.orderId}"
                        Timber.e(errorMessage)
                        _purchaseState.value = PurchaseStateBo.Failed(Throwable(errorMessage))
                    }
                } catch (e: Exception) {
                    // Kotlin coroutine cancellation uses this same java.util.concurrent type on
                    // the JVM. Rethrowing lets the job cancel instead of being reported as a
                    // Failed purchase.
                    if (e is CancellationException) throw e // Properly handle coroutine cancellation
                    unvalidatedPurchase = purchase
                    val errorMessage =
                        "Purchase validation backend exception for orderId=${purchase.orderId}"
                    Timber.e(errorMessage)
                    Timber.e(e)
                    _purchaseState.value = PurchaseStateBo.Failed(e)
                }
            }
        } else {
            // No network call is made on this path and unvalidatedPurchase is not set, so
            // restorePurchase cannot retry this purchase.
            val errorMessage = "Cannot validate purchase: pageId is null or blank"
            Timber.e(errorMessage)
            _purchaseState.value = PurchaseStateBo.Failed(Throwable(errorMessage))
        }
    }

    /**
     * Resends only the last purchase that reached the backend and failed, either through a false
     * isValid or through an exception. When there is none, it just logs.
     */
    override fun restorePurchase() {
        unvalidatedPurchase?.let(::validatePurchaseWithBackend) ?: Timber.d("No purchase token to retry validation for")
    }

    /**
     * Only logs; reconnection relies on enableAutoServiceReconnection set on the builder.
     */
    override fun onBillingServiceDisconnected() {
        Timber.d("Billing service disconnected")
    }

    /**
     * The country code is requested only after a successful setup. If setup fails,
     * _userCountryCode stays null.
     */
    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            Timber.d("Billing service setup successfully finished")
            fetchCountryCode()
        } else {
            Timber.e("Billing client connect failed $result")
        }
    }

    /**
     * The billing result is ignored; only a non-null country code updates the flow.
     */
    private fun fetchCountryCode() {
        billingClient.getBillingConfigAsync(
            GetBillingConfigParams.newBuilder().build()
        ) { _, config -> config?.countryCode?.let { _userCountryCode.value = it } }
    }

    /**
     * Each failure along the chain (not ready, query error, no details, no offer) sets Failed and
     * stops. Only a launched flow moves the state to InProgress.
     */
    override fun startSubscription(payload: GooglePlaySubscriptionParams) {
        if (!billingClient.isReady) {
            val errorMessage = "BillingClient not ready; ignoring startSubscription"
            Timber.e(errorMessage)
            _purchaseState.value = PurchaseStateBo.Failed(Throwable(errorMessage))
            return
        }

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(payload.productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            )
            .build()

        billingClient.queryProductDetailsAsync(params) { resultAsync, detailsList ->
            if (resultAsync.responseCode != BillingClient.BillingResponseCode.OK) {
                val errorMessage =
                    "queryProductDetails failed: ${resultAsync.responseCode} ${resultAsync.debugMessage}"
                Timber.e(errorMessage)
                _purchaseState.value = PurchaseStateBo.Failed(Throwable(errorMessage))
                return@queryProductDetailsAsync
            }
            // Only one product was requested, so the first entry is that product's details.
            val productDetails = detailsList.productDetailsList.firstOrNull()
            if (productDetails == null) {
                val errorMessage = "No ProductDetails for ${payload.productId}"
                Timber.e(errorMessage)
                _purchaseState.value = PurchaseStateBo.Failed(Throwable(errorMessage))
                return@queryProductDetailsAsync
            }

            // Choose the offer of the requested base plan
            val offerToken = productDetails.subscriptionOfferDetails
                ?.firstOrNull { it.basePlanId == payload.planId }
                ?.offerToken
            // The first entry in Play's offer list whose basePlanId equals payload.planId is used.
            // Null here means the product has no offer details or no match for that base plan.
            if (offerToken == null) {
                val errorMessage =
                    "No eligible offers for ${payload.productId} (base plan/offer missing or not active)"
                Timber.e(errorMessage)
                _purchaseState.value = PurchaseStateBo.Failed(Throwable(errorMessage))
                return@queryProductDetailsAsync
            }

            val productParams =
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()

            // The account ID set here is what validatePurchaseWithBackend later reads from
            // purchase.accountIdentifiers as the pageId.
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productParams))
                .setObfuscatedAccountId(payload.pageId)
                .build()

            // The launch response code is only logged, and the state becomes InProgress whatever
            // it is. The purchase outcome itself arrives through onPurchasesUpdated.
            val result = billingClient.launchBillingFlow(payload.activity, flowParams)
            Timber.d("launchBillingFlow -> ${result.responseCode} ${result.debugMessage}")
            _purchaseState.value = PurchaseStateBo.InProgress
        }
    }

    /**
     * Backend configuration decides which plans are shown, and Play supplies their prices. Only
     * availablePlans[0] and its productId are used; an empty list throws before Play is queried.
     */
    override fun fetchProductDetails(pageId: String): Flow<ContentBo<List<SubscriptionPlanBo>>> =
        loadContentFlow {
            // get subscription plans from the server
            val subscriptions = billingIapApi.getGooglePaywallConfiguration(pageId)
            if (subscriptions.availablePlans.isEmpty()) throw Throwable("No available plans")
            val productId = subscriptions.availablePlans[0].productId
            // get subscription details from Google Play

            val googlePlayProductPlan = googlePlayPlans(productId)?.subscriptionOfferDetails
                ?: throw Throwable("Product details not found for productId: $productId")

            // combine server product plans and Google Play product plans
            mapResults(
                backendSubscriptions = subscriptions.availablePlans[0],
                googlePlayOfferDetails = googlePlayProductPlan
            )
        }

    /**
     * Uses the suspending queryProductDetails extension instead of the callback form used in
     * startSubscription. A non-OK response throws, and a missing or empty details list returns
     * null, which fetchProductDetails turns into an exception.
     */
    private suspend fun googlePlayPlans(productId: String): ProductDetails? {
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

        val result = billingClient.queryProductDetails(params)

        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            throw Throwable("queryProductDetails failed: ${result.billingResult.responseCode} ${result.billingResult.debugMessage}")
        }
        return result.productDetailsList?.firstOrNull()
    }

    /**
     * Output keeps the backend's basePlans order. Every backend base plan needs a Play offer with
     * the same basePlanId and a non-empty pricing phase list; one missing match throws and fails
     * the whole list. For example, backend plans [monthly, yearly] with Play offers only for
     * monthly would throw on yearly.
     */
    private fun mapResults(
        backendSubscriptions: AvailableSubscriptionsDto,
        googlePlayOfferDetails: List<ProductDetails.SubscriptionOfferDetails>
    ): List<SubscriptionPlanBo> =
        backendSubscriptions.basePlans.map { basePlan ->

            val pricingDetails = googlePlayOfferDetails.firstOrNull { offerDetails ->
                offerDetails.basePlanId == basePlan.basePlanId
            }?.pricingPhases?.pricingPhaseList?.takeIf { it.isNotEmpty() }
                ?: throw Throwable("No offer details for basePlanId: ${basePlan.basePlanId}")

            SubscriptionPlanBo(
                productId = backendSubscriptions.productId,
                basePlanId = basePlan.basePlanId,
                period = basePlan.period.name,
                pricingDetails = pricingDetails.toPricingDetails()
            )
        }

    // A single phase is the base price; otherwise the second phase is used
    private fun List<ProductDetails.PricingPhase>.toPricingDetails(): PricingDetailsBo =
        if (size == 1) get(0).toPricingDetails() else get(1).toPricingDetails()

    /**
     * For example, phases [free trial, 9.99 per month] have size 2, so index 1, the 9.99 phase, is
     * mapped; a single [9.99] phase maps index 0.
     */
    private fun ProductDetails.PricingPhase.toPricingDetails(): PricingDetailsBo = PricingDetailsBo(
        billingCycle = when (recurrenceMode) {
            ProductDetails.RecurrenceMode.NON_RECURRING -> PricingDetailsBo.BillingCycle.NonRecurring
            // billingCycleCount is carried only for finite recurrence. Recurrence values not
            // listed here fall back to NonRecurring.
            ProductDetails.RecurrenceMode.FINITE_RECURRING -> PricingDetailsBo.BillingCycle.FiniteRecurring(billingCycleCount)
            ProductDetails.RecurrenceMode.INFINITE_RECURRING -> PricingDetailsBo.BillingCycle.InfiniteRecurring
            else -> PricingDetailsBo.BillingCycle.NonRecurring
        },
        billingPeriod = billingPeriod,
        formattedPrice = formattedPrice,
        priceAmountMicros = priceAmountMicros,
        priceCurrencyCode = priceCurrencyCode
    )

    /**
     * A null subscription from the backend maps to Free. Otherwise every field is mapped to Paid,
     * with the price passed through unchanged as priceAmountMillis. expirationDate is multiplied
     * by 1000 before toDateTime, so a value of 5 becomes 5000.
     */
    override fun fetchSubscriptionDetails(pageId: String): Flow<ContentBo<SubscriptionInfoBo>> =
        loadContentFlow {
            val subscriptionDetails = billingIapApi.getSubscriptionDetails(pageId)

            subscriptionDetails.subscription?.let { subscription ->
                SubscriptionInfoBo.Paid(
                    provider = when {
                        // Google is checked before Apple, so a provider with both set maps to
                        // GooglePlay. A provider with neither throws.
                        subscription.provider.google != null ->
                            SubscriptionInfoBo.Provider.GooglePlay(
                                productId = subscription.provider.google.productId,
                                basePlanId = subscription.provider.google.basePlanId,
                                manageSubscriptionUrl = subscription.provider.google.manageSubscriptionUrl
                            )

                        subscription.provider.apple != null ->
                            SubscriptionInfoBo.Provider.AppleAppStore(
                                productId = subscription.provider.apple.productId,
                                subscriptionGroup = subscription.provider.apple.subscriptionGroup,
                                manageSubscriptionUrl = subscription.provider.apple.manageSubscriptionUrl
                            )

                        else -> throw Throwable("Unknown provider")
                    },
                    period = when (subscription.period) {
                        // An unrecognised period falls back to Monthly instead of failing, unlike
                        // an unknown status, which throws.
                        SubscriptionPeriodDto.Yearly -> SubscriptionPeriodBo.Yearly
                        SubscriptionPeriodDto.Monthly -> SubscriptionPeriodBo.Monthly
                        else -> SubscriptionPeriodBo.Monthly
                    },
                    status = when (subscription.status) {
                        SubscriptionStatusDto.Active -> SubscriptionInfoBo.Status.Active
                        SubscriptionStatusDto.Cancelled -> SubscriptionInfoBo.Status.Canceled
                        else -> throw Throwable("Unknown status")
                    },
                    title = subscription.title,
                    isTrial = subscription.isTrial,
                    priceAmountMillis = subscription.price,
                    priceCurrencyCode = subscription.currency,
                    expirationDate = (subscription.expirationDate * 1000).toDateTime()
                )
            } ?: SubscriptionInfoBo.Free
        }
}
