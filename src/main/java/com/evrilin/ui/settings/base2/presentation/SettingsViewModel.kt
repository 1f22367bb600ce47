/*
 * Runs the settings screen for one page. It builds a settings repository for that page and
 * combines each loaded settings value with the billing country code into the view state. It also
 * turns each click into a navigation action, and for resource links and sign-out it records an
 * analytics event first. The state stream starts in init and is launched in viewModelScope, so it
 * is cancelled when the view model is cleared. Instances come from the assisted Factory, which
 * supplies the SettingsParams.
 */
package com.evrilin.ui.settings.base2.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.analytics.ScreenName
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.design.value.toTextValueChars
import com.evrilin.domain.entity.valueOrNull
import com.evrilin.ui.billing.data.GooglePlaySubscriptionParams
import com.evrilin.ui.billing.domain.BillingRepository
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsParams
import com.evrilin.ui.settings.base2.UsefulResourceType
import com.evrilin.ui.settings.base2.domain.SettingsRepository
import com.evrilin.ui.settings.base2.domain.SettingsRepositoryFactory
import com.evrilin.ui.settings.base2.trackSettingsSignOutClick
import com.evrilin.ui.settings.base2.trackSettingsUsefulResourcesClick
import com.evrilin.ui.settings.livechat.presentation.LiveChatSettingsParams
import com.evrilin.ui.settings.notification.presentation.NotificationSettingsParams
import com.evrilin.ui.settings.purchases.presentation.SubscriptionsSettingsParams
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull

class SettingsViewModel @AssistedInject constructor(
    @Assisted private val params: SettingsParams,
    private val settingsRepositoryFactory: SettingsRepositoryFactory,
    billingRepository: BillingRepository<GooglePlaySubscriptionParams>,
    private val analytics: Analytics,
) : BaseViewModel(), SettingsCallbacks {

    // Holds null until the first loaded settings are emitted.
    private val _state = MutableStateFlow<SettingsVs?>(null)
    /**
     * This exposes the same flow under a non-null type, but its value is still null until the
     * first view state is emitted.
     */
    val state: StateFlow<SettingsVs> = _state as StateFlow<SettingsVs>

    /**
     * This is created on first access, which init triggers right away. It is built from the page
     * id and viewModelScope.
     */
    private val settingsRepository: SettingsRepository by lazy {
        settingsRepositoryFactory.create(params.pageId, viewModelScope)
    }

    /**
     * mapNotNull drops any result whose valueOrNull is null. combine emits nothing until both the
     * settings and the country code have produced a value, and after that it builds a new view
     * state whenever either one changes. tryEmit on a MutableStateFlow always succeeds, so the
     * lambda never has to suspend.
     */
    init {
        settingsRepository.getSettings()
            .mapNotNull { it?.valueOrNull }
            .combine(billingRepository.getUserCountryCode()) { bo, countryCode ->
                _state.tryEmit(bo.toVs(countryCode))
            }
            .launchIn(viewModelScope)
    }

    override fun onBackClick() {
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    override fun onDevSettingsClick() {
        dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.DevSettings, null))
    }

    /**
     * This handler, and the notifications, live chat and account handlers below, pass
     * params.pageId so that the destination opens for the same page.
     */
    override fun onChannelsClick() {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.connectedChannels,
                params = ConnectedChannelsParams(params.pageId),
            )
        )
    }

    override fun onNotificationsClick() {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.notificationSettings,
                params = NotificationSettingsParams(params.pageId),
            )
        )
    }

    override fun onLiveChatClick() {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.liveChatSettings,
                params = LiveChatSettingsParams(params.pageId),
            )
        )
    }

    /**
     * The paywall deeplink carries no page params.
     */
    override fun onUpgradePlanClick() {
        dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.SubscriptionPaywall))
    }

    /**
     * The account row opens the subscription settings deeplink.
     */
    override fun onAccountClick() {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.subscriptionSettings,
                params = SubscriptionsSettingsParams(params.pageId),
            ),
        )
    }

    override fun onPrivacyPolicyClick() {
        dispatchNavigation(GlobalNavigationAction.PrivacyPolicy)
    }

    override fun onTermsOfServiceClick() {
        dispatchNavigation(GlobalNavigationAction.TermsOfService)
    }

    /**
     * This records the page id and the resource type, then opens the given url in a custom tab.
     * The community and agency handlers below differ only in the resource type they record.
     */
    override fun onHelpCenterClick(url: String) {
        analytics.trackSettingsUsefulResourcesClick(params.pageId, UsefulResourceType.HELP_CENTER)

        dispatchNavigation(GlobalNavigationAction.CustomTab(url.toTextValueChars()))
    }

    override fun onCommunityClick(url: String) {
        analytics.trackSettingsUsefulResourcesClick(params.pageId, UsefulResourceType.COMMUNITY)

        dispatchNavigation(GlobalNavigationAction.CustomTab(url.toTextValueChars()))
    }

    override fun onHireAnAgencyClick(url: String) {
        analytics.trackSettingsUsefulResourcesClick(params.pageId, UsefulResourceType.HIRE_AGENCY)

        dispatchNavigation(GlobalNavigationAction.CustomTab(url.toTextValueChars()))
    }

    /**
     * Sign-out is tracked without a page id, and the SignOut action carries ScreenName.SelectPage.
     */
    override fun onSignOutClick() {
        analytics.trackSettingsSignOutClick()

        dispatchNavigation(GlobalNavigationAction.SignOut(ScreenName.SelectPage))
    }

    /**
     * Callers supply SettingsParams, whose pageId scopes the repository and every page-specific
     * navigation.
     */
    @AssistedFactory
    interface Factory {
        fun create(params: SettingsParams): SettingsViewModel
    }
}
