/*
 * Drives the conversation list screen for one page by creating the state holder's mutable flows,
 * feeding them from the content controller, labels feature, session, rating store and permission
 * state, and folding them into one screen state. The combined uiState is debounced, deduplicated,
 * computed on its own single-thread dispatcher and shared as a StateFlow that starts at
 * LoadingScreen. The mode decides which extra sources are wired: the all-conversations list
 * watches the rating banner and push permission, while a label list watches the current label row.
 * User callbacks for banners, permissions, refresh and AI enabling write back into those same
 * flows or stores, so every change reaches the screen through the same pipeline.
 */
@file:Suppress("DEPRECATION_ERROR")
package app.conversation2

import aienable.AiEnableSource
import analytics.Analytics
import androidx.lifecycle.viewModelScope
import banners.AiLabelBanner
import banners.Banner
import base.BaseViewModel
import com.evrilin.analytics.accountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.generated.AiEnableActionSourceParam
import com.mobile.analytics.generated.AskToRate
import com.mobile.analytics.generated.DialogList
import com.mobile.analytics.generated.LabelIdFilterParam
import com.mobile.analytics.generated.LiveChat
import conversations.AllConversations
import conversations.ConversationLabel
import conversations.ConversationMode
import conversations.LabelConversations
import app.conversation.LabelInteractorFactory
import dialogcontent.ContentController
import dialogcontent.ContentControllerFactory
import dialogcontent.ContentControllerFactoryImpl
import dialogcontent.LoadedContent
import dialogliststate.DialogListStateHolder
import com.evrilin.flags.v2.FeatureToggles
import flowmapping.MappedFlow
import flowtransform.TransformedFlow
import flowutils.FlowUtils
import java.util.concurrent.Executors
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import labels.EnableAiOnLabel
import labels.LabelDaoImpl
import labels.LabelFlow
import labels.LabelInteractor
import labels.LabelQuery
import labelsettings.LabelsFeature
import loading.ContentLoading
import app.messaging.NoContent
import loading.ResultBlock
import app.channels.events.NavigationAction
import network.NetworkEvent
import permission.PermissionCallback
import permission.PermissionDenied
import permission.PermissionGranted
import permission.PermissionOutcome
import permission.PermissionPermanentlyDenied
import app.livechat.ui.PermissionType
import permission.RequestPermissionEvent
import permissionresult.PermissionResult
import permissions.PermissionRequester
import permissions.PushPermissionRepository
import app.permission2.PermissionState
import app.permission2.PermissionStatus
import app.cache2.RatingPromptManager
import roomflow.RoomFlows
import screenstate.ContentScreen
import screenstate.LoadingScreen
import session.SessionStore
import sessionflow.SessionFlow
import app.di.NamedThreadFactory

/**
 * Constructor arguments are read only during init, except those kept as properties for the
 * callback methods.
 */
@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
class AiEnableBannerViewModel(
    val pageId: Page.Id,
    mode: ConversationMode,
    featureToggles: FeatureToggles,
    pageViewModelProvider: ContentControllerFactory,
    labelInteractorFactory: LabelInteractorFactory,
    private val permissionRequester: PermissionRequester,
    private val pushPermissionRepository: PushPermissionRepository,
    private val permissionState: PermissionState,
    private val ratingStore: RatingPromptManager,
    labelsFeature: LabelsFeature,
    private val analytics: Analytics,
    sessionStore: SessionStore,
) : BaseViewModel(), DialogListActions, PermissionCallback {

    /**
     * Holds every mutable source flow; each field must be assigned before the combines below read
     * it.
     */
    val state: DialogListStateHolder
    override val permissionRequests: MutableSharedFlow<RequestPermissionEvent>
    /**
     * Same flow as state.uiState, exposed under another name.
     */
    val loadingState: StateFlow<Any>
    /**
     * Owns loading, refreshing and filtering of conversations; several holder fields mirror its
     * flows.
     */
    val contentController: ContentController
    /**
     * Per-page label interactor, used to enable AI on a label and, in label mode, to reach the
     * label DAO.
     */
    val labelEnabler: LabelInteractor

    init {
        // Read once, so a later toggle change does not reach the controller built below; the cast
        // throws if the value is not a Boolean.
        val aiLabelsEnabled = featureToggles.lcFiltersEnabled().value as Boolean
        // A single thread runs the uiState combine and debounce work sequentially, off the
        // collector's thread.
        val dispatcher = Executors.newSingleThreadScheduledExecutor(NamedThreadFactory(6)).asCoroutineDispatcher()
        // The thread is shut down once the view model scope ends.
        viewModelScope.coroutineContext[Job]?.invokeOnCompletion { dispatcher.close() }
        state = DialogListStateHolder(0)
        // Emptied on every controller reload, see the reloads subscription.
        state.cache = LinkedHashMap()
        // These start values are what the screen shows until each source first emits: empty list,
        // loading, labels off, push status unchecked, no rating banner, no label, admin true.
        state.conversations = MutableStateFlow(emptyList())
        state.filter = MutableStateFlow(null)
        state.pageLoadingState = MutableStateFlow(ContentLoading)
        state.areLabelsEnabled = MutableStateFlow(false)
        state.pushPermissionStatus = MutableStateFlow(PermissionStatus.UNCHECKED)
        state.isRatingBannerVisible = MutableStateFlow(false)
        state.currentLabel = MutableStateFlow(null)
        // Stays true until the first session value arrives.
        state.isAdmin = MutableStateFlow(true)
        // Guards enableAiOnLabel against overlapping requests.
        state.isAiLabelEnabling = MutableStateFlow(false)
        state.dialog = MutableStateFlow(null)
        // Any change in the four content inputs yields a new ContentState; combine emits at once
        // because each MutableStateFlow already holds a value.
        val contentStates = combine(
            state.conversations,
            state.filter,
            state.pageLoadingState,
            state.areLabelsEnabled,
        ) { conversations, filter, pageLoadingState, areLabelsEnabled ->
            contentState(conversations, filter, pageLoadingState, areLabelsEnabled)
        }
        // Groups the holder's fields into content, banner and label parts plus the dialog, then
        // into one ContentScreen. A burst of updates within 200 ms, such as a new list and a new
        // filter, yields one screen, and a screen equal to the last is dropped.
        // WhileSubscribed(5000, Long.MAX_VALUE) keeps upstream running 5 s after the last
        // collector leaves and never resets the cached value to LoadingScreen.
        state.uiState = combine(
            contentStates,
            combine(state.pushPermissionStatus, state.isRatingBannerVisible) { status, isRatingBannerVisible ->
                BannerState(status, isRatingBannerVisible)
            },
            combine(state.currentLabel, state.isAdmin, state.isAiLabelEnabling) { label, isAdmin, isAiLabelEnabling ->
                LabelState(label, isAdmin, isAiLabelEnabling)
            },
            state.dialog,
        ) { content, banners, label, dialog ->
            ContentScreen(content, banners, label, dialog)
        }
            .debounce(200L)
            .distinctUntilChanged()
            .flowOn(dispatcher)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE), LoadingScreen)
        permissionRequests = com.bumptech.glide.e_2.d()
        loadingState = state.uiState
        // Requires the concrete factory; any other ContentControllerFactory implementation fails
        // here with ClassCastException.
        val providers = (pageViewModelProvider as ContentControllerFactoryImpl).providers
        // Bound to viewModelScope, so the controller's work stops with the view model.
        contentController = ContentController(
            pageId,
            mode,
            viewModelScope,
            aiLabelsEnabled,
            providers.labelsFeature.get(),
            providers.featureToggles.get(),
            providers.conversationRepository.get(),
            providers.conversationMapper.get(),
            providers.filterRepository.get(),
        )
        labelEnabler = labelInteractorFactory.create(pageId)

        // Mirrors the controller's loading state into the content part of the screen.
        contentController.pageLoadingState
            .onEach { state.pageLoadingState.value = it }
            .launchIn(viewModelScope)
        // Each reload empties the cache, so entries from before the reload are not reused.
        contentController.reloads
            .onEach { state.cache.clear() }
            .launchIn(viewModelScope)
        contentController.conversations
            .onEach { state.conversations.value = it }
            .launchIn(viewModelScope)
        // On each distinct value derived from the controller state, flatMapLatest cancels the
        // previous filter subscription and follows that value's filter updates instead.
        TransformedFlow(MappedFlow(contentController.state, 23), 18)
            .distinctUntilChanged()
            .flatMapLatest { contentController.filterUpdates(it) }
            .onEach { state.filter.value = it }
            .launchIn(viewModelScope)
        // Labels availability for this page feeds areLabelsEnabled in ContentState.
        labelsFeature.enabledFlow(pageId)
            .onEach { state.areLabelsEnabled.value = it }
            .launchIn(viewModelScope)
        // Only the first session emission is applied, so later session changes never reach
        // isAdmin.
        MappedFlow(SessionFlow(sessionStore.sessions(), 1).take(1), 11)
            .onEach { state.isAdmin.value = it }
            .launchIn(viewModelScope)
        // Flows not wired for a mode keep their start values: a label list always has no rating
        // banner and push status UNCHECKED, and the all list keeps currentLabel null.
        when (mode) {
            AllConversations -> {
                ratingStore.isBannerVisible
                    .onEach { state.isRatingBannerVisible.value = it }
                    .launchIn(viewModelScope)
                permissionState.status
                    .onEach { state.pushPermissionStatus.value = it }
                    .launchIn(viewModelScope)
            }
            is LabelConversations -> {
                val labelId = mode.labelId
                // Cast requires the concrete DAO, whose database the query flow needs.
                val labelDao = labelEnabler.labelDao as LabelDaoImpl
                // Re-emits whenever the conversation_labels table changes
                val labelQuery = RoomFlows.createFlow(
                    labelDao.database,
                    false,
                    arrayOf("conversation_labels"),
                    LabelQuery(labelEnabler.pageId, labelId, labelDao),
                )
                // Every table change replaces currentLabel, which enableAiOnLabel reads.
                LabelFlow(labelQuery, 1)
                    .onEach { state.currentLabel.value = it }
                    .launchIn(viewModelScope)
            }
        }
    }

    /**
     * Tracks the click with its source, then enables AI for the label shown. It does nothing while
     * a request runs or when no ConversationLabel is loaded, as in the all-conversations mode
     * where currentLabel stays null.
     */
    fun enableAiOnLabel(source: AiEnableSource) {
        if (state.isAiLabelEnabling.value) return
        // A null or any other LabelItem type returns early.
        val label = state.currentLabel.value as? ConversationLabel ?: return
        val labelId = label.id
        analytics.track(
            LiveChat.DialogList.Label.AiEnableAction.ClickedEvent(
                accountIdParam(pageId),
                LabelIdFilterParam(labelId.toString()),
                when (source) {
                    AiEnableSource.Banner -> AiEnableActionSourceParam.Banner
                    AiEnableSource.EmptyState -> AiEnableActionSourceParam.EmptyState
                },
            )
        )

        // One-shot flow that runs the enable call and clears the busy flag on each emitted result.
        val enabling = FlowUtils.onEachItem(
            FlowUtils.fromBlock(ResultBlock(EnableAiOnLabel(labelEnabler, labelId, null), null)),
        ) {
            state.isAiLabelEnabling.value = false
        }
        // The flag is set when collection starts and cleared on error too, so it is true only
        // while a request is in flight and repeat taps hit the guard above.
        handleErrors(FlowUtils.withStart({ state.isAiLabelEnabling.value = true }, enabling)) {
            state.isAiLabelEnabling.value = false
        }.launchIn(viewModelScope)
    }

    /**
     * True only for loaded content whose page is not NoContent while the controller is not
     * loading; a LoadedContent with page NoContent gives false.
     */
    override fun isRefreshAvailable(): Boolean {
        val state = contentController.state.value
        return state is LoadedContent
                && state.page != NoContent
                && contentController.pageLoadingState.value !is ContentLoading
    }

    override fun onRefresh() {
        contentController.refresh(false)
    }

    /**
     * Writing CLOSED to the shared permission state hides the push warning through the status
     * subscription.
     */
    fun closePushWarning() {
        permissionState.status.value = PermissionStatus.CLOSED
        analytics.track(DialogList.PushWarningCloseEvent(accountIdParam(pageId)))
    }

    /**
     * Maps each outcome onto the matching PermissionStatus in the shared permission state.
     */
    override fun onPermissionResult(type: PermissionType, outcome: PermissionOutcome) {
        when (outcome) {
            PermissionOutcome.GRANTED -> permissionState.status.value = PermissionStatus.GRANTED
            PermissionOutcome.DENIED -> permissionState.status.value = PermissionStatus.DENIED
            PermissionOutcome.PERMANENTLY_DENIED -> permissionState.status.value = PermissionStatus.PERMANENTLY_DENIED
        }
    }

    /**
     * Both push banners track the same open event and close the warning at once; the plain one
     * asks the UI for the notification permission, the settings one navigates to notification
     * settings. Other banners are ignored.
     */
    override fun onBannerAction(banner: Any?) {
        when (banner) {
            Banner.PUSH_WARNING -> {
                analytics.track(DialogList.PushWarningOpenEvent(accountIdParam(pageId)))
                permissionRequests.tryEmit(RequestPermissionEvent(PermissionType.NOTIFICATIONS))
                permissionState.status.value = PermissionStatus.CLOSED
            }
            Banner.PUSH_WARNING_SETTINGS -> {
                analytics.track(DialogList.PushWarningOpenEvent(accountIdParam(pageId)))
                DialogListNavigation.navigate(NavigationAction.NOTIFICATION_SETTINGS)
                permissionState.status.value = PermissionStatus.CLOSED
            }
            else -> Unit
        }
    }

    /**
     * Any network event, of any kind, triggers the same refresh as a manual pull.
     */
    override fun onNetworkEvent(event: NetworkEvent) {
        contentController.refresh(false)
    }

    /**
     * The rating banner opens the ask-to-rate dialog through state.dialog; an AI label banner
     * starts enabling with source Banner.
     */
    override fun onBannerClicked(banner: Any?) {
        if (banner == Banner.ASK_TO_RATE) {
            analytics.track(AskToRate.Banner.ClickedEvent(accountIdParam(pageId)))
            state.dialog.value = RateDialogType.ASK_TO_RATE
        } else if (banner is AiLabelBanner) {
            enableAiOnLabel(AiEnableSource.Banner)
        }
    }

    /**
     * Same mapping as onPermissionResult, for result objects; any other PermissionResult throws.
     */
    override fun onPermissionStatusChanged(type: PermissionType, result: PermissionResult) {
        when (result) {
            is PermissionGranted -> permissionState.status.value = PermissionStatus.GRANTED
            is PermissionDenied -> permissionState.status.value = PermissionStatus.DENIED
            PermissionPermanentlyDenied -> permissionState.status.value = PermissionStatus.PERMANENTLY_DENIED
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Dismissing the rating banner writes both timestamps in one edit, then signals dismissals;
     * both push banners close like closePushWarning, and others are ignored.
     */
    override fun onBannerDismissed(banner: Any?) {
        if (banner == Banner.ASK_TO_RATE) {
            analytics.track(AskToRate.Banner.DismissedEvent(accountIdParam(pageId)))
            // Clears any pending reminder and records when the banner was dismissed
            val transaction = ratingStore.storage
            transaction.beginEdit()
            val store = transaction.store
            // If either write throws, the edit is cancelled and the exception rethrown, so no
            // commit and no dismissal signal happen.
            try {
                store.putLong(0L, "rating_remind_later_ts")
                store.putLong(System.currentTimeMillis(), "rating_dismissed_ts")
            } catch (e: Exception) {
                transaction.cancelEdit()
                throw e
            }
            transaction.commitEdit()
            // Emitted only after the commit succeeds.
            ratingStore.dismissals.tryEmit(Unit)
        } else if (banner == Banner.PUSH_WARNING) {
            closePushWarning()
        } else if (banner == Banner.PUSH_WARNING_SETTINGS) {
            closePushWarning()
        }
    }
}
