/*
 * Holds the state of the main screen: the active page, the drawer's list of pages, the selected
 * navigation destination, and one-shot events for navigation, drawer opening, muting and red-dot
 * updates. Selecting a page through setActivePage feeds selectActivePageIntent, which drives page
 * observation, unread-count observation, navigation and the account list. Page updates then flow
 * from observePageUC into the socket subscription, the stories seen-state reset and _page. Public
 * LiveData fields are read-only views of private mutable ones, and Event wrappers mark values
 * meant to be handled once.
 */
package com.evrilin.ui.livechat

import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.ContentBo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.asNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.page.toIconBadgeColor
import com.evrilin.common.presentation.page.toIconBadgeText
import com.evrilin.data.api.service.ws.WebSocketClient
import com.evrilin.deeplink.ExternalDeeplink
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.compose.v2.value.toTextValueResource as toTextValue2Resource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.isMuted
import com.evrilin.domain.usecase.SelectPageUC
import com.evrilin.domain.usecase.observe.ObservePageUC
import com.evrilin.domain.usecase.observe.ObservePagesUC
import com.evrilin.domain.usecase.observe.ObserveUnreadConversationCountUC
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.getValueOrNull
import com.evrilin.ui.audience.base.presentation.SelectSmartSegmentResult
import com.evrilin.ui.automations.host.trackDoneButtonClicked
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationParams
import com.evrilin.ui.livechat.navbar.account.AccountItemVs
import com.evrilin.ui.livechat.navbar.groupheader.GroupHeaderItemVs
import com.evrilin.ui.page.trackDialogListOpen
import com.evrilin.ui.page.trackDialogListPageAvatar
import com.evrilin.ui.signin.trackPrivacyPolicy
import com.evrilin.ui.signin.trackTermOfService
import com.evrilin.ui.stories.pages.domain.bo.SeenStoriesContext
import com.evrilin.ui.stories.pages.presentation.StoriesParams
import com.evrilin.util.Event
import com.evrilin.util.Result
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import com.evrilin.ui.main.ToolbarNavigationListener

/**
 * Keeps the last good page list. A Data result replaces it, while Error and Loading leave it
 * unchanged; for example, after Data([A, B]) an Error still yields [A, B].
 */
private fun reducer(action: ContentBo<List<Page>>, state: List<Page>): List<Page> = when (action) {
  is ContentBo.Data -> action.value
  is ContentBo.Error -> state
  is ContentBo.Loading -> state
}

class MainViewModel @Inject constructor(
    private val webSocketClient: WebSocketClient,
    private val selectPageUC: SelectPageUC,
    private val observePageUC: ObservePageUC,
    private val observePageUnreadConversationCountUC: ObserveUnreadConversationCountUC,
    private val seenStoriesContext: SeenStoriesContext,
    private val analytics: Analytics,
    private val featureToggles: FeatureToggles,
    observePagesUC: ObservePagesUC
) : BaseViewModel(), ToolbarNavigationListener {
    /**
     * Relays each observed page into the socket-subscription chain set up in init.
     */
    private val subscribeToPageChannel = ConflatedSharedFlow<Page>()

    private val _pages = MutableLiveData<Pair<List<Page>, Page.Id>>()
    val pages: LiveData<Pair<List<Page>, Page.Id>> = _pages

    private val _accounts = MutableLiveData<List<ItemVs2>>()
    val accounts: LiveData<List<ItemVs2>> = _accounts

    /**
     * Holds the latest page and optional user chosen through setActivePage. Deeplink handling
     * reads the active page from it with getValueOrNull.
     */
    private val selectActivePageIntent = ConflatedSharedFlow<Pair<Page.Id, User.Id?>>()

    private val _navigateToPage = MutableLiveData<Event<Pair<Page.Id, User.Id?>>>()
    val navigateToPage: LiveData<Event<Pair<Page.Id, User.Id?>>> = _navigateToPage

    private val _page = MutableLiveData<Page>()
    val page: LiveData<Page> = _page

    private val _openDrawer = MutableLiveData<Event<Unit>>()
    val openDrawer: LiveData<Event<Unit>> = _openDrawer

    private val _navDestination = MutableLiveData<NavDestination>()
    val navDestination: LiveData<NavDestination> = _navDestination

    private val _navDeeplink = MutableLiveData<Event<Pair<NavDestination, String>>>()
    val navDeeplink: LiveData<Event<Pair<NavDestination, String>>> = _navDeeplink

    private val _mute = MutableLiveData<Event<Result<Boolean>>>()
    val mute: LiveData<Event<Result<Boolean>>> = _mute

    private val _selectSmartSegmentResult = MutableLiveData<Event<SelectSmartSegmentResult>>()
    val selectSmartSegmentResult: LiveData<Event<SelectSmartSegmentResult>> =
        _selectSmartSegmentResult

    private val _showLiveChatNavigationItemRedDot = MutableLiveData<Event<Boolean>>()
    val showLiveChatNavigationItemRedDot: LiveData<Event<Boolean>> =
        _showLiveChatNavigationItemRedDot

    init {
        // The order matters: each page is pushed to the socket relay and its seen stories are
        // reset before observers of _page see it.
        observePageUC.observe()
            .onEach { subscribeToPageChannel.tryEmit(it) }
            .onEach { seenStoriesContext.resetSeen(it.id) }
            .onEach { _page.value = it }
            .launchIn(viewModelScope)

        // A count above zero turns the live chat red dot on and zero turns it off; for example, 3
        // gives true.
        observePageUnreadConversationCountUC
            .flow
            .onEach { _showLiveChatNavigationItemRedDot.value = (it > 0).asEvent() }
            .launchIn(viewModelScope)

        // Because only ids are compared, a new socket subscription starts only when the page
        // changes, not on every update of the same page.
        subscribeToPageChannel
            .distinctUntilChanged { old, new -> old.id == new.id }
            .onEach { webSocketClient.subscribe(it.socketChannel) }
            .launchIn(viewModelScope)

        // combine emits only after both flows have emitted, so _accounts stays unset until
        // setActivePage has run once. After that, each page-list update and each page switch
        // rebuilds the items.
        observePagesUC
            .invoke(true)
            // Folds every page update into the accumulated page list
            .scan(emptyList<Page>()) { accumulated, result -> reducer(result, accumulated) }
            .combine(
                selectActivePageIntent.distinctUntilChanged()
            ) { pages, (pageId, _) -> pages to pageId }
            .onEach { _accounts.value = toAccountsItems(it) }
            .launchIn(viewModelScope)
        
        // distinctUntilChanged compares the whole pair. Picking the same page with a different
        // user id still reruns these steps, while repeating the same pair does nothing.
        selectActivePageIntent
            .distinctUntilChanged()
            .onEach { observePageUC(it.first) }
            .onEach { observePageUnreadConversationCountUC(ObserveUnreadConversationCountUC.Params(it.first, Conversation.Status.OPENED)) }
            .onEach { _navigateToPage.value = it.asEvent() }
            .launchIn(viewModelScope)

        // Registered before the initial value is set below, so the starting destination also
        // passes through it. Tracking happens only once a page has been loaded.
        _navDestination.observeForever {
            if (it == NavDestination.LIVE_CHAT) {
                _page.value?.id?.let { trackDialogListOpen(analytics, it) }
            }
        }

        // The home tab flag decides whether the screen starts on HOME or LIVE_CHAT.
        _navDestination.value = if (featureToggles.homeTabEnabled.value) {
            NavDestination.HOME
        } else {
            NavDestination.LIVE_CHAT
        }
    }

    fun getPage(pageId: Page.Id) {
        observePageUC.invoke(pageId)
    }

    /**
     * Emitting the pair starts the chains in init for this page. A repeat of the last pair is
     * filtered out there, but selectPageUC is still called.
     */
    fun setActivePage(pageId: Page.Id, userId: User.Id? = null) {
        selectActivePageIntent.tryEmit(pageId to userId)
        selectPageUC(pageId)
    }

    fun onPrivacyPolicyClick() {
        dispatchNavigation(
            GlobalNavigationAction.CustomTab(R.string.href_evrilin_privacy.toTextValueResource())
        )
        analytics.trackPrivacyPolicy(ScreenName.PageList)
    }

    fun onTermsOfServiceClick() {
        dispatchNavigation(
            GlobalNavigationAction.CustomTab(R.string.href_evrilin_tos.toTextValueResource())
        )
        analytics.trackTermOfService()
    }

    fun onLogOutClick() {
        dispatchNavigation(GlobalNavigationAction.SignOut(ScreenName.PageList))
    }

    override fun onToolbarNavigationClick() {
        // Does nothing until a page has been loaded, so the drawer cannot open without a page.
        page.value?.id?.let {
            analytics.trackDialogListPageAvatar(it)
            _openDrawer.value = Unit.asEvent()
        }
    }

    /**
     * The destination is set first, so its observers update before the deeplink event arrives.
     * Without a deeplink, only the destination changes.
     */
    fun changeNavDestination(destination: NavDestination, deeplink: String? = null) {
        _navDestination.value = destination
        if (deeplink != null) {
            _navDeeplink.value = (destination to deeplink).asEvent()
        }
    }

    /**
     * Switches to the automations tab and shows a success snackbar. Tracking is skipped when no
     * page has been loaded.
     */
    fun onAutomationWebViewResult() {
        _page.value?.let { analytics.trackDoneButtonClicked(it.id) }
        _navDestination.value = NavDestination.AUTOMATIONS
        dispatchNavigation(
            GlobalNavigationAction.Snackbar(R.string.web_view_success_automation_created.toTextValueResource())
        )
    }

    fun selectSmartSegmentResult(smartSegmentResult: SelectSmartSegmentResult) {
        _selectSmartSegmentResult.value = smartSegmentResult.asEvent()
    }

    fun onDeeplinkReceived(deeplink: ExternalDeeplink) {
        when (deeplink) {
            is ExternalDeeplink.Story -> {
                // Story and first-automation links need an active page and are dropped when none
                // has been selected yet. The story opens as the only entry in the list, with 0 as
                // the third argument.
                selectActivePageIntent.getValueOrNull()?.first?.let {
                    val params = StoriesParams(it, listOf(deeplink.id), 0)
                    dispatchNavigation(GlobalNavigationAction.OpenStories(params))
                }
            }
            is ExternalDeeplink.Conversation -> {
                val id = Conversation.Id(deeplink.pageId, deeplink.userId)
                // The conversation screen reads its params by a params id, as the list's click passes them.
                val params = ConversationParams(id, deeplink.channelId, deeplink.messageId)
                dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.LiveChatConversation, params))
            }
            // The first-automation wizard, for the page in use (as the page screen opens it after sign-up).
            ExternalDeeplink.FirstAutomation -> selectActivePageIntent.getValueOrNull()?.first?.let {
                dispatchNavigation(MainFragmentDirections.navigateToFirstAutomation(it).asNavigationAction())
            }
            else -> Unit
        }
    }

    /**
     * Splits pages by the favorite flag, keeping their order, and adds the two group headers only
     * when both groups are non-empty. For example, [A pinned, B, C] with B selected gives the
     * pinned header, A, the other header, B marked selected, then C; if all pages are pinned, only
     * the pages appear.
     */
    private fun toAccountsItems(pagesPair: Pair<List<Page>, Page.Id?>): List<ItemVs2> {
        val pages = pagesPair.first
        val (pinnedPages, otherPages) = pages.partition { it.isFavorite }
        val selectedPageId = pagesPair.second
        val isNeedToDisplayHeaders = pinnedPages.isNotEmpty() && otherPages.isNotEmpty()

        return listOfNotNull(
            if (isNeedToDisplayHeaders) {
                GroupHeaderItemVs(textStart = R.string.pages_label_pinned.toTextValue2Resource())
            } else null,
            *pinnedPages.map { toAccountItemVs(it, it.id == selectedPageId) }.toTypedArray(),
            if (isNeedToDisplayHeaders) {
                GroupHeaderItemVs(textStart = R.string.pages_label_other.toTextValue2Resource())
            } else null,
            *otherPages.map { toAccountItemVs(it, it.id == selectedPageId) }.toTypedArray(),
        )
    }

    /**
     * Falls back to the placeholder image when the page has no avatar URL, and asks for a
     * permission refresh only when the caption status is Error.
     */
    private fun toAccountItemVs(page: Page, isSelected: Boolean) = AccountItemVs(
        pageId = page.id,
        name = page.name,
        avatar = page.avatarUrl?.toImageValue() ?: R.drawable.ic_filled_page_ava_placeholder.toImageValue(),
        badgeText = page.toIconBadgeText(),
        badgeColor = page.toIconBadgeColor(),
        conversationCount = page.openThreadCount,
        isMuted = page.isMuted,
        isExpired = page.isExpired,
        isSelected = isSelected,
        isNeedToRefreshPermission = page.captionStatus == Page.CaptionStatus.Error
    )
}
