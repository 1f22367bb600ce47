/*
 * Backs the live chat host screen for one page. It turns the conversation filter result, the
 * matching page from MainViewModel and the notification permission state into StateFlows and
 * one-shot actions for the UI. Collectors launched in init keep these flows current for the
 * ViewModel's lifetime, and the last init step asks the filter use case to observe this page id.
 * Click handlers build navigation actions from pageId, dispatch them and log analytics. The
 * permission callbacks write their result back into the shared permission context.
 */
package com.evrilin.ui.livechat3.host.presentation

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.asNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.design.compose.component.accountappbar.AccountAppBarVs
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.isMuted
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.action.Action
import com.evrilin.ui.livechat.MainFragmentDirections
import com.evrilin.ui.livechat.MainViewModel
import com.evrilin.ui.livechat3.conversationlist.base.presentation.ConversationsAction
import com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation.ManagerConversationFilterParams
import com.evrilin.ui.notificationsbanner.NotificationsPermissionContext
import com.evrilin.ui.notificationsbanner.NotificationsPermissionState
import com.evrilin.ui.page.conversations.filter.domain.ObserveConversationsFilterUC
import com.evrilin.ui.page.conversations.filter.presentation.ConversationFilterResult
import com.evrilin.ui.page.conversations.filter.presentation.getThreadCount
import com.evrilin.ui.page.trackActionSheetSettings
import com.evrilin.ui.livechat.trackDialogListFilterButtonClicked
import com.evrilin.ui.page.trackDialogListOpen
import com.evrilin.ui.page.trackDialogListShare
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class LiveChatHostViewModel @AssistedInject constructor(
  @Assisted private val pageId: Page.Id,
  @Assisted private val userId: User.Id?,
  @Assisted private val mainViewModel: MainViewModel,
  private val notificationsPermissionContext: NotificationsPermissionContext,
  private val observeConversationsFilterUC: ObserveConversationsFilterUC,
  private val analytics: Analytics
) : BaseViewModel() {

  /**
   * One-shot UI commands; in this class only the notification permission check is emitted here.
   */
  private val _actions = ConflatedSharedFlow<Action>()
  val actions: SharedFlow<Action> = _actions

  /**
   * True whenever a filter is applied, that is, whenever the latest filter result is anything
   * other than NoFilters.
   */
  private val _filters = MutableStateFlow(false)
  val filters = _filters.asStateFlow()

  /**
   * Thread count from the latest filter result; it is passed to the filter screen only when the
   * opened tab is chosen.
   */
  private val _openThreadCount = MutableStateFlow(0)
  val openThreadCount = _openThreadCount.asStateFlow()

  /**
   * Starts as IDLE and is replaced by the page's avatar, name and mute flag once a matching page
   * arrives.
   */
  private val _appBarState = MutableStateFlow(AccountAppBarVs.IDLE)
  val appBarState = _appBarState.asStateFlow()

  // Only pages matching this screen's page id
  private val page: StateFlow<Page?> = mainViewModel.page.asFlow()
    .filter { it.id == pageId }
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

  init {
    observeConversationsFilterUC.flow
      .onEach {
        _filters.value = it !is ConversationFilterResult.NoFilters
        _openThreadCount.value = it.getThreadCount()
      }
      .launchIn(viewModelScope)

    // This collector also keeps the WhileSubscribed page flow active, so page.value stays current
    // for onMenuShareBotLinkClick.
    page.filterNotNull()
      .onEach { page ->
        _appBarState.value = AccountAppBarVs(
          page.avatarUrl,
          page.name,
          page.isMuted
        )
      }
      .launchIn(viewModelScope)

    notificationsPermissionContext.state
      .onEach {
        // Only the UNCHECKED state asks the UI to check the permission. The GRANTED, DENIED and
        // PERMANENTLY_DENIED values written by the callbacks below pass through without an action.
        if (it == NotificationsPermissionState.UNCHECKED) {
          _actions.tryEmit(ConversationsAction.CheckNotificationsPermission)
        }
      }
      .launchIn(viewModelScope)

    // Starts observation for this page; its results reach the UI through the flow collected at the
    // top of init.
    observeConversationsFilterUC(pageId)
  }

  fun onCreate() {
    analytics.trackDialogListOpen(pageId)
  }

  fun onToolbarNavigationClick() {
    mainViewModel.onToolbarNavigationClick()
  }

  fun onSearchClick() {
    val action = MainFragmentDirections.navigateFromPageToSearchMessages(pageId).asNavigationAction()
    dispatchNavigation(action)
  }

  fun onFilterClick(page: Int) {
    // Tab index 0 is the opened tab and any other index is the closed one. For example, page = 1
    // gives CLOSED, so isOpenedTab is false and the thread count passed on is null.
    val status = if (page == 0) Conversation.Status.OPENED else Conversation.Status.CLOSED
    val isOpenedTab = status == Conversation.Status.OPENED
    val filter = ManagerConversationFilterParams(
      "conversation_filter",
      pageId,
      ScreenName.ConversationsList,
      isOpenedTab,
      if (isOpenedTab) openThreadCount.value else null
    )
    val action = MainFragmentDirections.navigateToConversationFilterV2(filter).asNavigationAction()
    dispatchNavigation(action)
    analytics.trackDialogListFilterButtonClicked(pageId, status)
  }

  fun onMenuShareBotLinkClick() {
    // Does nothing, not even the analytics event, until a matching page has arrived, and only acts
    // if that page has a link.
    page.value?.let { page ->
      page.link?.let { link ->
        analytics.trackDialogListShare(pageId)
        val title = link.toTextValueChars()
        val desc = R.string.share_bot_link.toTextValueResource()
        val action = GlobalNavigationAction.Share(title, desc)
        dispatchNavigation(action)
      }
    }
  }

  fun onMenuSettingsClick() {
    val action = MainFragmentDirections.navigateToPageSettings(pageId).asNavigationAction()
    dispatchNavigation(action)
    analytics.trackActionSheetSettings(pageId)
  }

  fun onMenuDevSettingsClick() {
    val action = MainFragmentDirections.navigateToDevSettings().asNavigationAction()
    dispatchNavigation(action)
  }

  /**
   * Each result is written to the shared permission context that the init collector observes;
   * because the state is no longer UNCHECKED, no further check action is emitted.
   */
  fun onNotificationsPermissionGranted() {
    notificationsPermissionContext.state.value = NotificationsPermissionState.GRANTED
  }

  fun onNotificationsPermissionDenied() {
    notificationsPermissionContext.state.value = NotificationsPermissionState.DENIED
  }

  fun onNotificationsPermissionPermanentlyDenied() {
    notificationsPermissionContext.state.value = NotificationsPermissionState.PERMANENTLY_DENIED
  }

  /**
   * Supplies the per-screen pageId, userId and MainViewModel at creation; the other dependencies
   * are injected.
   */
  @AssistedFactory
  interface Factory {
    fun create(
      pageId: Page.Id,
      userId: User.Id?,
      mainViewModel: MainViewModel
    ): LiveChatHostViewModel
  }
}
