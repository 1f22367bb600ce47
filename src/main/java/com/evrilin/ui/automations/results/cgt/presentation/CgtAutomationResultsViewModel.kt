/*
 * Drives the results screen of a published automation by loading the automation, its optional
 * selected post, the connected Instagram channel and the automation's metrics into separate state
 * flows. It also keeps a list of banners in its own flow. Any emission from these five flows
 * rebuilds the single view state through the mapper. UI callbacks record analytics, dispatch
 * navigation, switch the automation's live status or edit the banner list. Notification-banner
 * visibility follows both a preferences flag and the permission results that come back through the
 * permission delegate.
 */
package com.evrilin.ui.automations.results.cgt.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.R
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
import com.evrilin.domain.entity.getValueOrNull
import com.evrilin.domain.entity.mapContentData
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.ex.toStringForSnack
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.spread
import com.evrilin.kotlin.ex.startWith
import com.evrilin.ui.automations.base.domain.IgPostBo
import com.evrilin.ui.automations.base.domain.LoadIgPostUC
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroAutomationBo
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroRepository
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroTypeBo
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtParams
import com.evrilin.ui.automations.preview.cgt.presentation.SyvoTroCgtPreviewTab
import com.evrilin.ui.automations.results.cgt.presentation.state.CgtAutomationResultsVs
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
import com.evrilin.ui.automations.results.metrics.contacts.domain.TaltaRoType
import com.evrilin.ui.automations.results.metrics.contacts.presentation.TaltaRoParams
import com.evrilin.ui.page.channels.domain.LoadConnectedChannelsUC
import com.evrilin.ui.page.channels.domain.getConnectedChannel
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo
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
 * Built through the assisted Factory, so the per-screen params come from the caller and the other
 * dependencies are injected.
 */
class CgtAutomationResultsViewModel @AssistedInject constructor(
    @Assisted private val params: CgtAutomationResultsParams,
    private val syvoTroRepository: SyvoTroRepository,
    private val loadConnectedChannelsUC: LoadConnectedChannelsUC,
    private val loadIgPostUC: LoadIgPostUC,
    private val automationMetricsRepository: AutomationMetricsRepository,
    private val appPrefs: AppPrefs,
    private val mapper: CgtAutomationResultsMapper,
    private val analytics: Analytics,
) : BaseViewModel(),
    BackPressedViewModelDelegate,
    CgtAutomationResultsCallbacks,
    SystemPermissionsViewModelDelegate {

    @AssistedFactory
    interface Factory {
        fun create(params: CgtAutomationResultsParams): CgtAutomationResultsViewModel
    }

    /**
     * Each source starts as Loading (or empty or null) so the combined state can be computed at
     * once, before any repository answers.
     */
    private val automation = MutableStateFlow<ContentBo<SyvoTroAutomationBo>>(ContentBo.Loading)
    private val post = MutableStateFlow<ContentBo<IgPostBo?>>(ContentBo.Loading)
    /**
     * Holds the Instagram connection only. It stays null until the channel use case emits data,
     * and the view state then gets a null username and avatar.
     */
    private val channelInfo = MutableStateFlow<ChannelConnectionBo.Status.Connected?>(null)
    private val metrics = MutableStateFlow<ContentBo<AutomationMetricsBo>>(ContentBo.Loading)
    /**
     * Rendered banners in list order. It is edited only through update or tryEmit here, so the
     * membership rules live in this class.
     */
    private val banners = MutableStateFlow<ImmutableList<BannerType>>(immutableListOf())
    /**
     * Seeded with the name from params so the title can show before the automation loads. The
     * other fields keep the view state's own defaults.
     */
    private val _state = MutableStateFlow(
        CgtAutomationResultsVs(
            automationName = params.automationName,
            preview = ContentBo.Loading,
            metrics = ContentBo.Loading,
            banners = immutableListOf(),
        )
    )
    val state: StateFlow<CgtAutomationResultsVs> = _state

    /**
     * Emissions ask the permission delegate to check or request a permission. The answers come
     * back through onCheckPermissionResult and onRequestPermissionResult.
     */
    override val permissionAction: MutableSharedFlow<SystemPermissionAction> = ConflatedSharedFlow()

    init {
        // All five inputs are StateFlows with initial values, so updateState runs right away and
        // again on every later change to any of them.
        combine(automation, post, channelInfo, metrics, banners, ::updateState)
            .launchIn(viewModelScope)
        // Loading starts only after the combine is launched, so no early source value goes
        // unmapped.
        loadScreenData()

        analytics.trackAutomationResultsScreenOpened(
            params.pageId,
            params.namespace,
            params.builderType,
        )
        analytics.trackSyvoTroPublishedFlowOpened(params.pageId)
    }

    /**
     * Shared by the first load and both retry callbacks. Each call launches new collections of
     * every source and rebuilds the banner list.
     */
    private fun loadScreenData() {
        loadAutomationData()
        loadChannelInfo()
        loadMetrics()
        loadBanners()

        // The notification banner appears only after a permission check reports it is not granted,
        // and only while the user has not closed it for good.
        if (!appPrefs.isAutomationResultsNotificationBannerClosed) {
            permissionAction.tryEmit(SystemPermissionAction.CheckPermission(Permission.NOTIFICATIONS))
        }
    }

    private fun loadAutomationData() {
        // Each emission is written to the automation flow first, so Loading and error states reach
        // the UI too. After that, errors are tracked and loaded data is inspected.
        syvoTroRepository.getAutomation(params.pageId, params.namespace)
            // The repository's implementation never emits Data(null).
            .mapContentData { checkNotNull(it) }
            .onEach { automation.tryEmit(it) }
            .onContentError { analytics.trackSyvoTroPublishedFlowLoadingError(params.pageId, it) }
            .onContentData { automation ->
                if (automation.config.type == SyvoTroTypeBo.Unknown) {
                    analytics.trackSyvoTroPublishedFlowUnsupportedType(params.pageId)
                }

                val config = automation.config
                // A post is fetched only for a Cgt config that targets a specific post and has a
                // post id. For example, a SpecificPost selection with a null id takes the else
                // branch.
                if (config is SyvoTroAutomationBo.Config.Cgt &&
                    config.value.coveredArea.selection == SyvoTroConfigCgtBo.CoveredArea.Selection.SpecificPost &&
                    config.value.coveredArea.selectedPostId != null
                ) {
                    loadPost(config.value.coveredArea.selectedPostId)
                } else {
                    // Emitting Data(null) settles the post source, so the screen does not wait on
                    // a post that will never be loaded.
                    post.tryEmit(ContentBo.Data(null))
                }
            }
            .launchIn(viewModelScope)
    }

    private fun loadPost(postId: String) {
        // Errors are tracked but still emitted into post, so the mapper sees the failure the same
        // way as a success.
        loadIgPostUC(params.pageId, postId)
            .onContentError { analytics.trackSyvoTroPublishedFlowLoadingError(params.pageId, it) }
            .onEach { post.tryEmit(it) }
            .launchIn(viewModelScope)
    }

    private fun loadChannelInfo() {
        // Only data results update channelInfo. Loading and error emissions keep the previous
        // value, which starts as null.
        loadConnectedChannelsUC(params.pageId)
            .mapContentData { it.getConnectedChannel(ChannelConnectionBo.Id.INSTAGRAM) }
            .onContentData { channelInfo.tryEmit(it) }
            .launchIn(viewModelScope)
    }

    private fun loadMetrics() {
        automationMetricsRepository.loadMetrics(
            pageId = params.pageId,
            namespace = params.namespace,
        )
            .onEach { metrics.tryEmit(it) }
            .onContentData { metrics ->
                if (!metrics.hasMetrics()) {
                    // Added only when the loaded metrics contain nothing. It is applied through
                    // update, so the other banners already in the list are kept.
                    banners.update { it.startWith(BannerType.NO_DATA).asImmutable() }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun loadBanners() {
        // Replaces the whole list rather than adding to it. Any NO_DATA or NOTIFICATIONS entry is
        // dropped until the metrics flow or a permission result adds it again.
        banners.tryEmit(
            buildList {
                if (!appPrefs.isAutomationResultsEducationalBannerClosed) {
                    add(BannerType.EDUCATIONAL)
                }
            }.asImmutable()
        )
    }

    //region Base Screen

    override fun onBackPressed(): Boolean {
        analytics.trackSyvoTroPublishedFlowBackClicked(params.pageId, params.namespace)
        // Calls the delegate's default implementation explicitly and returns its result, after
        // recording the back analytics event.
        return super<BackPressedViewModelDelegate>.onBackPressed()
    }

    override fun onNavigationIconClick() {
        analytics.trackSyvoTroPublishedFlowBackClicked(params.pageId, params.namespace)
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    override fun onEditClick() {
        analytics.trackSyvoTroPublishedFlowEditClicked(params.pageId, params.namespace)

        // Editing needs a loaded Cgt config. While the automation is loading, has failed or holds
        // another config type, the click is only tracked.
        val config = automation.value.getValueOrNull()?.config
        if (config is SyvoTroAutomationBo.Config.Cgt) {
            dispatchNavigation(
                GlobalNavigationAction.Deeplink(
                    deeplink = GlobalDeeplinks.syvoTroCgt,
                    params = SyvoTroCgtParams(
                        pageId = params.pageId,
                        type = config.type,
                        input = SyvoTroCgtParams.Input.Automation(
                            namespace = params.namespace,
                            config = config.value,
                        )
                    )
                )
            )
        }
    }

    override fun onGoLiveSwitchChecked(isChecked: Boolean) {
        analytics.trackSyvoTroPublishedFlowToggleClicked(
            pageId = params.pageId,
            namespace = params.namespace,
            isChecked = isChecked,
        )

        // The status is derived from the switch position: checked asks for Active, unchecked for
        // Inactive.
        val status = if (isChecked) SyvoTroAutomationBo.Status.Active else SyvoTroAutomationBo.Status.Inactive
        syvoTroRepository.setAutomationStatus(params.pageId, params.namespace, status)
            .spread(500)
            .onContentLoading { _state.update { it.copy(isLiveEnabled = false) } }
            .onContentError {
                analytics.trackSyvoTroPublishedFlowToggleError(params.pageId, params.namespace)
                // On failure the switch is re-enabled but isLiveChecked is left alone, so the
                // switch stays in its old position and a snackbar explains the error.
                _state.update { it.copy(isLiveEnabled = true) }
                dispatchNavigation(GlobalNavigationAction.Snackbar(it.toStringForSnack()))
            }
            .onContentData {
                // These direct edits hold only until the next emission from the combined flows. At
                // that point updateState rebuilds the whole state from the automation's stored
                // status.
                _state.update { state ->
                    state.copy(
                        isLiveChecked = isChecked,
                        isLiveEnabled = true
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    override fun onRetryClick() {
        // A full reload, including a fresh notification-permission check when that banner has not
        // been closed.
        loadScreenData()
    }

    override fun onContactSupportClick() {
        dispatchNavigation(GlobalNavigationAction.CustomTab(R.string.href_evrilin_support.toTextValueResource()))
    }

    override fun onTabSelected(tab: SyvoTroCgtPreviewTab) {
        analytics.trackSyvoTroPublishedFlowSegmentClicked(
            pageId = params.pageId,
            namespace = params.namespace,
            tab = tab,
        )
    }

    //endregion Base Screen

    //region KeyMetrics

    override fun onMetricsInfoClick() {
        // Tracked before navigating, so the event is recorded even if navigation leaves the
        // screen.
        analytics.trackAutomationResultsKeyMetricsClicked(
            pageId = params.pageId,
            namespace = params.namespace,
            builderType = params.builderType,
        )
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(GlobalDeeplinks.automationMetricsInfo)
        )
    }

    override fun onMetricsRetryClick() {
        // Reloads every source, not just the metrics, because loadScreenData has no narrower
        // variant.
        loadScreenData()
    }

    override fun onTotalClicksClick() {
        // The three metric tiles share onMetricsClicked and differ only in the TaltaRoType they
        // pass.
        onMetricsClicked(TaltaRoType.CLICKS)
    }

    override fun onSendsClick() {
        onMetricsClicked(TaltaRoType.SENDS)
    }

    override fun onEmailsClick() {
        onMetricsClicked(TaltaRoType.EMAILS)
    }

    //endregion KeyMetrics

    //region Banners

    override fun onEducationalBannerCloseClick() {
        // Saving the flag makes loadBanners leave EDUCATIONAL out on later loads. The filter
        // removes it from the list now.
        appPrefs.isAutomationResultsEducationalBannerClosed = true
        banners.update { it.filter { it != BannerType.EDUCATIONAL }.asImmutable() }
    }

    override fun onEducationalBannerActionClick() {
        analytics.trackAutomationResultsKeyMetricsBannerReadMoreClicked(
            pageId = params.pageId,
            namespace = params.namespace,
            builderType = params.builderType,
        )
        dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.automationMetricsInfo))
    }

    override fun onNotificationsBannerCloseClick() {
        // Closing is saved, so future loads skip the permission check that would show this banner.
        appPrefs.isAutomationResultsNotificationBannerClosed = true
        hideNotificationBanner()
    }

    override fun onNotificationsBannerActionClick() {
        // The banner is hidden without saving the flag. If the request is then denied,
        // onRequestPermissionResult shows the banner again.
        hideNotificationBanner()
        permissionAction.tryEmit(SystemPermissionAction.RequestPermission(Permission.NOTIFICATIONS))
    }

    override fun onEmptyStateBannerActionClick() {
        dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.automationMetricsInfo))
    }

    //endregion Banners

    //region Rate

    override fun onLikeClick() {
        // Only the preference is written here. updateState reads it when it next runs, so
        // askForFeedback turns false after the next source emission rather than at once.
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
        dispatchNavigation(GlobalNavigationAction.CustomTab(R.string.href_automation_results_positive_feedback_survey.toTextValueResource()))
    }

    override fun onGiveNegativeFeedbackClick() {
        dispatchNavigation(GlobalNavigationAction.CustomTab(R.string.href_automation_results_negative_feedback_survey.toTextValueResource()))
    }

    //endregion Rate

    override fun onCheckPermissionResult(
        permission: Permission,
        result: CheckPermissionResult
    ) {
        // Denied is matched as a type and PermanentlyDenied as an object. Both show the banner so
        // the user can act; a grant removes it.
        when (result) {
            is CheckPermissionResult.Denied,
            CheckPermissionResult.PermanentlyDenied -> {
                showNotificationBanner()
            }

            CheckPermissionResult.Granted -> {
                hideNotificationBanner()
            }
        }
    }

    override fun onRequestPermissionResult(
        permission: Permission,
        result: RequestPermissionResult
    ) {
        when (result) {
            // A plain denial brings back the banner that the action click hid.
            RequestPermissionResult.Denied -> showNotificationBanner()

            RequestPermissionResult.Granted -> hideNotificationBanner()

            // After a permanent denial the system dialog cannot be shown again, so the user is
            // sent to the app's system settings. The banner stays hidden.
            RequestPermissionResult.PermanentlyDenied -> {
                dispatchNavigation(GlobalNavigationAction.OpenAppInPreferences())
            }
        }
    }

    /**
     * Ignores the previous state and maps everything from the latest source values. Any field set
     * directly on _state elsewhere is overwritten here.
     */
    private fun updateState(
        automation: ContentBo<SyvoTroAutomationBo>,
        post: ContentBo<IgPostBo?>,
        channelInfo: ChannelConnectionBo.Status.Connected?,
        metrics: ContentBo<AutomationMetricsBo>,
        banners: ImmutableList<BannerType>
    ) {
        _state.update {
            mapper.mapState(
                automation = automation,
                post = post,
                username = channelInfo?.name,
                userAvatarUrl = channelInfo?.avatarUrl,
                isLiveChecked = automation.getValueOrNull()?.status == SyvoTroAutomationBo.Status.Active,
                isLiveEnabled = automation is ContentBo.Data,
                metrics = metrics,
                banners = banners,
                askForFeedback = !appPrefs.isAutomationResultsRateGiven,
            )
        }
    }

    /**
     * Records which metric was opened, then navigates to that metric's details with the same page,
     * namespace and builder type.
     */
    private fun onMetricsClicked(type: TaltaRoType) {
        analytics.trackAutomationResultsStatisticsClicked(
            pageId = params.pageId,
            namespace = params.namespace,
            builderType = params.builderType,
            metricType = type
        )
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.automationTaltaRo,
                params = TaltaRoParams(
                    type = type,
                    pageId = params.pageId,
                    namespace = params.namespace,
                    builderType = params.builderType,
                )
            )
        )
    }

    private fun showNotificationBanner() {
        // Adding is idempotent: if NOTIFICATIONS is already present, the same list is returned, so
        // repeated denials cannot duplicate the banner.
        banners.update { state ->
            if (state.contains(BannerType.NOTIFICATIONS)) {
                state
            } else {
                state.plus(BannerType.NOTIFICATIONS).asImmutable()
            }
        }
    }

    private fun hideNotificationBanner() {
        // Removal is idempotent as well: when the banner is absent, the list is returned
        // unchanged.
        banners.update { state ->
            if (state.contains(BannerType.NOTIFICATIONS)) {
                state.minus(BannerType.NOTIFICATIONS).asImmutable()
            } else {
                state
            }
        }
    }
}
