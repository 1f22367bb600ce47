/*
 * Builds the live chat host screen state for one page and handles the screen's clicks. The tab
 * lists come from the label repository, gated on whether labels are enabled for the page. They are
 * combined with the conversation filter and the open bottom sheet into one StateFlow, which the UI
 * reads through getState. Clicks change the bottom sheet flow, update the filter status, navigate,
 * close all threads or retry the label load, and most of them also send an analytics event. The
 * labels from the last combine are kept in a field so that onLabelSelected can map a tab index
 * back to a label.
 */
package com.evrilin.ui.livechat.host.base.presentation

import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.ui.livechat.common.domain.ConversationLabelBo
import com.evrilin.ui.livechat.common.domain.ConversationListAliasBo
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterBo
import com.evrilin.ui.livechat.host.base.presentation.menu.status.LiveChatConversationsStatusVs
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.asNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.navigation.showSnackbar
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.vs.mapToVs2
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.immutableListOf
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.isLiveChatLabelsEnabled
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.usecase.observe.ObservePageFlowUC
import com.evrilin.ex.WhileSubscribedWithDelay
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.tryEmit
import com.evrilin.ui.livechat.trackConversationsStatusPickerClicked
import com.evrilin.ui.livechat.trackConversationsStatusSelected
import com.evrilin.ui.livechat.trackDialogListFilterButtonClicked
import com.evrilin.ui.livechat.trackDialogListLabelSelected
import com.evrilin.ui.livechat.trackDialogListOpen
import com.evrilin.ui.livechat.closeallthreads.domain.CloseAllThreadsUC
import com.evrilin.ui.livechat.common.domain.ConversationLabelsRepository
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterRepository
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterRepositoryFactory
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.isActive
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.ManagerConversationFilterParams
import com.evrilin.ui.livechat.host.base.presentation.menu.LiveChatHostBottomSheetVs
import com.evrilin.ui.livechat.host.base.presentation.menu.LiveChatHostMenuCallbacks
import com.evrilin.ui.main.MainFragmentDirections
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * The label id's value, as text, becomes the list id. The alias keeps the label id so the list can
 * be matched back to its label.
 */
private fun ConversationLabelBo.toConversationListVs() = LiveChatHostVs.ConversationList(
  id = id.value.toString(),
  title = TextValue2.Chars(displayName),
  alias = ConversationListAliasBo.Label(id),
  isEnabled = isEnabled,
)

/**
 * Both directions use exhaustive whens, so a status picked in the menu and the status read back
 * from the filter round-trip unchanged.
 */
private fun LiveChatConversationsStatusVs.toBo() = when (this) {
  LiveChatConversationsStatusVs.ALL -> ConversationFilterBo.Status.All
  LiveChatConversationsStatusVs.OPEN -> ConversationFilterBo.Status.Open
  LiveChatConversationsStatusVs.CLOSED -> ConversationFilterBo.Status.Closed
}

private fun ConversationFilterBo.Status.toVs() = when (this) {
  ConversationFilterBo.Status.All -> LiveChatConversationsStatusVs.ALL
  ConversationFilterBo.Status.Open -> LiveChatConversationsStatusVs.OPEN
  ConversationFilterBo.Status.Closed -> LiveChatConversationsStatusVs.CLOSED
}

class LiveChatHostViewModel @AssistedInject constructor(
   @Assisted private val pageId: Page.Id,
   internal val featureToggles: FeatureToggles,
   private val labelsRepositoryFactory: ConversationLabelsRepository.Factory,
   private val closeAllThreadsUC: CloseAllThreadsUC,
   private val observePageFlowUC: ObservePageFlowUC,
   private val analytics: Analytics,
   conversationFilterRepositoryFactory: ConversationFilterRepositoryFactory
) : BaseViewModel(), LiveChatHostCallbacks, LiveChatHostMenuCallbacks {

   /**
    * pageId is passed in at creation time; injection supplies every other constructor dependency.
    */
   @AssistedFactory
   interface Factory {
      fun create(pageId: Page.Id): LiveChatHostViewModel
   }

   internal val labelsRepository: ConversationLabelsRepository = labelsRepositoryFactory.create(pageId)

   private val defaultState: LiveChatHostVs = LiveChatHostVs(
      lists = ContentVs2.Loading,
      showTabs = true,
      conversationsStatus = LiveChatConversationsStatusVs.OPEN,
      areFiltersActivated = false,
      bottomSheet = null
   )

   /**
    * The inbox list, aliased to all conversations, always comes first. Tab index 0 is therefore
    * the inbox, and label tabs start at index 1.
    */
   private val localLists: ImmutableList<LiveChatHostVs.ConversationList> = immutableListOf(
      LiveChatHostVs.ConversationList(
         "inbox",
         TextValue2.Resource(R.string.title_conversations_inbox),
         ConversationListAliasBo.All
      )
   )
   private val conversationFilterRepository: ConversationFilterRepository =
      conversationFilterRepositoryFactory.create(pageId)

   private val bottomSheet: MutableStateFlow<LiveChatHostBottomSheetVs?> =
      MutableStateFlow(defaultState.bottomSheet)

   /**
    * Each emission starts a new labels load; onEmptyActionClick emits here to retry after an empty
    * or error view.
    */
   private val loadLabelsIntent: MutableSharedFlow<Unit> = ConflatedSharedFlow(Unit)

   /**
    * take(1) means each collector sees only the first page value, so a change to the page setting
    * or to the toggle shows up only in a later collection. Labels count as enabled only when both
    * are true.
    */
   internal val isLabelsEnabled: Flow<Boolean> = observePageFlowUC(pageId)
      .map { page ->
         page.isLiveChatLabelsEnabled && featureToggles.lcLabelsEnabled.value
      }
      .take(1)

   private val labelsLoadState: Flow<ContentBo<Unit>> = loadLabelsIntent
      .flatMapLatest {
         // flatMapLatest cancels a load that is still running when a new intent arrives. When
         // labels are disabled, the load counts as finished at once and the repository is not
         // called.
         if (isLabelsEnabled.first()) labelsRepository.loadAll() else flowOf(ContentBo.Data(Unit))
      }
      .distinctUntilChanged()

   /**
    * This is written as a side effect of conversationLists, so it stays empty until the state has
    * been collected at least once.
    */
   private var labels: List<ConversationLabelBo> = emptyList()

   // Once labels exist they are shown after the local lists regardless of the load state.
   private val conversationLists: Flow<ContentVs2<List<LiveChatHostVs.ConversationList>>> =
      labelsLoadState
         .combine(labelsRepository.observeAll()) { bo, list ->
            labels = list

            // For example, labels A and B give Data of inbox, A and B, even while a reload is
            // still Loading or has failed. With no labels, the load state is mapped with
            // localLists as its data.
            if (list.isNotEmpty()) {
               ContentVs2.Data(localLists + list.map { it.toConversationListVs() })
            } else {
               bo.mapToVs2 { localLists }
            }
         }
         .distinctUntilChanged()

   /**
    * combine emits only after all four sources have emitted once. Until then, subscribers see
    * defaultState: lists Loading, tabs shown and status OPEN.
    */
   private val state = combine(
      conversationLists,
      isLabelsEnabled,
      conversationFilterRepository.observe(),
      bottomSheet
   ) { lists, labelsEnabled, filter, sheet ->
      LiveChatHostVs(
         lists = when (lists) {
            // Loading and Error pass through unchanged; only Data is copied into an ImmutableList
            // for the view state.
            ContentVs2.Loading -> ContentVs2.Loading
            is ContentVs2.Error -> lists
            is ContentVs2.Data -> ContentVs2.Data(lists.value.asImmutable())
         },
         showTabs = labelsEnabled,
         conversationsStatus = filter.status.toVs(),
         areFiltersActivated = filter.isActive(),
         bottomSheet = sheet
      )
   }
      .stateIn(viewModelScope, SharingStarted.WhileSubscribedWithDelay, defaultState)

   /**
    * Logs the opening of the list once, with the first filter that the repository reports.
    */
   init {
      conversationFilterRepository.observe()
         .take(1)
         .onEach { filter ->
            analytics.trackDialogListOpen(pageId, filter, null)
         }
         .launchIn(viewModelScope)
   }

   fun getState(): StateFlow<LiveChatHostVs> = state

   override fun onSearchClick() {
      dispatchNavigation(MainFragmentDirections.navigateToSearchMessages(pageId).asNavigationAction())
   }

   override fun onFilterClick() {
      val params = ManagerConversationFilterParams(
         key = "conversation_filter",
         pageId = pageId,
         sourceScreenName = ScreenName.ConversationsList,
         false,
         null
      )
      dispatchNavigation(MainFragmentDirections.navigateToConversationFilterV2(params).asNavigationAction())

      analytics.trackDialogListFilterButtonClicked(
         pageId = pageId,
         status = Conversation.Status.OPENED
      )
   }

   override fun onEmptyActionClick(reason: EmptyVsReason2) {
      loadLabelsIntent.tryEmit()
   }

   override fun onEmptySecondaryActionClick(reason: EmptyVsReason2) {
      if (reason == EmptyVsReason.Oops) dispatchNavigation(GlobalNavigationAction.Support)
   }

   override fun onMenuClick() {
      // tryEmit on a MutableStateFlow always succeeds, and setting the sheet that is already shown
      // emits nothing new.
      bottomSheet.tryEmit(LiveChatHostBottomSheetVs.MainMenu)
   }

   override fun onConversationsStatusPickerClick() {
      bottomSheet.tryEmit(LiveChatHostBottomSheetVs.Status)
      analytics.trackConversationsStatusPickerClicked(pageId)
   }

   override fun onMenuClose() {
      bottomSheet.tryEmit(null)
   }

   override fun onCloseAllConversationsClicked() {
      // The sheet is hidden first. The close request then runs in viewModelScope, so it is
      // cancelled if the view model is cleared, and it shows a snackbar on success or on error.
      bottomSheet.tryEmit(null)

      closeAllThreadsUC(pageId)
         .onContentData {
            showSnackbar(R.string.live_chat_settings_all_threads_closed)
         }
         .onContentError {
            showSnackbar(R.string.subtitle_empty_view_oops)
         }
         .launchIn(viewModelScope)
   }

   override fun onConversationsStatusSelected(newStatus: LiveChatConversationsStatusVs) {
      val bo = newStatus.toBo()
      // The status update runs asynchronously, and the sheet closes and the event is tracked
      // without waiting for it. The state shows the new status only once the filter repository's
      // observe flow emits it.
      viewModelScope.launch {
         conversationFilterRepository.updateStatus(pageId = pageId, status = bo)
      }
      onMenuClose()

      analytics.trackConversationsStatusSelected(pageId = pageId, status = bo)
   }

   override fun onLabelSelected(index: Int) {
      // An empty list means either that no labels exist or that the lists have not been collected
      // yet; no event is sent in either case.
      if (labels.isEmpty()) return
      // Subtracting one skips the inbox tab. Index 0 gives getOrNull(-1), so null is tracked;
      // index 2 with labels A and B tracks B's id.
      val labelId = labels.getOrNull(index - 1)?.id
      analytics.trackDialogListLabelSelected(pageId, labelId)
   }
}
