/*
 * Drives a subscription paywall: billing config loaded through BillingManager goes into
 * paywallConfig, and is combined with the billing state flow and the user's chosen product type
 * and period into a PaywallVs published on paywallVs. User callbacks mostly just change the
 * selected type or period, send navigation actions or call into BillingManager, and the view state
 * then recomputes itself. launchBilling reads the current Content to build either a
 * new-subscription or a plan-change request, then starts the purchase once product details arrive.
 * selectDefaultPeriod keeps the chosen period pointing at a purchasable plan whenever config loads
 * or the product type changes.
 */
package app.paywall

import app.channels.events.CustomTabAction
import app.channels.events.NavigationAction
import app.channels.events.PrivacyPolicyAction
import app.channels.events.TermsOfServiceAction
import android.app.Activity
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import billing.BillingManager
import billing.NewSubscription
import billing.PlanChange2
import billing.SubscriptionRequest
import app.util.TrackedArrayList
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.bumptech.glide.e_2
import com.evrilin.R
import com.evrilin.design.value.resourceRef
import com.evrilin.ui.billing.domain.PaywallConfigBo
import com.evrilin.ui.billing.domain.PurchaseStateBo
import com.evrilin.ui.globalaction.pro.paywall.PaywallParams
import flows.loadOn
import flows.onFailure
import app.flow8.a2_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.AppLogger
import app.billing.purchase.BillingPeriod
import app.billing.purchase.FailedState
import app.billing.purchase.PlanTier
import app.billing.purchase.SubscriptionData
import app.billing.purchase.ValidationFailedState
import tracking.SessionStore

class PaywallViewModel(
    private val params: PaywallParams,
    private val billing: BillingManager,
    private val tracker: SessionStore,
) : BaseViewModel(), PaywallCallbacks {

    /**
     * Holds the latest loaded billing config; toPaywallVs renders Loading until it carries
     * SubscriptionData.
     */
    private val paywallConfig = e_2.d<PaywallConfigBo>()
    /**
     * Starts on Pro, so the first default-period pick and the first render use the Pro product.
     */
    private val selectedProductType = MutableStateFlow<ProductTypeVs>(ProductTypeVs.Pro)
    /**
     * Starts on Monthly; selectDefaultPeriod may replace it as soon as config arrives.
     */
    private val selectedPeriod = MutableStateFlow<SubscriptionPeriodVs>(SubscriptionPeriodVs.Monthly)
    /**
     * Each emission re-initializes billing with refetch, which is how onBackPressed forces a
     * reload.
     */
    private val refreshTrigger = e_2.e(Unit)
    /**
     * Only written by the combine below; paywallVs exposes this same flow.
     */
    private val purchaseState = MutableStateFlow<PaywallVs>(Loading)
    val paywallVs = purchaseState

    init {
        // Emissions of refreshTrigger call billing.initialize(refetch = true), while the trailing
        // block calls it with refetch = false.
        val dataFlow = a2_2.E(
            refreshTrigger.onEach {
                billing.initialize(refetch = true)
            },
        ) {
            billing.initialize(refetch = false)
        }

        // Failures are only logged; each successful config is emitted, then the period is
        // corrected for the current product type.
        saveNotNull(
            loadOn({ billing.load() }, dataFlow)
                .onFailure { error -> AppLogger.log(error.toString()) },
        ) { config ->
            paywallConfig.emit(config)
            if (config is SubscriptionData) {
                selectDefaultPeriod(config, selectedProductType.value)
            }
        }.launchIn(viewModelScope)

        // Any change to config, billing state, product type or period rebuilds the whole view
        // state.
        combine(
            flow = paywallConfig,
            flow2 = billing.stateFlow,
            flow3 = selectedProductType,
            flow4 = selectedPeriod,
            transform = ::toPaywallVs,
        ).onEach { state ->
            purchaseState.value = state
        }.launchIn(viewModelScope)

        // Period is not among these inputs, so changing only the period sends no tracking call.
        combine(paywallConfig, billing.stateFlow, selectedProductType) { config, state, productType ->
            tracker.trackPaywall(params, config, state, productType)
        }.launchIn(viewModelScope)
    }

    override fun onPeriodSelected(period: SubscriptionPeriodVs) {
        selectedPeriod.value = period
    }

    override fun onUpgradeClicked() {
        sendAction(NavigationAction)
    }

    override fun onBackPressed() {
        refreshTrigger.tryEmit(Unit)
    }

    override fun dismiss() {
        sendAction(PrivacyPolicyAction)
    }

    /**
     * Returns without change when no product has this type or when every plan of that product is
     * the current one. Example: the current plan is Pro monthly, the period is Monthly and Pro
     * also offers yearly; monthly is filtered out, no remaining plan matches Monthly, so the last
     * remaining plan, yearly, sets the period to Annually.
     */
    fun selectDefaultPeriod(vs: SubscriptionData, productType: ProductTypeVs) {
        val p = vs.products
            .firstOrNull { toProductTypeVs(it.type) == productType }
            ?: return
        val currentPlanId = vs.currentProduct?.basePlan?.id

        // The current plan cannot be bought again, so it never counts as a candidate.
        val availablePlans = p.plans
            .filter { it.id != currentPlanId }

        // Keeps the user's period if any non-current plan still offers it.
        if (availablePlans.any { toPeriodVs(it.period) == selectedPeriod.value }) return

        // Falls back to the last non-current plan in the product's order.
        val plan = availablePlans
            .lastOrNull()
            ?: return

        val periodVs = toPeriodVs(plan.period)
        selectedPeriod.value = periodVs
    }

    /**
     * Pure mapping of the four combined inputs; it reads no other state of the view model.
     */
    private fun toPaywallVs(
        config: PaywallConfigBo,
        purchaseState: PurchaseStateBo,
        productType: ProductTypeVs,
        period: SubscriptionPeriodVs,
    ): PaywallVs {
        // Any config that is not SubscriptionData shows as Loading.
        val data = config as? SubscriptionData ?: return Loading
        val currentProductType = data.currentProduct?.let { toProductTypeVs(it.type) }
        val currentPlanId = data.currentProduct?.basePlan?.id
        val products = data.products.map { product ->
            val type = toProductTypeVs(product.type)
            // Current takes precedence over Selected, so a plan the user already holds is never
            // marked Selected even if its type and period match the selection.
            val plans = product.plans.map { plan ->
                val planPeriod = toPeriodVs(plan.period)
                SubscriptionPlanVs(
                    id = plan.id,
                    period = planPeriod,
                    priceAmountMicros = plan.priceAmountMicros,
                    currencyCodeIso4217 = plan.currencyCode,
                    discount = plan.discount,
                    trialOffer = plan.trialOffer,
                    selectionState = if (type == currentProductType && plan.id == currentPlanId) {
                        SelectionState.Current
                    } else if (type == productType && planPeriod == period) {
                        SelectionState.Selected
                    } else {
                        SelectionState.NotSelected
                    },
                )
            }
            SubscriptionProductVs(
                id = product.id,
                type = type,
                plans = TrackedArrayList(plans),
            )
        }
        // selectedProductIndex is -1 when no product has the selected type; launchBilling then
        // finds no product through getOrNull.
        return Content(
            token = data.token,
            purchaseState = PurchaseStatus.of(purchaseState),
            currentProductType = currentProductType,
            products = TrackedArrayList(products),
            selectedProductIndex = products.indexOfFirst { it.type == productType },
            subscribeAction = PaywallAction.of(currentProductType, productType),
        )
    }

    /**
     * Only a ValidationFailedState in resultChannel carries a token to retry; any other result is
     * just logged.
     */
    override fun onRestore() {
        val state = when (val result = billing.resultChannel.value) {
            is ValidationFailedState -> result
            else -> null
        }

        if (state != null) {
            // Retry validation
            billing.acknowledgePurchase(state.purchaseToken)
        } else {
            AppLogger.log("No purchase token to retry validation for")
        }
    }

    override fun onTryTrial() {
        val action = CustomTabAction(
            resourceRef(
                resId = R.string.href_subscription_help_center,
            ),
        )

        sendAction(action)
    }

    /**
     * Returns billing to idle through emitIdle, clearing whatever result state is showing.
     */
    override fun onClose() {
        billing.emitIdle()
    }

    /**
     * Retry does nothing beyond onClose.
     */
    override fun onRetry() {
        onClose()
    }

    /**
     * Acts only on an already rendered Content; in the Loading state the click is logged and
     * dropped.
     */
    override fun launchBilling(activity: Activity) {
        val paywallContent = paywallVs.value as? Content ?: run {
            AppLogger.log("Unable to process subscribe click, vs content is null")
            return
        }

        val selectedProduct = paywallContent
            .products
            .getOrNull(paywallContent.selectedProductIndex)

        // Choosing Free opens navigation instead of starting any billing flow.
        if (selectedProduct?.type == ProductTypeVs.Free) {
            sendAction(NavigationAction)
            return
        }

        // The plan to buy is the one marked Selected; a plan marked Current never qualifies.
        val selectedPlan = selectedProduct
            ?.plans
            ?.firstOrNull { it.selectionState == SelectionState.Selected }

        if (selectedProduct == null || selectedPlan == null) {
            AppLogger.log("Unable to process subscribe click, content: $paywallContent")
            return
        }

        // currentProduct comes from the loaded config rather than from Content, which does not
        // hold it.
        val vs = e_2.p(paywallConfig) as? SubscriptionData
        val currentProduct = vs?.currentProduct
        // Holding a current product turns the purchase into a plan change that carries the
        // existing product, token, tier and period; otherwise it is a plain new subscription.
        val billingSetup: SubscriptionRequest = if (currentProduct != null) {
            val targetProductType: PlanTier = when (selectedProduct.type) {
                ProductTypeVs.Essential -> PlanTier.Essential
                ProductTypeVs.Pro -> PlanTier.Pro
                ProductTypeVs.Free -> {
                    AppLogger.log("Free product type has no ProductTypeBo mapping")
                    PlanTier.Essential
                }
            }
            val targetPeriod: BillingPeriod = when (selectedPlan.period) {
                SubscriptionPeriodVs.Monthly -> BillingPeriod.Monthly
                SubscriptionPeriodVs.Annually -> BillingPeriod.Yearly
            }
            PlanChange2(
                activity = activity,
                purchaseToken = paywallContent.token,
                newProductId = selectedProduct.id,
                newPlanId = selectedPlan.id,
                targetProduct = targetProductType,
                targetPeriod = targetPeriod,
                existingProductId = currentProduct.id,
                existingPurchaseToken = currentProduct.purchaseToken,
                existingTier = currentProduct.type,
                existingPeriod = currentProduct.basePlan.period,
            )
        } else {
            NewSubscription(
                activity = activity,
                productId = selectedProduct.id,
                planId = selectedPlan.id,
                token = paywallContent.token,
            )
        }

        // When the client is not ready, FailedState is put into resultChannel so the failure
        // reaches billing state, and no query is made.
        val billingClient = billing.billingClient
        if (!billingClient.isReady) {
            AppLogger.log("BillingClient not ready; ignoring startSubscription")
            billing.resultChannel.value =
                FailedState(Throwable("BillingClient not ready; ignoring startSubscription"))
            return
        }

        // Product details are queried first; the purchase flow continues in the listener
        val productDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(billingSetup.productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                ),
            )
            .build()
        // Queries the single SUBS product named by the request and hands the result and details,
        // whatever they are, to launchPurchaseFlow.
        billingClient.queryProductDetailsAsync(productDetailsParams) { result, productDetails ->
            billing.launchPurchaseFlow(billingSetup, result, productDetails)
        }
    }

    /**
     * Re-picks the period for the new type; e.g. switching to a product whose only non-current
     * plan is yearly moves the period to Annually.
     */
    override fun onProductSelected(type: ProductTypeVs) {
        selectedProductType.value = type

        val vs = e_2.p(paywallConfig) as? SubscriptionData
        if (vs != null) {
            selectDefaultPeriod(vs, type)
        }
    }

    override fun onContinue() {
        sendAction(TermsOfServiceAction)
    }

    companion object {
        /**
         * Fixed positions: Monthly 0, Annually 1.
         */
        fun toPeriodIndex(period: SubscriptionPeriodVs): Int {
            return when (period) {
                SubscriptionPeriodVs.Monthly -> 0
                SubscriptionPeriodVs.Annually -> 1
            }
        }

        /**
         * Yearly billing maps to Annually; the two enums differ only in naming.
         */
        fun toPeriodVs(period: BillingPeriod): SubscriptionPeriodVs {
            return when (period) {
                BillingPeriod.Monthly -> SubscriptionPeriodVs.Monthly
                BillingPeriod.Yearly -> SubscriptionPeriodVs.Annually
            }
        }


        /**
         * Fixed positions in the order Free, Essential, Pro.
         */
        fun toProductTypeIndex(type: ProductTypeVs): Int {
            return when (type) {
                ProductTypeVs.Free -> 0
                ProductTypeVs.Essential -> 1
                ProductTypeVs.Pro -> 2
            }
        }

        /**
         * PlanTier covers only Essential and Pro, so Free never comes from billing data, only from
         * user selection.
         */
        fun toProductTypeVs(tier: PlanTier): ProductTypeVs {
            return when (tier) {
                PlanTier.Essential -> ProductTypeVs.Essential
                PlanTier.Pro -> ProductTypeVs.Pro
            }
        }
    }
}
