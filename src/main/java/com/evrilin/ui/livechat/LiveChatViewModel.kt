/*
 * Holds the live chat screen's state and turns user actions into LiveData for the UI to observe.
 * setActivePage and refreshPage offer intents into conflated channels. Flows launched in init on
 * viewModelScope read those channels, together with the page and page-list streams from the use
 * cases, and write results into LiveData. Each observed page is also forwarded to a second
 * channel, so the socket is resubscribed only when the page id changes. One-shot outputs are
 * wrapped in Event, while page, pages and navDestination keep the latest value.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.AccessToken
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toStatusParam
import com.evrilin.data.api.service.ws.WebSocketClient
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.domain.usecase.RefreshPermissionResult
import com.evrilin.domain.usecase.RefreshPermissionsUC
import com.evrilin.domain.usecase.SelectPageUC
import com.evrilin.domain.usecase.observe.ObservePageUC
import com.evrilin.domain.usecase.observe.ObservePagesUC
import com.evrilin.ex.safeOffer
import com.evrilin.ui.audience.base.presentation.SelectSmartSegmentResult
import com.evrilin.ui.education.presentation.GlobalNavigationAction
import com.evrilin.ui.education.presentation.NavigationAction
import com.evrilin.util.Event
import com.evrilin.util.Result
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.DialogList
import com.mobile.analytics.event.Settings
import javax.inject.Inject
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.transformLatest

class LiveChatViewModel @Inject constructor(
    private val webSocketClient: WebSocketClient,
    private val selectPageUC: SelectPageUC,
    private val observePageUC: ObservePageUC,
    observePagesUC: ObservePagesUC,
    internal val refreshPermissionsUC: RefreshPermissionsUC,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * Conflated, so only the most recent page waits here; it separates page observation from
     * socket subscription.
     */
    private val subscribeToPageChannel = ConflatedBroadcastChannel<Page>()

    /**
     * Emits nothing until both the page list has been scanned and setActivePage has been called at
     * least once, because combine needs a value from each flow.
     */
    private val _pages: MutableLiveData<Pair<List<Page>, Page.Id>> = MutableLiveData()
    val pages: LiveData<Pair<List<Page>, Page.Id>> = _pages

    private val refreshPermissionsIntent = ConflatedBroadcastChannel<Page.Id>()
    /**
     * Holds a page id and an optional user id; only the latest pair is kept.
     */
    private val selectActivePageIntent = ConflatedBroadcastChannel<Pair<Page.Id, User.Id?>>()

    private val _navigateToPage = MutableLiveData<Event<Pair<Page.Id, User.Id?>>>()
    val navigateToPage: LiveData<Event<Pair<Page.Id, User.Id?>>> = _navigateToPage

    private val _page: MutableLiveData<Page> = MutableLiveData()
    val page: LiveData<Page> = _page

    private val _openDrawer: MutableLiveData<Event<Unit>> = MutableLiveData()
    val openDrawer: LiveData<Event<Unit>> = _openDrawer

    private val _navDestination: MutableLiveData<NavDestination> = MutableLiveData()
    val navDestination: LiveData<NavDestination> = _navDestination

    private val _mute: MutableLiveData<Event<Result<Boolean>>> = MutableLiveData()
    val mute: LiveData<Event<Result<Boolean>>> = _mute

    private val _refreshPermissionsResult: MutableLiveData<Event<RefreshPermissionResult>> = MutableLiveData()
    val refreshPermissionsResult: LiveData<Event<RefreshPermissionResult>> = _refreshPermissionsResult

    private val _selectSmartSegmentResult: MutableLiveData<Event<SelectSmartSegmentResult>> = MutableLiveData()
    val selectSmartSegmentResult: LiveData<Event<SelectSmartSegmentResult>> = _selectSmartSegmentResult

    private val _navigation: MutableLiveData<Event<NavigationAction>> = MutableLiveData()
    val navigation: LiveData<Event<NavigationAction>> = _navigation

    init {
        // Each observed page is sent to the socket channel and also published as the current page.
        observePageUC.observe()
            .onEach { subscribeToPageChannel.safeOffer(it) }
            .onEach { _page.value = it }
            .launchIn(viewModelScope)

        // Resubscribe to the socket only when the page itself changes
        subscribeToPageChannel.asFlow()
            .distinctUntilChanged { old, new -> old.id == new.id }
            .onEach { webSocketClient.subscribe(it.socketChannel) }
            .launchIn(viewModelScope)

        // scan starts from an empty list and applies each operation's reducer to the previous
        // list, so an empty list comes first. Then, for example, an operation adding two pages
        // yields a list of two. combine pairs the list with the selected page id and drops the
        // user id.
        observePagesUC.flow
            .scan(emptyList<Page>()) { accumulator, operation -> operation.reducer(accumulator) }
            .combine(selectActivePageIntent.asFlow().distinctUntilChanged()) { p, f -> p to f.first }
            .onEach { _pages.value = it }
            .launchIn(viewModelScope)

        // A navigation event fires once per distinct pair, so the same page with a different user
        // id navigates again.
        selectActivePageIntent.asFlow()
            .distinctUntilChanged()
            .onEach { _navigateToPage.value = it.asEvent() }
            .launchIn(viewModelScope)

        // transformLatest cancels a refresh still in progress when a new page id arrives, so only
        // the newest request's results are published.
        refreshPermissionsIntent.asFlow()
            .transformLatest { pageId -> refreshPermissionsUC(pageId).collect(this) }
            .onEach { result ->
                if (result is RefreshPermissionResult.Failure) {
                    // A failure is tracked with the page's account id and the status of the
                    // current Facebook access token before the result is published.
                    analytics.trackEvent(DialogList.RefreshPermissions.ErrorEvent(
                        result.pageId.toAccountIdParam(),
                        AccessToken.getCurrentAccessToken().toStatusParam()
                    ))
                }
                _refreshPermissionsResult.value = result.asEvent()
            }
            .launchIn(viewModelScope)
        observePagesUC(ObservePagesUC.Params(true, true))
        // The screen starts at LIVE_CHAT until changeNavDestination replaces it.
        _navDestination.value = NavDestination.LIVE_CHAT
    }

    /**
     * Delegates to observePageUC and returns its Boolean unchanged.
     */
    fun getPage(pageId: Page.Id): Boolean = observePageUC(pageId)

    fun setActivePage(pageId: Page.Id, userId: User.Id? = null) {
        // Offering the intent drives the navigation event and the selected id in pages;
        // selectPageUC is then told of the same page.
        selectActivePageIntent.safeOffer(pageId to userId)
        selectPageUC(pageId)
    }

    fun refreshPage(pageId: Page.Id) {
        // The press is tracked even when it will cancel a refresh already running.
        analytics.trackEvent(DialogList.RefreshPermissions.PressedEvent(pageId.toAccountIdParam()))
        refreshPermissionsIntent.safeOffer(pageId)
    }

    fun openDrawer() {
        _openDrawer.value = Unit.asEvent()
    }

    fun changeNavDestination(destination: NavDestination) {
        _navDestination.value = destination
    }

    fun selectSmartSegmentResult(smartSegmentResult: SelectSmartSegmentResult) {
        _selectSmartSegmentResult.value = smartSegmentResult.asEvent()
    }

    fun onImageClicked(pageId: Page.Id) {
        // Emits a one-shot navigation to settings, then tracks the open with the page's account
        // id.
        _navigation.value = GlobalNavigationAction.Screen(LiveChatFragmentDirections.navigateToSettings()).asEvent()
        analytics.trackEvent(Settings.OpenEvent(pageId.toAccountIdParam()))
    }
}
