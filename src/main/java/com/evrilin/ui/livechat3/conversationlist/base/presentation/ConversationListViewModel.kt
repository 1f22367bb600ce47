/*
 * Drives the conversation list for one page and one conversation status, and publishes everything
 * the screen shows through the mapper's state flows. A conversations repository is built per page,
 * status and assigned manager; its conversation stream is copied into the mapper, and its pages
 * are loaded one after another using the limiter as the cursor. Filter changes, a return to the
 * foreground, a restored web socket, ask-to-rate actions and the notification permission state all
 * arrive as flows collected in viewModelScope during init. A repository must be replaced before
 * observeConversations and loadConversations run, and the limiter is reset to Limiter.NULL before
 * a fresh load.
 */
package com.evrilin.ui.livechat3.conversationlist.base.presentation

import androidx.lifecycle.viewModelScope

import com.evrilin.R
import com.evrilin.appinitializers.ForegroundChecker
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.paging2.PagingDirection
import com.evrilin.data.api.service.ws.WebSocketClient
import com.evrilin.data.api.service.ws.onRestored
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.mapContentData
import com.evrilin.domain.entity.onContentData
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.push.InAppNotificationsMuter
import com.evrilin.push.PushMessageDismisser
import com.evrilin.ui.action.Action
import com.evrilin.ui.asktorate.domain.AskToRateAction
import com.evrilin.ui.asktorate.domain.AskToRateRepository
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationParams
import com.evrilin.ui.livechat3.conversationlist.base.domain.ConversationsRepositoryFactory
import com.evrilin.ui.livechat3.conversationlist.base.presentation.ConversationListVs.Dialog
import com.evrilin.ui.livechat3.conversationlist.base.presentation.items.ConversationItemVs
import com.evrilin.ui.notificationsbanner.NotificationsPermissionContext
import com.evrilin.ui.notificationsbanner.NotificationsPermissionState
import com.evrilin.ui.page.conversations.filter.domain.ObserveConversationsFilterUC
import com.evrilin.ui.page.conversations.filter.presentation.ConversationFilterResult
import com.evrilin.ui.page.conversations.filter.presentation.assignedManager
import com.evrilin.ui.page.rate.trackAskToRateBannerClicked
import com.evrilin.ui.page.rate.trackAskToRateBannerDismissed
import com.evrilin.ui.page.rate.trackAskToRateNoThanksClicked
import com.evrilin.ui.page.rate.trackAskToRateRateNowClicked
import com.evrilin.ui.page.rate.trackAskToRateRemindLaterClicked
import com.evrilin.ui.page.rate.trackNotificationsBannerClicked
import com.evrilin.ui.page.rate.trackNotificationsBannerCloseClicked
import com.evrilin.ui.page.rate.trackRemindToRateLeaveReviewClicked
import com.evrilin.ui.page.rate.trackRemindToRateNoThanksClicked
import com.mobile.analytics.Analytics

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

/**
 * pageId and status are supplied at creation through Factory; every other dependency is injected.
 */
class ConversationListViewModel @AssistedInject constructor(
    @Assisted private val pageId: Page.Id,
    @Assisted internal val status: Conversation.Status,
    private val observeFiltersUc: ObserveConversationsFilterUC,
    private val pushMessageDismisser: PushMessageDismisser,
    private val inAppNotificationsMuter: InAppNotificationsMuter,
    private val analytics: Analytics,
    private val notificationsPermissionContext: NotificationsPermissionContext,
    private val conversationsRepositoryFactory: ConversationsRepositoryFactory,
    private val askToRateRepository: AskToRateRepository,
    webSocket: WebSocketClient,
    fgChecker: ForegroundChecker,
) : BaseViewModel(), ConversationListStateHolder, ConversationListCallbacks {

    @AssistedFactory
    interface Factory {
        fun create(
            pageId: Page.Id,
            status: Conversation.Status,
        ): ConversationListViewModel
    }

    /**
     * Holds the collection of the current repository's conversation stream, so replacing the
     * repository can cancel the old one first.
     */
    private var observationJob: Job? = null
    private var loadJob: Job? = null
    /**
     * Mirrors whether the latest load result is ContentBo.Loading; canLoadNextPage reads it to
     * avoid starting a second page load.
     */
    private var loadingNewPage = false

    /**
     * Carries one-off requests to the screen, such as asking for the notification permission,
     * emitted with tryEmit.
     */
    private val _actions = ConflatedSharedFlow<Action>()
    val actions: SharedFlow<Action> = _actions

    /**
     * Shared lazily, so the filter use case flow is collected once, starting when the init block
     * subscribes.
     */
    private var selectedFilter: SharedFlow<ConversationFilterResult> =
        observeFiltersUc.flow.shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * Cursor for the next page. While it is Limiter.NULL, canLoadNextPage returns false; a
     * successful load replaces it with the value returned by the repository.
     */
    private val limiter = MutableStateFlow(Limiter.NULL)

    /**
     * The mapper owns the state flows; this class only writes into them.
     */
    internal val mapper = ConversationListMapper(viewModelScope)
    override val state = mapper.state

    val key: String = status.title

    /**
     * Starts with no assigned manager; it is rebuilt whenever the selected filter's assigned
     * manager changes.
     */
    private var conversationsRepository = conversationsRepositoryFactory.create(
        pageId = pageId,
        status = status,
        null,
        viewModelScope,
    )

    init {
        // init never calls loadConversations directly; the first filter value always passes
        // distinctUntilChanged, so that emission rebuilds the repository and performs the first
        // load.
        observeConversations()

        // Reload when the app comes back to the foreground, skipping the first foreground emission
        fgChecker.state()
            .filter { it }
            .drop(1)
            .filterNotNull()
            .onEach {
                // Resetting the cursor makes the reload request the list without a cursor instead
                // of continuing after the last loaded page.
                limiter.value = Limiter.NULL
                loadConversations()
            }
            .launchIn(viewModelScope)

        // Only the OPENED status list reacts to ask-to-rate actions, so other status lists never
        // show the banner or dialog.
        askToRateRepository.observeAction()
            .filter { status === Conversation.Status.OPENED }
            .onEach {
                mapper.showAskToRateBanner.value = it == AskToRateAction.ASK
                // Any action other than REMIND clears the dialog, so an ASK emission also closes
                // an ask-to-rate dialog that is already open.
                mapper.dialog.value = if (it == AskToRateAction.REMIND) Dialog.REMIND_TO_RATE else null
            }
            .launchIn(viewModelScope)

        // filtersEnabled is updated for every filter value, before deduplication, while only a
        // change of assigned manager rebuilds the repository and reloads.
        selectedFilter
            .onEach { mapper.filtersEnabled.value = it.asFilterEnabled }
            .distinctUntilChanged { old, new -> old.assignedManager == new.assignedManager }
            .onEach { filter ->
                conversationsRepository = conversationsRepositoryFactory.create(
                    pageId = pageId,
                    status = status,
                    filter.assignedManager,
                    viewModelScope,
                )
                // Must run after the new repository is assigned; it cancels the observation of the
                // previous repository and subscribes to the new one.
                observeConversations()

                limiter.value = Limiter.NULL
                loadConversations()
            }
            .launchIn(viewModelScope)

        // Each time the web socket connection is restored, the filters for this page are requested
        // again, and any new assigned manager flows through the collection above.
        webSocket.states.onRestored {
            observeFiltersUc(pageId)
        }.launchIn(viewModelScope)
        observeFiltersUc(pageId)

        notificationsPermissionContext.state
            .onEach {
                mapper.notificationPermissionContext.value = it
            }
            .launchIn(viewModelScope)
    }

    /**
     * While the screen is visible, push messages for this page are dismissed and in-app
     * notifications are muted; onScreenPause turns muting off again.
     */
    override fun onScreenResume() {
        pushMessageDismisser.dismissForPage(pageId)
        inAppNotificationsMuter.shouldMuteInAppNotifications(true)
    }

    override fun onScreenPause() {
        inAppNotificationsMuter.shouldMuteInAppNotifications(false)
    }

    override fun onConversationItemClick(payload: ConversationItemVs.Payload) {
        // A conversation whose contact was deleted only shows a snackbar and is not opened.
        val action = if (payload.isContactDeleted) {
            GlobalNavigationAction.Snackbar(R.string.user_has_been_deleted.toTextValueResource())
        } else {
            GlobalNavigationAction.Deeplink(
                GlobalDeeplinks.LiveChatConversation,
                ConversationParams(payload.conversationId, payload.lastMessageChannelId),
            )
        }
        dispatchNavigation(action)
    }

    /**
     * Banner keys are matched as string literals; any other key is ignored.
     */
    override fun onInfoBannerClick(key: Any?) = when (key) {
        "notificationsDenied" -> {
            onNotificationsPermissionDeniedBannerClick()
        }
        "notificationsPermanentlyDenied" -> {
            onNotificationsPermissionPermanentlyDeniedBannerClick()
        }
        else -> {}
    }

    override fun onInfoBannerActionButtonClick(key: Any?) = when (key) {
        "askToRate" -> onAskToRateActionClick()
        else -> {}
    }

    override fun onInfoBannerActionIconClick(key: Any?) = when (key) {
        "askToRate" -> onAskToRateCloseClick()
        "notificationsDenied", "notificationsPermanentlyDenied" -> {
            onNotificationsPermissionBannerCloseClick()
        }
        else -> {}
    }

    override fun onPlaceholderActionClick(reason: EmptyVsReason2) {
        // Both retry reasons reload with the current limiter, so a failed next-page request
        // retries from the same cursor; other reasons do nothing.
        when (reason) {
            is EmptyVsReason.NoConnection -> loadConversations()
            is EmptyVsReason.Oops -> loadConversations()
        }
    }

    override fun onPlaceholderSecondaryActionClick(reason: EmptyVsReason2) {
        when (reason) {
            // Only the Oops placeholder has a secondary action, which opens the support link in a
            // custom tab.
            EmptyVsReason.Oops -> {
                dispatchNavigation(GlobalNavigationAction.CustomTab(R.string.href_evrilin_support.toTextValueResource()))
            }
        }
    }

    override fun onPagingActionClick(direction: PagingDirection) {
        loadConversations()
    }

    override fun canLoadNextPage(): Boolean {
        // For example, right after init the limiter is Limiter.NULL and this returns false; once a
        // load succeeds it returns true until the next load reports Loading.
        return limiter.value != Limiter.NULL && !loadingNewPage
    }

    override fun onLoadNextPage() {
        loadConversations()
    }

    /**
     * Opens the store URI, with a fallback URI, records acceptance, then closes the dialog.
     */
    override fun onAskToRateRateNowClick() {
        dispatchNavigation(
            GlobalNavigationAction.Browser(
                R.string.ask_to_rate_uri_market.toTextValueResource(),
                R.string.ask_to_rate_uri_market_fallback.toTextValueResource(),
            ),
        )
        askToRateRepository.onAccept()
        mapper.dialog.value = null
        analytics.trackAskToRateRateNowClicked(pageId)
    }

    override fun onAskToRateRemindLaterClick() {
        askToRateRepository.onRemindLater()
        mapper.dialog.value = null
        analytics.trackAskToRateRemindLaterClicked(pageId)
    }

    override fun onAskToRateDeclineClick() {
        askToRateRepository.onDecline()
        mapper.dialog.value = null
        analytics.trackAskToRateNoThanksClicked(pageId)
    }

    /**
     * Dismissing the dialog is recorded the same way as declining, without an analytics event.
     */
    override fun onAskToRateDismiss() {
        mapper.dialog.value = null
        askToRateRepository.onDecline()
    }

    override fun onRemindToRateLeaveReviewClick() {
        dispatchNavigation(
            GlobalNavigationAction.Browser(
                R.string.ask_to_rate_uri_market.toTextValueResource(),
                R.string.ask_to_rate_uri_market_fallback.toTextValueResource(),
            ),
        )
        askToRateRepository.onAccept()
        mapper.dialog.value = null
        analytics.trackRemindToRateLeaveReviewClicked(pageId)
    }

    override fun onRemindToRateDeclineClick() {
        askToRateRepository.onDecline()
        mapper.dialog.value = null
        analytics.trackRemindToRateNoThanksClicked(pageId)
    }

    override fun onRemindToRateDismiss() {
        mapper.dialog.value = null
        askToRateRepository.onDecline()
    }

    private fun observeConversations() {
        observationJob?.cancel()
        // The map step only writes each list into the mapper; launchIn collects the flow so that
        // the writes happen.
        observationJob = conversationsRepository.observeConversations()
            .map { mapper.conversations.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * Each call cancels the previous load and starts a new collection in viewModelScope. A
     * successful result replaces the limiter with the cursor for the next page. loadingNewPage
     * stays true while the result is Loading.
     */
    private fun loadConversations() {
        // Cancelling first keeps an older, slower load from overwriting the limiter or loading
        // state after a newer one.
        loadJob?.cancel()
        // onContentData stores the returned cursor, then the data is mapped to Unit so
        // pageLoadingState carries only the load status.
        loadJob = conversationsRepository.loadConversations(limiter.value)
            .onContentData { limiter.value = it }
            .mapContentData { Unit }
            .onEach { mapper.pageLoadingState.value = it }
            .onEach { loadingNewPage = it is ContentBo.Loading }
            .launchIn(viewModelScope)
    }

    private fun onAskToRateActionClick() {
        analytics.trackAskToRateBannerClicked(pageId)
        // Clicking the banner only opens the dialog; the repository is told nothing until a dialog
        // button is pressed.
        mapper.dialog.value = Dialog.ASK_TO_RATE
    }

    private fun onAskToRateCloseClick() {
        analytics.trackAskToRateBannerDismissed(pageId)
        // Closing the banner calls onDismiss, which is a different repository call from the
        // onDecline used by the dialogs.
        askToRateRepository.onDismiss()
    }

    private fun onNotificationsPermissionDeniedBannerClick() {
        analytics.trackNotificationsBannerClicked(pageId)
        // The permission request goes to the screen as an action, and the banner is then closed by
        // setting the shared state to CLOSED.
        _actions.tryEmit(ConversationsAction.RequestNotificationsPermission)
        notificationsPermissionContext.state.value = NotificationsPermissionState.CLOSED
    }

    private fun onNotificationsPermissionPermanentlyDeniedBannerClick() {
        analytics.trackNotificationsBannerClicked(pageId)
        // For a permanently denied permission the app settings are opened instead of requesting
        // the permission again.
        dispatchNavigation(GlobalNavigationAction.OpenAppSettings)
        notificationsPermissionContext.state.value = NotificationsPermissionState.CLOSED
    }

    private fun onNotificationsPermissionBannerCloseClick() {
        notificationsPermissionContext.state.value = NotificationsPermissionState.CLOSED
        analytics.trackNotificationsBannerCloseClicked(pageId)
    }

    /**
     * A null filter or NoFilters counts as disabled; any other result enables the filter
     * indicator.
     */
    private val ConversationFilterResult?.asFilterEnabled: Boolean
        get() = this != null && this !is ConversationFilterResult.NoFilters
}
