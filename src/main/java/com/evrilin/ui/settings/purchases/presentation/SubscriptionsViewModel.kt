/*
 * Drives the subscriptions settings screen. It fetches the current plan from the billing
 * repository, maps it into a view state exposed as state, and turns each screen click into a
 * navigation action. Each emission of the fetch intent starts a fetch whose results replace state,
 * and retry emits again. The last fetched plan is kept so that the manage, restore and renew
 * clicks can open its Google Play page.
 */
package com.evrilin.ui.settings.purchases.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.getValueOrNull
import com.evrilin.domain.entity.mapContentData
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.billing.data.GooglePlaySubscriptionParams
import com.evrilin.ui.billing.domain.BillingRepository
import com.evrilin.ui.billing.domain.SubscriptionInfoBo
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SubscriptionsViewModel @AssistedInject constructor(
    @Assisted private val params: SubscriptionsSettingsParams,
    private val billingRepository: BillingRepository<GooglePlaySubscriptionParams>
) : BaseViewModel(), SubscriptionsScreenCallbacks {

    /**
     * Each Unit emitted here starts a fetch in the init pipeline; onErrorRetryClick is the only
     * place in this class that emits.
     */
    private val fetchSubscriptionInfoIntent = ConflatedSharedFlow(Unit)

    /**
     * Stays Loading until the first mapped emission from getCurrentPlan arrives.
     */
    private val _state = MutableStateFlow<ContentBo<ManageSubscriptionPlanVs>>(ContentBo.Loading)
    val state = _state.asStateFlow()

    /**
     * The last plan fetched, whose provider the manage, restore and renew clicks open.
     */
    private var subscriptionInfo: SubscriptionInfoBo? = null

    init {
        // flatMapLatest cancels a fetch that is still running when a new intent arrives, so
        // results from a superseded fetch stop reaching state.
        fetchSubscriptionInfoIntent
            .flatMapLatest { getCurrentPlan() }
            .onEach { _state.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * Caches the raw plan from each emission before mapping, so the click handlers act on the same
     * data the screen shows; mapContentData then converts the plan with mapToViewState.
     */
    fun getCurrentPlan() = billingRepository.fetchSubscriptionDetails(params.pageId.asStringId())
        .onEach { subscriptionInfo = it.getValueOrNull() }
        .mapContentData { mapToViewState(it) }

    fun onBackPressed(): Boolean {
        dispatchNavigation(GlobalNavigationAction.Back)
        return false
    }

    fun showPaywall() {
        dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.SubscriptionPaywall))
    }

    override fun onSubscribeClick() {
        showPaywall()
    }

    /**
     * A Google Play plan opens its manage-subscription page in the browser; a non-paid state does
     * nothing.
     */
    override fun onManageSubscriptionClick() {
        val provider = (subscriptionInfo as? SubscriptionInfoBo.Paid)?.provider
        if (provider is SubscriptionInfoBo.Provider.GooglePlay) {
            dispatchNavigation(GlobalNavigationAction.Browser(provider.manageSubscriptionUrl.toTextValueChars()))
        }
    }

    /**
     * Restore, renew-trial and renew-cancelled clicks all reuse the manage flow, so they do
     * nothing unless the cached plan is a paid Google Play plan.
     */
    override fun onRestorePurchaseClick() {
        onManageSubscriptionClick()
    }

    override fun onHelpCenterClick() {
        dispatchNavigation(GlobalNavigationAction.CustomTab(R.string.href_subscription_plans_info.toTextValueResource()))
    }

    override fun onRenewTrialClick() {
        onManageSubscriptionClick()
    }

    override fun onRenewCancelledPlanClick() {
        onManageSubscriptionClick()
    }

    override fun onBackClick() {
        onBackPressed()
    }

    override fun onErrorRetryClick() {
        // Re-emits the intent so the init pipeline starts a new fetch, replacing any earlier one.
        fetchSubscriptionInfoIntent.tryEmit(Unit)
    }

    override fun onShareFeedbackClick() {
        dispatchNavigation(
            GlobalNavigationAction.CustomTab(
                R.string.href_subscription_survey.toTextValueResource()
            )
        )
    }

    /**
     * Dagger builds the view model through this factory, passing params at creation and injecting
     * the billing repository.
     */
    @AssistedFactory
    interface Factory {
        fun create(params: SubscriptionsSettingsParams): SubscriptionsViewModel
    }
}
