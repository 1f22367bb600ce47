/*
 * Turns a paywall page result, the purchase state and the user's chosen product type and billing
 * period into a view state for the paywall screen. For subscription data it derives a loading
 * status and builds each product's plans, sorted by price and marked Current, Selected or
 * NotSelected. When there is no active subscription it adds a zero-price free product, then sorts
 * all products by type and picks a call-to-action from the selection and the active subscription.
 * Validation failures skip product mapping entirely. Every conversion from billing types to view
 * types, and every ordering index, comes from the view model.
 */
package app.paywall

import app.billing.purchase.PayWallPageResult
import app.billing.purchase.PurchaseState
import app.util.TrackedArrayList
import com.bumptech.glide.e_2
import support.trackedListOf

/**
 * Converts PayWallPageResult into PaywallViewState for UI rendering
 */
internal class PaywallStateMapper(
    private val viewModel: PaywallViewModel,
) {
    suspend operator fun invoke(
        result: PayWallPageResult,
        purchaseState: PurchaseState,
        currentProductTypeVs: ProductType,
        currentPeriod: BillingPeriod
    ): PaywallViewState {
        return when (result) {
            is PayWallPageResult.SubscriptionData -> {
                // A ValidationFailedState returns PurchaseValidation straight from invoke, so no
                // products are mapped; every other state becomes a status carried in
                // PaywallContent.
                val paywallLoadingStatus = when (purchaseState) {
                    PurchaseState.Idle, PurchaseState.Canceled, PurchaseState.NoneStatus -> PurchaseStatus.Idle
                    PurchaseState.Acknowledging -> PurchaseStatus.InProgress
                    PurchaseState.PendingState -> PurchaseStatus.Pending
                    is PurchaseState.FailedState -> PurchaseStatus.Failed
                    is PurchaseState.ValidationFailedState -> return PurchaseValidation
                }

                // currentProduct is the active subscription; when it is null, every derived
                // current value is null and no plan can be marked Current.
                val subscriptionOption = result.currentProduct
                val currentProductType = subscriptionOption?.type
                val currentProductId = subscriptionOption?.id
                val currentBasedPlanId = subscriptionOption?.basePlan?.id
                val currentBillingPeriod = subscriptionOption?.basePlan?.period?.let { viewModel.toPeriodVs(it) }

                val productList = result.products.map { productData ->
                    val productType = productData.type
                    val productId = productData.id
                    // newPeriod is the period to preselect; it is null only for products of the
                    // subscribed type when the chosen period equals the subscribed one. Example:
                    // subscribed to type A monthly with Monthly chosen gives null for A's
                    // products, but type B's monthly plan becomes Selected.
                    val newPeriod = if (productType == currentProductType && currentBillingPeriod == currentPeriod) {
                        null
                    } else {
                        currentPeriod
                    }
                    val isCurrentProduct = productType == currentProductType && productId == currentProductId
                    val productTypeVs = viewModel.toProductTypeVs(productData.type)

                    // Plans are ordered cheapest first by their micros price.
                    val plans = TrackedArrayList(
                        productData.plans.map { planData ->
                            val isCurrentPlan = isCurrentProduct && planData.id == currentBasedPlanId
                            val planPeriod = viewModel.toPeriodVs(planData.period)
                            // Current is tested before Selected, so the subscribed plan is never
                            // also marked Selected, even when its period matches newPeriod.
                            val selectionState = when {
                                isCurrentPlan -> SelectionState.Current
                                planPeriod == newPeriod -> SelectionState.Selected
                                else -> SelectionState.NotSelected
                            }
                            SubscriptionPlanVs(
                                id = planData.id,
                                period = planPeriod,
                                priceAmountMicros = planData.pricingDetails.priceAmountMicros,
                                currencyCode = planData.pricingDetails.priceCurrencyCode,
                                offer = planData.discount,
                                trial = planData.trialOffer,
                                selectionState = selectionState
                            )
                        }.sortedBy { it.priceAmountMicros }
                    )

                    SubscriptionProductVs(
                        id = productData.id,
                        type = productTypeVs,
                        plans = plans,
                    )
                }

                // Takes the currency of the first product that has any plan, falling back to USD
                // so the free plan always has a currency code.
                val currencyCode = productList.firstNotNullOfOrNull { it.plans.firstOrNull()?.currencyCode } ?: "USD"
                // Zero-price Monthly plan that is preselected; it is added only when there is no
                // active subscription.
                val defaultFreeProduct = SubscriptionProductVs(
                    id = "",
                    type = ProductType.Free,
                    plans = trackedListOf(
                        SubscriptionPlanVs(
                            id = "",
                            period = BillingPeriod.Monthly,
                            priceAmountMicros = 0,
                            currencyCode = currencyCode,
                            offer = null,
                            trial = null,
                            selectionState = SelectionState.Selected
                        )
                    )
                )

                // Products are sorted by ProductType's comparison order, so the free entry lands
                // wherever that order places it.
                val products = TrackedArrayList(
                    buildList {
                        if (subscriptionOption == null) {
                            add(defaultFreeProduct)
                        }
                        addAll(productList)
                    }.sortedBy { it.type }
                )

                // Falls back to index 0 when no product has the requested type, while
                // selectedProduct below stays null in that case and yields NoAction.
                val currentIndex = products.indexOfFirst { it.type == currentProductTypeVs }.takeIf { it >= 0 } ?: 0
                val currentTypeVs = subscriptionOption?.let { viewModel.toProductTypeVs(it.type) }
                val selectedProduct = products.firstOrNull { it.type == currentProductTypeVs }

                val paywallCTA = if (selectedProduct == null) {
                    NoAction
                } else {
                    val currentSelectedProductType = selectedProduct.type
                    val currentSelectedPlan = selectedProduct.plans.firstOrNull {
                        it.selectionState == SelectionState.Selected
                    }
                    val validCurrentPaywall = subscriptionOption
                    // The change direction is worked out against the current product of
                    // e_2.p(viewModel.paywallConfig), not of result. It is null when that value is
                    // not SubscriptionData, has no current product, or the requested product has
                    // no Selected plan.
                    val change = when (val subscription = e_2.p(viewModel.paywallConfig) as? PayWallPageResult.SubscriptionData) {
                        null -> null
                        else -> {
                            subscription.currentProduct?.let { currentSub ->
                                val newSub = products.firstOrNull { it.type == currentProductTypeVs }
                                    ?.plans
                                    ?.firstOrNull { it.selectionState == SelectionState.Selected }
                                if (newSub != null) {
                                        val newProduct = newSub.period
                                        val currentSubType = viewModel.toProductTypeVs(currentSub.type)

                                        // For a different type, the direction comes from
                                        // toProductTypeIndex; for the same type, it comes from
                                        // toPeriodIndex of the selected plan's period against the
                                        // subscribed period. Equal indices give null.
                                        if (currentSubType != currentProductTypeVs) {
                                            // Changing product
                                            when {
                                                viewModel.toProductTypeIndex(currentProductTypeVs) > viewModel.toProductTypeIndex(currentSubType) -> ProductChange.Upgrade
                                                viewModel.toProductTypeIndex(currentProductTypeVs) < viewModel.toProductTypeIndex(currentSubType) -> ProductChange.Downgrade
                                                else -> null
                                            }
                                        } else {
                                            // Changing period
                                            val currentPlan = viewModel.toPeriodVs(currentSub.basePlan.period)
                                            when {
                                                viewModel.toPeriodIndex(newProduct) > viewModel.toPeriodIndex(currentPlan) -> {
                                                    ProductChange.Upgrade
                                                }
                                                viewModel.toPeriodIndex(newProduct) < viewModel.toPeriodIndex(currentPlan) -> {
                                                    ProductChange.Downgrade
                                                }
                                                else -> null
                                            }
                                        }
                                    } else {
                                        null
                                    }
                                }
                        }
                    }

                    when {
                        // Branches are tried in order. Free gives no action. A trial on the
                        // selected plan takes precedence even for existing subscribers. No
                        // subscription means upgrade. The same type as the subscription means a
                        // period change. Otherwise Downgrade follows change, and both Upgrade and
                        // a null change give UpgradeProduct.
                        currentSelectedProductType == ProductType.Free -> {
                            NoAction
                        }

                        currentSelectedPlan?.trial != null -> {
                            // selected plan offers a trial
                            TryTrialAction(durationDays = currentSelectedPlan.trial.durationDays)
                        }

                        validCurrentPaywall == null -> {
                            // no current subscription
                            UpgradeProduct(plan = currentSelectedProductType)
                        }

                        // currentSelectedPlan is null when the product has no Selected plan, and
                        // this branch is then skipped.
                        currentSelectedPlan != null && currentSelectedProductType == viewModel.toProductTypeVs(
                            validCurrentPaywall.type
                        ) -> {
                            ChangePeriodAction(plan = currentSelectedPlan.period)
                        }

                        change == ProductChange.Downgrade -> {
                            DowngradeProductAction(newProduct = currentSelectedProductType)
                        }

                        change == ProductChange.Upgrade -> {
                            UpgradeProduct(plan = currentSelectedProductType)
                        }

                        else -> {
                            UpgradeProduct(plan = currentSelectedProductType)
                        }
                    }
                }

                // currentProduct is the fallback index from above; currentProductType is the
                // subscribed type as a view type, or null without a subscription.
                PaywallContent(
                    id = result.token,
                    loadingStatus = paywallLoadingStatus,
                    currentProductType = currentTypeVs,
                    paywallProducts = products,
                    currentProduct = currentIndex,
                    paywallCTA = paywallCTA,
                )
            }

            is PayWallPageResult.ValidationError -> {
                // The validation error is passed through unchanged.
                val requiredUserAction = result.error
                ValidationFailure(error = requiredUserAction)
            }
        }
    }
}
