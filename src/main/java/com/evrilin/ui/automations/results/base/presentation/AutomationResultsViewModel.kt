/*
 * Runs the automation results screen. It loads metrics for the page and namespace from the
 * repository, builds a banner list from preferences and notification permission results, and
 * merges both into one AutomationResultsVs flow that the UI observes. The private metrics and
 * banners flows are the sources, and the combine in init is the only code that copies them into
 * _state, so a banner change reaches the screen only through the banners flow. User callbacks log
 * analytics events keyed by pageId and namespace, then dispatch navigation, for example to the
 * editor chosen by builderType. Notification permission is handled in two steps: a check emitted
 * on start, then a request when the banner action is tapped.
 */
package com.evrilin.ui.automations.results.base.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.common.navigation.NavIcon
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.backpressed.BackPressedViewModelDelegate
import com.evrilin.common.presentation.delegate.permissions.CheckPermissionResult
import com.evrilin.common.presentation.delegate.permissions.Permission
import com.evrilin.common.presentation.delegate.permissions.RequestPermissionResult
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionAction
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionsViewModelDelegate
import com.evrilin.data.prefs.AppPrefs
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.onContentData
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.startWith
import com.evrilin.ui.automations.common.domain.BuilderType
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.syvotro.base.data.toDto
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebParams
import com.evrilin.ui.automations.host.base.presentation.AutomationHostParams
import com.evrilin.ui.automations.results.common.presentation.ui.component.banner.BannerType
import com.evrilin.ui.automations.results.common.trackAutomationResultsFeedbackDislikeClicked
import com.evrilin.ui.automations.results.common.trackAutomationResultsFeedbackLikeClicked
import com.evrilin.ui.automations.results.common.trackAutomationResultsKeyMetricsBannerReadMoreClicked
import com.evrilin.ui.automations.results.common.trackAutomationResultsKeyMetricsClicked
import com.evrilin.ui.automations.results.common.trackAutomationResultsScreenOpened
import com.evrilin.ui.automations.results.common.trackAutomationResultsStatisticsClicked
import com.evrilin.ui.automations.results.metrics.common.domain.AutomationMetricsBo
import com.evrilin.ui.automations.results.metrics.common.domain.AutomationMetricsRepository
import com.evrilin.ui.automations.results.metrics.common.domain.hasMetrics
import com.evrilin.ui.automations.results.metrics.common.presentation.toVs
import com.evrilin.ui.automations.results.metrics.contacts.domain.TaltaRoType
import com.evrilin.ui.automations.results.metrics.contacts.presentation.TaltaRoParams
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The assisted factory supplies params at creation, while the repository, preferences and
 * analytics come from injection.
 */
class AutomationResultsViewModel @AssistedInject constructor(
    @Assisted
    internal val params: AutomationResultsParams,
    private val automationMetricsRepository: AutomationMetricsRepository,
    private val appPrefs: AppPrefs,
    internal val analytics: Analytics,
) : BaseViewModel(),
    BackPressedViewModelDelegate,
    AutomationResultsCallbacks,
    SystemPermissionsViewModelDelegate {

    @AssistedFactory
    interface Factory {

        fun create(params: AutomationResultsParams): AutomationResultsViewModel
    }

    /**
     * Latest repository result, starting at Loading so the screen shows a loading state before the
     * first emission.
     */
    private val metrics = MutableStateFlow<ContentBo<AutomationMetricsBo>>(ContentBo.Loading)
    /**
     * Banners in display order; changes go through update so each read-modify-write is applied
     * atomically.
     */
    private val banners = MutableStateFlow<ImmutableList<BannerType>>(immutableListOf())

    /**
     * askForFeedback is read from preferences once, here; later writes in onLikeClick or
     * onDislikeClick do not change the current state, only what a newly created view model reads.
     */
    private val _state = MutableStateFlow(
        AutomationResultsVs(
            automationName = params.automationName,
            metrics = ContentBo.Loading,
            banners = immutableListOf(),
            askForFeedback = !appPrefs.isAutomationResultsRateGiven,
        )
    )
    val state: StateFlow<AutomationResultsVs> = _state

    /**
     * Actions emitted here ask for a notification permission check or request, and their outcomes
     * are answered through onCheckPermissionResult and onRequestPermissionResult.
     */
    override val permissionAction: MutableSharedFlow<SystemPermissionAction> = ConflatedSharedFlow()

    init {
        // Map loaded metrics and visible banners into the screen state.
        combine(metrics, banners) { metricsBo, banners ->
            _state.value = _state.value.copy(
                metrics = when (metricsBo) {
                    // Loading and Error pass through unchanged, only Data is mapped to view state
                    // with toVs, and copy keeps automationName and askForFeedback as they were.
                    ContentBo.Loading -> ContentBo.Loading
                    is ContentBo.Error -> metricsBo
                    is ContentBo.Data -> ContentBo.Data(metricsBo.value.toVs())
                },
                banners = banners,
            )
        }.launchIn(viewModelScope)

        // Starts metrics loading, sets the initial banners and, unless the notification banner was
        // closed before, asks for a permission check.
        loadScreenData()

        analytics.trackAutomationResultsScreenOpened(
            pageId = params.pageId,
            namespace = params.namespace,
            builderType = params.builderType,
        )
    }

    /**
     * Logs the back event, then returns whatever the delegate's default handling returns.
     */
    override fun onBackPressed(): Boolean {
        analytics.trackAutomationResultsBackClicked(
            pageId = params.pageId,
            namespace = params.namespace,
        )
        return super<BackPressedViewModelDelegate>.onBackPressed()
    }

    /**
     * The toolbar icon logs the same back event as the system back, but navigates back directly
     * instead of going through the delegate.
     */
    override fun onNavigationIconClick() {
        analytics.trackAutomationResultsBackClicked(
            pageId = params.pageId,
            namespace = params.namespace,
        )
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    override fun onEditClick() {
        analytics.trackAutomationResultsEditClicked(
            pageId = params.pageId,
            namespace = params.namespace,
        )
        val builderType = params.builderType
        // The when is used as a value, so it must cover every BuilderType; adding a type requires
        // a branch here.
        val action = when (builderType) {
            BuilderType.BasicBuilder -> {
                // Opens the automation host in edit mode with no trigger, passing the screen name
                // and destination id so the host knows where it was opened from.
                GlobalNavigationAction.Deeplink(
                    deeplink = GlobalDeeplinks.basicBuilder,
                    params = AutomationHostParams.Trigger(
                        trigger = null,
                        flowName = params.automationName,
                        flowNs = params.namespace,
                        pageId = params.pageId,
                        editMode = EditMode.EDIT,
                        resultKey = params.editResultKey,
                        sourceScreen = ScreenName.AutomationResults,
                        sourceId = R.id.automation_results,
                        navIcon = NavIcon.BACK,
                    )
                )
            }
            is BuilderType.WebSyvoTro -> {
                // The web subtype is passed through unchanged as the campaign type.
                GlobalNavigationAction.Deeplink(
                    deeplink = GlobalDeeplinks.syvoTroWeb,
                    params = SyvoTroWebParams.Edit(
                        pageId = params.pageId,
                        namespace = params.namespace,
                        campaignType = builderType.subtype,
                    ),
                )
            }
            is BuilderType.NativeSyvoTro -> {
                // The native builder also opens the web easy builder. Its subtype is converted to
                // the DTO name so the web editor gets the same string form as in the
                // WebSyvoTro branch.
                GlobalNavigationAction.Deeplink(
                    deeplink = GlobalDeeplinks.syvoTroWeb,
                    params = SyvoTroWebParams.Edit(
                        pageId = params.pageId,
                        namespace = params.namespace,
                        campaignType = builderType.subtype.toDto().name,
                    ),
                )
            }
        }

        dispatchNavigation(action)
    }

    override fun onRetryClick() {
        // Starts a new collection of the repository flow; results replace metrics and can add or
        // remove the no-data banner again.
        loadMetrics()
    }

    override fun onContactSupportClick() {
        // Opens the support link from a string resource in a custom tab.
        dispatchNavigation(GlobalNavigationAction.CustomTab(R.string.href_evrilin_support.toTextValueResource()))
    }

    override fun onMetricsInfoClick() {
        analytics.trackAutomationResultsKeyMetricsClicked(
            pageId = params.pageId,
            namespace = params.namespace,
            builderType = params.builderType,
        )
        dispatchNavigation(GlobalNavigationAction.Deeplink(deeplink = GlobalDeeplinks.automationMetricsInfo))
    }

    override fun onMetricsRetryClick() {
        // Same reload as onRetryClick, used by the retry inside the metrics section.
        loadMetrics()
    }

    override fun onTotalClicksClick() {
        // The three metric tiles share onMetricsClick and differ only in the TaltaRoType they
        // pass.
        onMetricsClick(TaltaRoType.CLICKS)
    }

    override fun onSendsClick() {
        onMetricsClick(TaltaRoType.SENDS)
    }

    override fun onEmailsClick() {
        onMetricsClick(TaltaRoType.EMAILS)
    }

    override fun onEducationalBannerCloseClick() {
        // The saved flag makes loadBanners skip the educational banner on later openings, and the
        // filter removes it from the current list right away.
        appPrefs.isAutomationResultsEducationalBannerClosed = true
        banners.update { list -> list.filter { it != BannerType.EDUCATIONAL }.asImmutable() }
    }

    override fun onEducationalBannerActionClick() {
        dispatchNavigation(GlobalNavigationAction.Deeplink(deeplink = GlobalDeeplinks.automationMetricsInfo))
        // Navigation is dispatched before the event is logged; both use the same metrics info
        // deeplink as the empty state banner.
        analytics.trackAutomationResultsKeyMetricsBannerReadMoreClicked(
            pageId = params.pageId,
            namespace = params.namespace,
            builderType = params.builderType,
        )
    }

    override fun onNotificationsBannerCloseClick() {
        // The saved flag stops loadScreenData from emitting the permission check on later
        // openings, so the banner does not come back.
        appPrefs.isAutomationResultsNotificationBannerClosed = true
        hideNotificationBanner()
    }

    override fun onNotificationsBannerActionClick() {
        // The banner is hidden before the request. A denial shows it again through
        // onRequestPermissionResult, while a permanent denial opens app settings and leaves it
        // hidden.
        hideNotificationBanner()
        permissionAction.tryEmit(
            SystemPermissionAction.RequestPermission(permission = Permission.NOTIFICATIONS)
        )
    }

    override fun onEmptyStateBannerActionClick() {
        dispatchNavigation(GlobalNavigationAction.Deeplink(deeplink = GlobalDeeplinks.automationMetricsInfo))
    }

    override fun onLikeClick() {
        // Like and dislike only record that a rating was given and log the choice; neither touches
        // the current state.
        appPrefs.isAutomationResultsRateGiven = true
        analytics.trackAutomationResultsFeedbackLikeClicked(
            pageId = params.pageId,
            namespace = params.namespace,
            builderType = params.builderType,
        )
    }

    override fun onDislikeClick() {
        appPrefs.isAutomationResultsRateGiven = true
        analytics.trackAutomationResultsFeedbackDislikeClicked(
            pageId = params.pageId,
            namespace = params.namespace,
            builderType = params.builderType,
        )
    }

    override fun onGivePositiveFeedbackClick() {
        // Positive and negative feedback each open their own survey link in a custom tab.
        dispatchNavigation(
            GlobalNavigationAction.CustomTab(R.string.href_automation_results_positive_feedback_survey.toTextValueResource())
        )
    }

    override fun onGiveNegativeFeedbackClick() {
        dispatchNavigation(
            GlobalNavigationAction.CustomTab(R.string.href_automation_results_negative_feedback_survey.toTextValueResource())
        )
    }

    private fun loadScreenData() {
        loadMetrics()
        loadBanners()

        // No check is emitted once the user has closed the notification banner, so its result
        // cannot show the banner again.
        if (!appPrefs.isAutomationResultsNotificationBannerClosed) {
            permissionAction.tryEmit(
                SystemPermissionAction.CheckPermission(permission = Permission.NOTIFICATIONS)
            )
        }
    }

    private fun loadMetrics() {
        // Each emission, including Loading and Error, is written to metrics; only Data results
        // also adjust the no-data banner.
        automationMetricsRepository.loadMetrics(
            pageId = params.pageId,
            namespace = params.namespace,
        )
            .onEach { bo -> metrics.tryEmit(bo) }
            .onContentData { bo ->
                // Put the no-data banner first when the automation has no metrics yet.
                if (!bo.hasMetrics()) {
                    // The contains check keeps repeated empty results from adding a second banner:
                    // [EDUCATIONAL] becomes [NO_DATA, EDUCATIONAL], and a later empty result
                    // leaves it as is.
                    banners.update { list ->
                        if (list.contains(BannerType.NO_DATA)) list else list.startWith(BannerType.NO_DATA).asImmutable()
                    }
                } else {
                    // Once metrics exist the banner is removed, so [NO_DATA, EDUCATIONAL] becomes
                    // [EDUCATIONAL]; if it is absent, the same list is kept.
                    banners.update { list ->
                        if (list.contains(BannerType.NO_DATA)) (list - BannerType.NO_DATA).asImmutable() else list
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun loadBanners() {
        // Only the educational banner is decided here, and emitting replaces the whole list;
        // notification and no-data banners are added by other methods.
        val bannerList = mutableListOf<BannerType>()

        if (!appPrefs.isAutomationResultsEducationalBannerClosed) {
            bannerList.add(BannerType.EDUCATIONAL)
        }

        banners.tryEmit(bannerList.asImmutable())
    }

    private fun onMetricsClick(type: TaltaRoType) {
        // Logs which metric was tapped, then opens the detail screen for that type with the same
        // page, namespace and builder type.
        analytics.trackAutomationResultsStatisticsClicked(
            pageId = params.pageId,
            namespace = params.namespace,
            builderType = params.builderType,
            metricType = type,
        )

        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.automationTaltaRo,
                params = TaltaRoParams(
                    type = type,
                    pageId = params.pageId,
                    namespace = params.namespace,
                    builderType = params.builderType,
                ),
            )
        )
    }

    override fun onCheckPermissionResult(permission: Permission, result: CheckPermissionResult) {
        // A check only changes banner visibility and never navigates; a permanent denial shows the
        // banner just as a plain denial does.
        when (result) {
            is CheckPermissionResult.Granted -> hideNotificationBanner()
            is CheckPermissionResult.Denied,
            CheckPermissionResult.PermanentlyDenied -> showNotificationBanner()
        }
    }

    override fun onRequestPermissionResult(
        permission: Permission,
        result: RequestPermissionResult,
    ) {
        // Unlike a check, a request that ends in permanent denial sends the user to the app's
        // system settings, where the permission can still be granted.
        when (result) {
            RequestPermissionResult.Granted -> hideNotificationBanner()
            RequestPermissionResult.Denied -> showNotificationBanner()
            RequestPermissionResult.PermanentlyDenied -> {
                dispatchNavigation(GlobalNavigationAction.OpenAppInPreferences())
            }
        }
    }

    /**
     * Appends the notification banner at the end only if it is absent: [NO_DATA] becomes [NO_DATA,
     * NOTIFICATIONS], and a repeated call keeps the list.
     */
    private fun showNotificationBanner() = banners.update { list ->
        if (!list.contains(BannerType.NOTIFICATIONS)) {
            (list + BannerType.NOTIFICATIONS).asImmutable()
        } else {
            list
        }
    }

    /**
     * Removes the notification banner if present and otherwise returns the same list, so repeated
     * calls are harmless.
     */
    private fun hideNotificationBanner() = banners.update { list ->
        if (list.contains(BannerType.NOTIFICATIONS)) {
            (list - BannerType.NOTIFICATIONS).asImmutable()
        } else {
            list
        }
    }
}
