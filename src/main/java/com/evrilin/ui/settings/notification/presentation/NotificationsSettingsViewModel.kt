/*
 * Holds the state of a screen of push notification settings for one page and sends the user's
 * changes to be saved. Page data from ObservePageUC feeds two shared flows, the settings and the
 * pro status. These are combined with the notification permission and a loading flag into the
 * exposed state. Each toggle handler copies the last known settings with one field changed and
 * emits it into an update flow. Updates run one after another through
 * UpdatePushNotificationSettingsUC, and the result or error is written back into state, so every
 * handler needs page data to have arrived first.
 */
package com.evrilin.ui.settings.notification.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.analytics.marketing.MarketingAnalytics
import com.evrilin.analytics.marketing.trackFreeTierLimitationClicked
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.isPro
import com.evrilin.domain.usecase.observe.ObservePageUC
import com.evrilin.ex.toStringForSnack
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.spread
import com.evrilin.kotlin.ex.valueOrNull
import com.evrilin.ui.settings.notification.domain.bo.PushNotificationSettingsBo
import com.evrilin.ui.settings.notification.domain.uc.UpdatePushNotificationSettingsUC
import com.evrilin.ui.settings.notification.trackNotificationSettingsOpened
import com.evrilin.ui.settings.notification.trackNotificationSettingsPushWarningClicked
import com.evrilin.ui.settings.notification.trackNotificationSettingsUpgradeToProClicked
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NotificationsSettingsViewModel @AssistedInject constructor(
    @Assisted private val pageId: Page.Id,
    private val checkAppNotifications: CheckAppNotifications,
    private val updatePushNotificationSettingsUC: UpdatePushNotificationSettingsUC,
    private val analytics: Analytics,
    private val marketingAnalytics: MarketingAnalytics,
    observePageUC: ObservePageUC,
) : BaseViewModel() {

    /**
     * Stays IDLE until the combine in init has a value from each of its four inputs.
     */
    private val _state = MutableStateFlow(NotificationSettingsScreenVs.IDLE)
    val state: StateFlow<NotificationSettingsScreenVs> = _state
    private val pushNotificationSettings = ConflatedSharedFlow<PushNotificationSettingsBo>()
    /**
     * Read once when the ViewModel is built and re-read only in onResume.
     */
    private val hasNotificationPermission = MutableStateFlow(checkAppNotifications.areNotificationsEnabled())
    private val proStatus = ConflatedSharedFlow<Page.ProStatus>()

    private val isLoading = MutableStateFlow(false)
    /**
     * Carries the full settings the user wants saved, not only the thread part.
     * onNotifyAdminsChange and the automation and recommendation handlers emit into it too.
     */
    private val updateThreadNotificationSettings = ConflatedSharedFlow<PushNotificationSettingsBo>()

    init {
        analytics.trackNotificationSettingsOpened(pageId)

        // Each page emission refreshes both the pro status and the settings, so a later page
        // update overwrites values that an earlier save wrote back.
        observePageUC.observe()
            .onEach { page ->
                proStatus.tryEmit(page.proStatus)
                pushNotificationSettings.tryEmit(PushNotificationSettingsBo(page.notifyAdmin, page.notificationSettings))
            }
            .launchIn(viewModelScope)
        // Called only after the observer above is launched in viewModelScope.
        observePageUC(pageId)

        // combine emits only after each of the four flows has produced a value. It then rebuilds
        // the whole screen state whenever any one of them changes, for example when isLoading
        // flips or a save returns.
        combine(pushNotificationSettings, hasNotificationPermission, proStatus, isLoading) { settings, hasPermission, status, loading ->
            _state.value = settings.toVs(status.isPro, loading, hasPermission)
        }.launchIn(viewModelScope)

        // flatMapConcat collects each update call's flow to completion before starting the next,
        // so rapid toggles are saved in the order they were made.
        updateThreadNotificationSettings
            .flatMapConcat { settings ->
                updatePushNotificationSettingsUC(UpdatePushNotificationSettingsUC.Params(pageId, settings))
            }
            .spread(600L)
            .onContentLoading { isLoading.tryEmit(true) }
            .onContentData { settings ->
                isLoading.tryEmit(false)
                // Writing the returned settings back here drives the combine above, so the
                // switches show what the save call returned.
                pushNotificationSettings.tryEmit(settings)
            }
            .onContentError {
                // On failure the loading flag is cleared, but pushNotificationSettings is not
                // touched. The switches therefore fall back to the last confirmed values, and the
                // error is shown as a snackbar.
                isLoading.tryEmit(false)
                val error = it.toStringForSnack()
                dispatchNavigation(GlobalNavigationAction.Snackbar(error))
            }
            .launchIn(viewModelScope)
    }

    fun onResume() {
        // Called on resume so that a permission change made in the app settings opened by
        // onNotificationPermissionBannerClick is reflected when the user returns.
        hasNotificationPermission.value = checkAppNotifications.areNotificationsEnabled()
    }

    fun onUpgradeToProClick() {
        analytics.trackNotificationSettingsUpgradeToProClicked(pageId)
        marketingAnalytics.trackFreeTierLimitationClicked(pageId, BlockReason.Notification.NotifyAdmins)
        dispatchNavigation(GlobalNavigationAction.Browser(R.string.href_evrilin.toTextValueResource()))
    }

    fun onNotificationPermissionBannerClick() {
        analytics.trackNotificationSettingsPushWarningClicked(pageId)
        dispatchNavigation(GlobalNavigationAction.OpenAppSettings)
    }

    fun onAssignedToMeChange(isSelected: Boolean) {
        // requireNotNull throws if no settings have arrived yet. Otherwise, with
        // thread.isAssignedToMeEnabled false, calling this with true emits a copy where only that
        // flag is true.
        val settings = requireNotNull(pushNotificationSettings.valueOrNull)
        updateThreadNotificationSettings.tryEmit(
            settings.copy(
                notificationSettings = settings.notificationSettings.copy(
                    thread = settings.notificationSettings.thread.copy(isAssignedToMeEnabled = isSelected)
                )
            )
        )
    }

    fun onUnassignedChange(isSelected: Boolean) {
        val settings = requireNotNull(pushNotificationSettings.valueOrNull)
        updateThreadNotificationSettings.tryEmit(
            settings.copy(
                notificationSettings = settings.notificationSettings.copy(
                    thread = settings.notificationSettings.thread.copy(isUnassignedEnabled = isSelected)
                )
            )
        )
    }

    fun onNotifyAdminsChange(isSelected: Boolean) {
        // Changes the top-level notifyAdminsEnabled field, which is filled from page.notifyAdmin
        // when page data arrives.
        val settings = requireNotNull(pushNotificationSettings.valueOrNull)
        updateThreadNotificationSettings.tryEmit(
            settings.copy(notifyAdminsEnabled = isSelected)
        )
    }

    fun onAutomationsResultsChange(isSelected: Boolean) {
        val settings = requireNotNull(pushNotificationSettings.valueOrNull)
        updateThreadNotificationSettings.tryEmit(
            settings.copy(
                notificationSettings = settings.notificationSettings.copy(isAutomationStatsEnabled = isSelected)
            )
        )
    }

    fun onRecommendationsChange(isSelected: Boolean) {
        val settings = requireNotNull(pushNotificationSettings.valueOrNull)
        updateThreadNotificationSettings.tryEmit(
            settings.copy(
                notificationSettings = settings.notificationSettings.copy(isRecommendationsEnabled = isSelected)
            )
        )
    }

    @AssistedFactory
    interface Factory {
        /**
         * Lets the caller supply pageId at creation while Dagger injects the other constructor
         * arguments.
         */
        fun create(pageId: Page.Id): NotificationsSettingsViewModel
    }

    private fun PushNotificationSettingsBo.toVs(
        isPro: Boolean,
        isLoading: Boolean,
        hasNotificationPermission: Boolean,
    ): NotificationSettingsScreenVs {
        // The arguments are positional, so their order must match the parameter order of
        // NotificationSettingsScreenVs.
        return NotificationSettingsScreenVs(
            isPro,
            hasNotificationPermission,
            isLoading,
            notificationSettings.thread.isAssignedToMeEnabled,
            notificationSettings.thread.isUnassignedEnabled,
            notifyAdminsEnabled,
            notificationSettings.isAutomationStatsEnabled,
            notificationSettings.isRecommendationsEnabled,
        )
    }
}
