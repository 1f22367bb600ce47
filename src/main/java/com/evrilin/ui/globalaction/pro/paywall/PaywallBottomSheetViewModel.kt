/*
 * Drives the subscription paywall sheet: it loads the plans for the last active page from the
 * billing repository, formats them into view state, and turns user clicks and purchase results
 * into billing calls or navigation. A single StateFlow of ContentBo<SubscriptionPlansVs> is the
 * shared state. The plan fetch writes whole values into it, while plan selection and purchase
 * progress copy the current Data value and replace it. Purchase results arrive on the repository's
 * purchaseState flow, and handlePurchaseState maps them to a progress flag, navigation or an
 * error. A purchase can start only after a plan is selected, because every plan loads unselected.
 */
package com.evrilin.ui.globalaction.pro.paywall

import android.app.Activity
import android.icu.text.NumberFormat
import android.icu.util.Currency
import androidx.lifecycle.viewModelScope
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.getValueOrNull
import com.evrilin.domain.entity.mapContentData
import com.evrilin.timber.Timber
import com.evrilin.ui.billing.data.GooglePlaySubscriptionParams
import com.evrilin.ui.billing.domain.BillingRepository
import com.evrilin.ui.billing.domain.PricingDetailsBo
import com.evrilin.ui.billing.domain.PurchaseStateBo
import com.evrilin.ui.billing.domain.SubscriptionPlanBo
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * True only while loaded content exists and a purchase is running; Loading and Error states give
 * false.
 */
fun ContentBo<SubscriptionPlansVs>.isProcessingPurchase(): Boolean =
    this is ContentBo.Data && this.value.purchaseState is PurchaseStateVs.InProgress

class PaywallBottomSheetViewModel @Inject constructor(
    private val billingRepository: BillingRepository<GooglePlaySubscriptionParams>,
    private val prefs: UserPrefs,
) : BaseViewModel(), PaywallCallbacks {

    private val _state = MutableStateFlow<ContentBo<SubscriptionPlansVs>>(ContentBo.Loading)
    val state: StateFlow<ContentBo<SubscriptionPlansVs>> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // Each emission from the fetch replaces the whole state, so a later emission would
            // also reset the plan selection and the purchase progress.
            getPlans().collect {
                _state.value = it
            }
        }

        // distinctUntilChanged keeps an equal state emitted twice in a row from being handled
        // twice; a repeated Purchased, for example, would otherwise navigate twice.
        billingRepository.purchaseState
            // The state an earlier sheet's purchase left (a cancel, a failure) is not acted on here.
            .drop(1)
            .distinctUntilChanged()
            .onEach {
                handlePurchaseState(it)
            }
            .launchIn(viewModelScope)
    }

    fun onSubscriptionSuccess() {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                GlobalDeeplinks.SubscriptionSuccess,
                popCurrentEntry = true,
            )
        )
    }

    override fun onSubscribeClick(activity: Activity) {
        // Only a plan marked through onPlanSelected counts. All plans load unselected, so a click
        // before any choice falls through to the log.
        val selectedPlan = state.value.getValueOrNull()?.plans?.firstOrNull { it.isSelected }
        val pageId = prefs.lastActivePageId
        when {
            // Nothing is sent to billing when either value is missing; the click is only logged.
            selectedPlan == null || pageId == null -> {
                Timber.e("Unable to process subscribe click, selectedPlan: $selectedPlan, pageId: $pageId")
            }
            else -> billingRepository.startSubscription(
                GooglePlaySubscriptionParams(
                    activity = activity,
                    productId = selectedPlan.productId,
                    planId = selectedPlan.basePlanId,
                    pageId = pageId.asStringId(),
                )
            )
        }
    }

    override fun onDismissRequest() {
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    override fun onKnowMoreClick() {
        dispatchNavigation(
            GlobalNavigationAction.CustomTab(
                com.evrilin.R.string.href_subscription_plans_info.toTextValueResource()
            )
        )
    }

    override fun onRestorePurchaseClick() {
        billingRepository.restorePurchase()
    }

    override fun onTermsClick() {
        dispatchNavigation(GlobalNavigationAction.TermsOfService)
    }

    override fun onPrivacyPolicyClick() {
        dispatchNavigation(GlobalNavigationAction.PrivacyPolicy)
    }

    override fun onPlanSelected(selectedId: String) {
        // Ignored while loading or after an error, since there are then no plans to update.
        val state = state.value.getValueOrNull() ?: return
        // Exactly the plans whose basePlanId equals selectedId become selected, and an unknown id
        // deselects all of them. For example, picking the yearly id marks that plan and clears the
        // monthly one.
        val updatedPlans = state.plans
            .map { plan -> plan.copy(isSelected = plan.basePlanId == selectedId) }
            .asImmutable()
        _state.value = ContentBo.Data(
            state.copy(plans = updatedPlans),
        )
    }

    /**
     * InProgress sets the progress flag, and Purchased opens the success screen and then clears
     * the flag. A cancel closes the sheet, and a failure replaces the loaded plans with an error.
     */
    private fun handlePurchaseState(state: PurchaseStateBo) {
        when (state) {
            PurchaseStateBo.Initial -> Unit // do nothing
            PurchaseStateBo.Pending -> Unit
            PurchaseStateBo.InProgress -> setPurchaseState(PurchaseStateVs.InProgress)
            PurchaseStateBo.Purchased -> {
                onSubscriptionSuccess()
                setPurchaseState(PurchaseStateVs.Initial)
            }
            PurchaseStateBo.UserCanceled -> dispatchNavigation(GlobalNavigationAction.Back)
            is PurchaseStateBo.Failed -> _state.value = ContentBo.Error(state.throwable)
        }
    }

    /**
     * Does nothing when there is no loaded value, so a purchase update that arrives after an error
     * or before the plans is dropped.
     */
    private fun setPurchaseState(purchaseState: PurchaseStateVs) {
        _state.value.getValueOrNull()
            ?.let {
                _state.value = ContentBo.Data(
                    it.copy(purchaseState = purchaseState),
                )
            }
    }

    /**
     * A saved lastActivePageId must exist when the ViewModel is built, since a null id throws on
     * the !! during init. Each fetched plan is mapped to view state, with no trial offered and no
     * purchase running.
     */
    private fun getPlans(): Flow<ContentBo<SubscriptionPlansVs>> =
        billingRepository.fetchProductDetails(
            prefs.lastActivePageId?.asStringId()!!
        ).mapContentData { plans ->
            SubscriptionPlansVs(
                trialPlan = TrialPlanVs.NotAvailable,
                plans = plans.map(::toSubscriptionPlanVs).asImmutable(),
                purchaseState = PurchaseStateVs.Initial,
            )
        }

    /**
     * Every plan starts unselected. The title and price period come from the plan's period name,
     * while the subtitle, price and badge come from its ISO billing period.
     */
    private fun toSubscriptionPlanVs(plan: SubscriptionPlanBo) =
        SubscriptionPlanVs(
            productId = plan.productId,
            basePlanId = plan.basePlanId,
            title = toTitle(plan.period),
            subtitle = toSubtitle(plan.pricingDetails),
            priceAmount = toPriceAmount(plan.pricingDetails),
            pricePeriod = toPricePeriod(plan.period),
            badge = toBadge(plan.pricingDetails),
            isSelected = false,
        )

    /**
     * The period is a SubscriptionPeriodDto name; any other than MONTHLY or YEARLY, in any case,
     * falls back to the monthly title.
     */
    private fun toTitle(period: String): String =
        when (period.uppercase()) {
            "MONTHLY" -> "Monthly"
            "YEARLY" -> "Yearly"
            else -> "Monthly"
        }

    /**
     * Matches the period name in any case; any other name shows /month.
     */
    private fun toPricePeriod(period: String): String =
        when (period.uppercase()) {
            "MONTHLY" -> "/month"
            "ANNUAL" -> "/year"
            else -> "/month"
        }

    // Yearly plans show the price per month.
    private fun toPriceAmount(
        pricingDetails: PricingDetailsBo,
    ): String {
        // Converts micros to currency units rounded to cents, so 59_990_000 becomes 59.99.
        val amount = pricingDetails.priceAmountMicros
            .toBigDecimal()
            .movePointLeft(6)
            .setScale(2, RoundingMode.HALF_UP)
        // Formats in the device's default locale with the plan's own currency. A P1Y price is
        // divided by 12, so 59.99 a year shows as 5.00 (4.9991 rounded half up), while P1M and
        // other periods show the amount as is.
        return NumberFormat.getCurrencyInstance()
            .also {
                it.maximumFractionDigits = 2
            }
            .apply {
                this.currency = Currency.getInstance(pricingDetails.priceCurrencyCode)
            }
            .run {
                when (pricingDetails.billingPeriod) {
                    "P1M" -> format(amount)
                    "P1Y" -> format(amount.divide(BigDecimal(12), 2, RoundingMode.HALF_UP))
                    else -> format(amount)
                }
            }
    }

    private fun toSubtitle(
        pricingDetails: PricingDetailsBo,
    ): String {
        // The amount is left unrounded here, and the formatter's two-digit maximum rounds it for
        // display, so 59_990_000 micros shows the full yearly 59.99.
        val amount = pricingDetails.priceAmountMicros
            .toBigDecimal()
            .movePointLeft(6)
        return NumberFormat.getCurrencyInstance()
            .also {
                it.maximumFractionDigits = 2
            }
            .apply {
                this.currency = Currency.getInstance(pricingDetails.priceCurrencyCode)
            }
            .run {
                // Only yearly plans show the billed total; monthly and unknown periods show fixed
                // text, and the formatted amount goes unused.
                when (pricingDetails.billingPeriod) {
                    "P1M" -> "Stay flexible"
                    "P1Y" -> "Billed yearly at ${format(amount)}"
                    else -> "Stay flexible"
                }
            }
    }

    /**
     * Only P1Y plans get a badge; every other period gives null.
     */
    private fun toBadge(pricingDetails: PricingDetailsBo) =
        when (pricingDetails.billingPeriod) {
            "P1M" -> null
            "P1Y" -> "20% OFF"
            else -> null
        }
}
