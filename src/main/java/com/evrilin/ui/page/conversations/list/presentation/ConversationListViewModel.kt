/*
 * Drives a paged conversation list for one page and one conversation status, filtered by the
 * assigned manager from the page's conversation filter. Filter updates, the app returning to the
 * foreground and a restored websocket each lead to a new conversation fetch. Each fetch maps
 * conversations to list items, adds a banner header chosen from the notifications permission and
 * ask-to-rate states, and emits the result into a replay-one shared flow for the UI. The UI
 * reports paging load states back, and these become a single content state LiveData, while
 * one-shot actions and navigation go out as events. Banner and rating callbacks record timestamps
 * in user prefs, send analytics and update the shared permission state.
 */
package com.evrilin.ui.page.conversations.list.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.evrilin.R
import com.evrilin.android.ex.insertHeaderIfContentNotEmpty
import com.evrilin.appinitializers.ForegroundChecker
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.asNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.emptyview.toEmptyVs
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.data.api.service.ws.WebSocketClient
import com.evrilin.data.api.service.ws.onRestored
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.domain.usecase.observe.ObserveConversationsUC
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.push.InAppNotificationsMuter
import com.evrilin.push.PushMessageDismisser
import com.evrilin.ui.action.Action
import com.evrilin.ui.livechat.MainFragmentDirections
import com.evrilin.ui.notificationsbanner.NotificationsPermissionContext
import com.evrilin.ui.notificationsbanner.NotificationsPermissionState
import com.evrilin.ui.notificationsbanner.shouldShowBanner
import com.evrilin.ui.notificationsbanner.toVs
import com.evrilin.ui.page.conversations.filter.domain.ObserveConversationsFilterUC
import com.evrilin.ui.page.conversations.filter.presentation.ConversationFilterResult
import com.evrilin.ui.page.conversations.filter.presentation.getAssignedManager
import com.evrilin.ui.page.conversations.list.presentation.vs.subscriber.SubscriberVs
import com.evrilin.ui.page.rate.AskToRateResult
import com.evrilin.ui.page.rate.AskToRateUiState
import com.evrilin.ui.page.rate.RemindLaterResult
import com.evrilin.ui.page.rate.trackAskToRateBannerClicked
import com.evrilin.ui.page.rate.trackAskToRateBannerDismissed
import com.evrilin.ui.page.rate.trackAskToRateNoThanksClicked
import com.evrilin.ui.page.rate.trackAskToRateRateNowClicked
import com.evrilin.ui.page.rate.trackAskToRateRemindLaterClicked
import com.evrilin.ui.page.rate.trackNotificationsBannerClicked
import com.evrilin.ui.page.rate.trackNotificationsBannerCloseClicked
import com.evrilin.ui.page.rate.trackRemindToRateLeaveReviewClicked
import com.evrilin.ui.page.rate.trackRemindToRateNoThanksClicked
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import com.evrilin.util.Event
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import androidx.lifecycle.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

/**
 * pageId and status are supplied at creation through Factory; the remaining dependencies are
 * injected, and webSocket and fgChecker are only used inside init.
 */
internal class ConversationListViewModel @AssistedInject constructor(
    @Assisted private val pageId: Page.Id,
    @Assisted private val status: Conversation.Status,
    private val observeFiltersUc: ObserveConversationsFilterUC,
    private val observeConversationsUC: ObserveConversationsUC,
    private val pushMessageDismisser: PushMessageDismisser,
    private val inAppNotificationsMuter: InAppNotificationsMuter,
    private val prefs: UserPrefs,
    private val analytics: Analytics,
    private val notificationsPermissionContext: NotificationsPermissionContext,
    webSocket: WebSocketClient,
    fgChecker: ForegroundChecker
) : BaseViewModel() {

    /**
     * Last filter received from selectedFilterFlow. It is written before the assigned-manager
     * dedup, so it also tracks filter changes that cause no refetch. The foreground reload and the
     * empty-state choice both read it, and it is null until the first filter arrives.
     */
    private var selectedFilter: ConversationFilterResult? = null
    /**
     * A replay of one lets a collector that subscribes later, such as a recreated view, get the
     * latest PagingData at once.
     */
    private val _conversationPagingSource = MutableSharedFlow<PagingData<ItemVs>>(1)
    val conversationPagingSource: Flow<PagingData<ItemVs>> = _conversationPagingSource.asSharedFlow()
    /**
     * Set by the UI through onAskToRateChanged. It feeds the banner choice in fetchConversations
     * and the REMIND navigation in init.
     */
    private val askToRate = MutableStateFlow(AskToRateUiState.NO)

    private val _state = MutableLiveData<ContentVs<Unit>>()
    /**
     * Equal consecutive content states do not notify observers again.
     */
    val state: LiveData<ContentVs<Unit>> = _state.distinctUntilChanged()

    private val _actions = MutableLiveData<Event<Action>>()
    val actions: LiveData<Event<Action>> = _actions

    /**
     * Carries load states from onPagingLoadStateChanged to the state mapping in init.
     */
    private val stateChangeIntent = ConflatedSharedFlow<PagingContentState>()

    /**
     * Upstream collection starts with the first subscriber, the filter chain in init, and then
     * stays active for viewModelScope.
     */
    private val selectedFilterFlow: SharedFlow<ConversationFilterResult> =
        observeFiltersUc.flow.shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * In the foreground chain, only true values pass, and each one refetches with the current
     * selectedFilter. That chain does nothing until a filter has arrived, and flatMapLatest
     * cancels its previous fetch when a new one starts.
     */
    init {
        // Reload conversations for the current filter whenever the app comes to foreground
        fgChecker.state()
            .filter { it }
            .map { selectedFilter }
            .filterNotNull()
            .flatMapLatest { fetchConversations(it) }
            .onEach { _conversationPagingSource.emit(it) }
            .launchIn(viewModelScope)

        // askToRate is a StateFlow, so setting REMIND twice in a row navigates only once. It must
        // change to another value before REMIND triggers navigation again.
        askToRate
            .filter { it == AskToRateUiState.REMIND }
            .onEach { dispatchNavigation(ConversationListNavigationAction.RemindToRate) }
            .launchIn(viewModelScope)

        // Only a change of the assigned manager triggers a new conversations request
        selectedFilterFlow
            .onEach { selectedFilter = it }
            .distinctUntilChanged { old, new -> old.getAssignedManager() == new.getAssignedManager() }
            .flatMapLatest { fetchConversations(it) }
            .onEach { _conversationPagingSource.emit(it) }
            .launchIn(viewModelScope)

        // Because PagingContentState is a data class, a repeated identical load state is mapped
        // only once. This also keeps an unchanged error from being passed to handleGlobalException
        // again.
        stateChangeIntent
            .distinctUntilChanged()
            .onEach {
                val vs = mapPagingStateOnUi(it)
                // LiveData.setValue must run on the main thread, which viewModelScope's default
                // dispatcher provides.
                _state.value = vs
            }
            .launchIn(viewModelScope)

        // When onRestored fires for the websocket states, filters are requested again; the result
        // reaches the list through selectedFilterFlow.
        webSocket.states.onRestored {
            observeFiltersUc(pageId)
        }.launchIn(viewModelScope)

        // Initial filter request for this page. No conversations are fetched until this produces a
        // filter.
        observeFiltersUc(pageId)

        // The permission check is requested only while the state is UNCHECKED. The outcome comes
        // back through the onNotificationsPermission* methods.
        if (notificationsPermissionContext.state.value == NotificationsPermissionState.UNCHECKED) {
            _actions.value = ConversationsAction.CheckNotificationsPermission.asEvent()
        }
    }

    /**
     * Clears this page's push notifications and mutes in-app notifications while the list is
     * visible; onScreenPaused turns muting off again.
     */
    fun onScreenResumed() {
        pushMessageDismisser.dismissForPage(pageId)
        inAppNotificationsMuter.shouldMuteInAppNotifications(true)
    }

    fun onScreenPaused() {
        inAppNotificationsMuter.shouldMuteInAppNotifications(false)
    }

    fun onAskToRateChanged(state: AskToRateUiState) {
        askToRate.value = state
    }

    /**
     * Each handled result stores the current epoch-millisecond time in its own pref and sends
     * analytics. Only RATE_NOW opens the store link, using the second resource as a fallback, and
     * any other result is ignored.
     */
    fun onAskToRateResult(result: AskToRateResult) {
        when (result) {
            AskToRateResult.RATE_NOW -> {
                dispatchNavigation(
                    GlobalNavigationAction.Browser(
                        R.string.ask_to_rate_uri_market.toTextValueResource(),
                        R.string.ask_to_rate_uri_market_fallback.toTextValueResource()
                    )
                )
                prefs.rateSuccessfullyTs = System.currentTimeMillis()
                analytics.trackAskToRateRateNowClicked(pageId)
            }

            AskToRateResult.REMIND_LATER -> {
                prefs.ratingRemindLaterTs = System.currentTimeMillis()
                analytics.trackAskToRateRemindLaterClicked(pageId)
            }

            AskToRateResult.CLOSE -> {
                prefs.ratingNoThanksTs = System.currentTimeMillis()
                analytics.trackAskToRateNoThanksClicked(pageId)
            }

            else -> Unit
        }
    }

    /**
     * Both branches reset ratingRemindLaterTs to 0 and stamp the current time into the pref for
     * that outcome.
     */
    fun onRemindLaterResult(result: RemindLaterResult) {
        when (result) {
            RemindLaterResult.LEAVE_REVIEW -> {
                dispatchNavigation(
                    GlobalNavigationAction.Browser(
                        R.string.ask_to_rate_uri_market.toTextValueResource(),
                        R.string.ask_to_rate_uri_market_fallback.toTextValueResource()
                    )
                )
                // The two writes are grouped between beginBulk and endBulk(true). If either write
                // throws, cancelBulk runs, the exception propagates and endBulk is skipped, so
                // analytics is not sent.
                prefs.beginBulk()
                try {
                    prefs.ratingRemindLaterTs = 0
                    prefs.rateSuccessfullyTs = System.currentTimeMillis()
                } catch (e: Exception) {
                    prefs.cancelBulk()
                    throw e
                }
                prefs.endBulk(true)
                analytics.trackRemindToRateLeaveReviewClicked(pageId)
            }

            RemindLaterResult.CLOSE -> {
                prefs.beginBulk()
                try {
                    prefs.ratingRemindLaterTs = 0
                    prefs.ratingNoThanksTs = System.currentTimeMillis()
                } catch (e: Exception) {
                    prefs.cancelBulk()
                    throw e
                }
                prefs.endBulk(true)
                analytics.trackRemindToRateNoThanksClicked(pageId)
            }

            else -> Unit
        }
    }

    /**
     * Items whose payload is not a Conversation are ignored. For a deleted user, a snackbar is
     * shown instead of opening the conversation.
     */
    fun onSubscriberClick(item: SubscriberVs) {
        val conversation = item.payload as? Conversation ?: return

        val action = if (conversation.user.status == User.Status.Deleted) {
            GlobalNavigationAction.Snackbar(R.string.user_has_been_deleted.toTextValueResource())
        } else {
            // The channel argument is null when the conversation has no last message.
            MainFragmentDirections.navigateFromPageToConversation(
                conversation.id, conversation.lastMessage?.channelId
            ).asNavigationAction()
        }

        dispatchNavigation(action)
    }

    /**
     * The payload is the notifications banner's state. Both handled states set the state to
     * CLOSED, which makes the combine in fetchConversations recompute the header; other payloads
     * do nothing.
     */
    fun onInfoBannerClick(payload: Any?) {
        when (payload) {
            NotificationsPermissionState.DENIED -> {
                analytics.trackNotificationsBannerClicked(pageId)
                _actions.value = ConversationsAction.RequestNotificationsPermission.asEvent()
                notificationsPermissionContext.state.setValue(NotificationsPermissionState.CLOSED)
            }

            NotificationsPermissionState.PERMANENTLY_DENIED -> {
                analytics.trackNotificationsBannerClicked(pageId)
                dispatchNavigation(GlobalNavigationAction.OpenAppSettings)
                notificationsPermissionContext.state.setValue(NotificationsPermissionState.CLOSED)
            }

            else -> Unit
        }
    }

    /**
     * Only the string payload "ask_to_rate" is handled here; notification state payloads do
     * nothing in this method.
     */
    fun onInfoBannerActionClick(payload: Any?) {
        if (payload == "ask_to_rate") {
            analytics.trackAskToRateBannerClicked(pageId)
            dispatchNavigation(ConversationListNavigationAction.AskToRate)
        }
    }

    /**
     * A string payload records the ask-to-rate dismissal time, while any
     * NotificationsPermissionState payload closes the notifications banner.
     */
    fun onInfoBannerCloseClick(payload: Any?) {
        when (payload) {
            "ask_to_rate" -> {
                analytics.trackAskToRateBannerDismissed(pageId)
                prefs.ratingDismissedTs = System.currentTimeMillis()
            }

            is NotificationsPermissionState -> {
                notificationsPermissionContext.state.setValue(NotificationsPermissionState.CLOSED)
                analytics.trackNotificationsBannerCloseClicked(pageId)
            }

            else -> Unit
        }
    }

    /**
     * Both NoConnection and Oops send the same Refresh action to the UI; other reasons do nothing.
     */
    fun onEmptyViewButtonClick(reason: EmptyVsReason) {
        if (reason is EmptyVsReason.NoConnection) {
            refreshConversations()
        } else if (reason is EmptyVsReason.Oops) {
            refreshConversations()
        }
    }

    fun onEmptyViewSmallButtonClick(reason: EmptyVsReason) {
        if (reason == EmptyVsReason.Oops) {
            dispatchNavigation(GlobalNavigationAction.CustomTab(R.string.href_evrilin_support.toTextValueResource()))
        }
    }

    /**
     * The retry is left to the UI through an action event.
     */
    fun onPagingActionClick() {
        _actions.value = ConversationsAction.Retry.asEvent()
    }

    fun onPagingLoadStateChanged(state: CombinedLoadStates, itemCount: Int) {
        // The result of tryEmit is not checked.
        stateChangeIntent.tryEmit(PagingContentState(state.refresh, state.append, itemCount))
    }

    /**
     * Writing the shared permission state re-runs the header choice in any active
     * fetchConversations flow.
     */
    fun onNotificationsPermissionGranted() {
        notificationsPermissionContext.state.value = NotificationsPermissionState.GRANTED
    }

    fun onNotificationsPermissionDenied() {
        notificationsPermissionContext.state.value = NotificationsPermissionState.DENIED
    }

    fun onNotificationsPermissionPermanentlyDenied() {
        notificationsPermissionContext.state.value =
            NotificationsPermissionState.PERMANENTLY_DENIED
    }

    private fun refreshConversations() {
        _actions.value = ConversationsAction.Refresh.asEvent()
    }

    /**
     * coroutineScope gives cachedIn a scope tied to this flow's collection, so the cache ends when
     * flatMapLatest switches to a new fetch. Combining with the permission and askToRate states
     * re-emits the cached PagingData with a new header on each change, without loading again. For
     * example, if askToRate is ASK and no notifications banner has appeared this session, the
     * ask-to-rate header is added.
     */
    private fun fetchConversations(filterResult: ConversationFilterResult): Flow<PagingData<ItemVs>> = flow {
        coroutineScope {
        emitAll(observeConversationsUC(
            pageId,
            status,
            filterResult.getAssignedManager()
        )
            .map { pagingData ->
                pagingData.map { ConversationListMapper.mapItem(it) }
            }
            .cachedIn(this)
            .combine(
                combine(notificationsPermissionContext.state, askToRate) { state, ask -> state to ask },
            ) { pagingData, (notificationsPermissionState, askToRateState) ->
                // The notifications banner takes precedence over the ask-to-rate banner
                when {
                    notificationsPermissionState.shouldShowBanner() -> {
                        // This code only ever sets the flag to true. Once the notifications banner
                        // has been shown, the ASK branch below adds no header.
                        notificationsPermissionContext.isBannerShownInThisSession = true
                        pagingData.insertHeaderIfContentNotEmpty(
                            header = notificationsPermissionState.toVs()
                        )
                    }
                    askToRateState == AskToRateUiState.ASK -> {
                        if (notificationsPermissionContext.isBannerShownInThisSession.not()) {
                            pagingData.insertHeaderIfContentNotEmpty(
                                header = ASK_TO_RATE_BANNER
                            )
                        } else {
                            pagingData
                        }
                    }
                    else -> pagingData
                }
            })
        }
    }

    /**
     * An error shows the error view and is also passed to global handling. With NotLoading, any
     * items produce Data. Zero items still count as Loading until append reaches the end of
     * pagination, because more pages may exist. Zero items at the end produce an empty view: the
     * plain one when NoFilters is selected, and the filter one for any other filter, including
     * null.
     */
    private fun mapPagingStateOnUi(pagingContentState: PagingContentState): ContentVs<Unit> {
        return when (val refreshState = pagingContentState.refreshState) {
            is LoadState.Loading -> ContentVs.Loading
            is LoadState.Error -> {
                val error = refreshState.error
                handleGlobalException(error)
                ContentVs.Error(error.toEmptyVs())
            }
            is LoadState.NotLoading -> {
                when {
                    pagingContentState.itemCount != 0 -> ContentVs.Data(Unit)
                    pagingContentState.appendState.endOfPaginationReached.not() -> ContentVs.Loading
                    else -> {
                        when (selectedFilter) {
                            is ConversationFilterResult.NoFilters ->
                                ContentVs.Error(NO_CONVERSATIONS_EMPTY_VS)
                            else ->
                                ContentVs.Error(NO_CONVERSATIONS_FILTER_EMPTY_VS)
                        }
                    }
                }
            }
        }
    }

    /**
     * Its equality decides which load-state updates reach mapPagingStateOnUi.
     */
    private data class PagingContentState(
        val refreshState: LoadState,
        val appendState: LoadState,
        val itemCount: Int
    )

    /**
     * Assisted factory that supplies pageId and status, the two values not available from
     * injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(pageId: Page.Id, status: Conversation.Status): ConversationListViewModel
    }
}
