/*
 * Backs the conversation's quick actions sheet with two state flows, started eagerly, that hold
 * the latest page and conversation. openMenu combines a snapshot of them with the user's prefs
 * into the sheet state. Each action handler then logs an analytics event and navigates, swaps the
 * sheet, or launches a use case flow in viewModelScope. The sheet travels through a shared flow in
 * which null closes it. The unsubscribe confirmation lives in a state flow that onUnsubscribeClick
 * fills and onUnsubscribeConfirmed reads and then clears.
 */
package com.evrilin.ui.livechat.conversation.menu.quickactions

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toParam
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.usecase.MarkConversationAsUnreadUC
import com.evrilin.domain.usecase.UnsubscribeUC
import com.evrilin.domain.usecase.observe.ObserveConversationUC
import com.evrilin.domain.usecase.observe.ObservePageFlowUC
import com.evrilin.ex.toStringForSnack
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.conversation.assign.AssignToManagerDialogFragmentArgs
import com.evrilin.ui.conversation.base.trackActionSheetUnsubscribe
import com.evrilin.ui.conversation.base.trackQuickActionsMarkThreadAsUnreadClicked
import com.evrilin.ui.conversation.base.trackSubParentUnsubscribe
import com.evrilin.ui.conversation.quickactions.trackActionSheetAssignToMe
import com.evrilin.ui.conversation.quickactions.trackActionSheetFields
import com.evrilin.ui.conversation.quickactions.trackActionSheetPauseAutomation
import com.evrilin.ui.conversation.quickactions.trackActionSheetSeqs
import com.evrilin.ui.conversation.quickactions.trackActionSheetTags
import com.evrilin.ui.conversation.quickactions.trackDialogMenuShareThreadClicked
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationBottomSheetVs
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationDialogVs
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListBottomSheetVs
import com.evrilin.ui.livechat.conversation.base.presentation.SystemMessagesVisibility
import com.evrilin.ui.livechat.conversation.base.presentation.trackDialogHideSystemMessagesClicked
import com.evrilin.ui.livechat.conversation.base.presentation.trackDialogShowSystemMessagesClicked
import com.evrilin.ui.livechat.conversation.toShareLink
import com.evrilin.ui.profile.fields.edit.presentation.EditCufCause
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsParams
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesParams
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsParams
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * The conversation's quick actions menu (MessageListViewModel forwards the menu callbacks here):
 * it opens the menu sheet from the latest conversation and page, and runs each action for the one
 * conversation and channel the assisted factory binds it to.
 */
class QuickActionsMenuViewModel @AssistedInject constructor(
  @Assisted private val conversationId: Conversation.Id,
  @Assisted private val channelId: ChannelId,
  observePageFlowUC: ObservePageFlowUC,
  observeConversationUC: ObserveConversationUC,
  private val prefs: UserPrefs,
  private val analytics: Analytics,
  private val unsubscribeUC: UnsubscribeUC,
  private val markConversationAsUnreadUC: MarkConversationAsUnreadUC,
) : BaseViewModel() {

  /**
   * Written with tryEmit from plain, non-suspending handlers, so any click can replace or close
   * the sheet without starting a coroutine.
   */
  private val _bottomSheet = ConflatedSharedFlow<ConversationBottomSheetVs?>()
  val bottomSheet: SharedFlow<ConversationBottomSheetVs?> = _bottomSheet

  /**
   * Holds at most one dialog. onUnsubscribeClick puts ConfirmUnsubscribe here, and
   * onUnsubscribeConfirmed reads its channel and resets the value to null.
   */
  private val _dialog = MutableStateFlow<ConversationDialogVs?>(null)
  val dialog: StateFlow<ConversationDialogVs?> = _dialog

  /**
   * Starts as null and stays null until the page first arrives. Meanwhile openMenu marks sharing
   * as disabled and onShareThreadClick stops early.
   */
  private val page: StateFlow<Page?> =
    observePageFlowUC(conversationId.pageId)
      .stateIn(viewModelScope, SharingStarted.Eagerly, null)

  /**
   * Also starts from null. Until the first conversation arrives, openMenu and onShareThreadClick
   * do nothing and the assign dialog receives a null manager.
   */
  private val conversation: StateFlow<Conversation?> =
    observeConversationUC.flow
      .stateIn(viewModelScope, SharingStarted.Eagerly, null)

  /**
   * Kotlin runs property initializers and init blocks in declaration order, so this call comes
   * after the conversation state flow above is already collecting the use case's flow.
   */
  init {
    observeConversationUC(conversationId)
  }

  /**
   * Without a loaded conversation there is nothing to show the menu for, so nothing opens.
   */
  fun openMenu() {
    val conversation = conversation.value ?: return
    // Every open builds a fresh snapshot, so reopening after a prefs change shows the new system
    // messages visibility.
    _bottomSheet.tryEmit(
      MessageListBottomSheetVs.QuickActionsMenu(
        pausedUntil = conversation.automationPausedUntilMs,
        assignedManager = conversation.assignedManager,
        myId = prefs.myId,
        contactStatus = conversation.user.status,
        channelId = channelId,
        // The share link names the account, so sharing needs the page.
        shareThreadEnabled = page.value != null,
        systemMessagesVisibility = systemMessagesVisibility(),
      )
    )
  }

  fun onTagsClick() {
    // The sheet is closed before leaving for the tags editor, which is keyed by the page and user
    // taken from the bound conversation id.
    closeMenu()
    analytics.trackActionSheetTags(conversationId.pageId, conversationId.userId, ScreenName.QuickActions.toParam())
    dispatchNavigation(
      GlobalNavigationAction.Deeplink(
        deeplink = GlobalDeeplinks.tagsEdit,
        params = EditTagsParams(conversationId.pageId, conversationId.userId)
      )
    )
  }

  fun onSequencesClick() {
    closeMenu()
    // Same pattern as tags: close, log with the QuickActions screen name, then deeplink with the
    // page and user.
    analytics.trackActionSheetSeqs(conversationId.pageId, conversationId.userId, ScreenName.QuickActions.toParam())
    dispatchNavigation(
      GlobalNavigationAction.Deeplink(
        deeplink = GlobalDeeplinks.sequencesEdit,
        params = EditSequencesParams(conversationId.pageId, conversationId.userId)
      )
    )
  }

  fun onCufsClick() {
    closeMenu()
    analytics.trackActionSheetFields(conversationId.pageId, conversationId.userId, ScreenName.QuickActions.toParam())
    // Edits custom fields for one user only (EditCufCause.Single). The fixed string argument is
    // passed to the editor unchanged.
    dispatchNavigation(
      GlobalNavigationAction.Deeplink(
        deeplink = GlobalDeeplinks.cufsEdit,
        params = EditCufsParams(conversationId.pageId, EditCufCause.Single(conversationId.userId), "edit_cufs_qa")
      )
    )
  }

  /**
   * Swaps the quick actions sheet for the pause intervals sheet (PauseAutomationMenuViewModel runs
   * the chosen interval or the resume).
   */
  fun onPauseAutomationClick() {
    analytics.trackActionSheetPauseAutomation(conversationId.pageId, ScreenName.QuickActions.toParam())
    // No closeMenu first: the pause sheet state replaces the quick actions state directly, with no
    // null in between.
    _bottomSheet.tryEmit(MessageListBottomSheetVs.PauseAutomationsMenu)
  }

  fun onAssignedManagerClick() {
    closeMenu()
    analytics.trackActionSheetAssignToMe(conversationId.pageId, ScreenName.QuickActions.toParam())
    // Falls back to a null manager when the conversation has not loaded. The Bundle built from
    // these args goes straight to the destination through AssignToManagerDirections.
    val args = AssignToManagerDialogFragmentArgs(conversationId.pageId, conversation.value?.assignedManager)
    dispatchNavigation(GlobalNavigationAction.Screen(AssignToManagerDirections(args.toBundle())))
  }

  /**
   * The choice is stored in the user's prefs; the message list follows it from there.
   */
  fun onSystemMessagesVisibilityChange(visibility: SystemMessagesVisibility) {
    // Stores true only for Visible; Hidden stores false.
    prefs.liveChatSystemMessagesVisible = visibility == SystemMessagesVisibility.Visible
    when (visibility) {
      SystemMessagesVisibility.Visible -> analytics.trackDialogShowSystemMessagesClicked(conversationId.pageId)
      SystemMessagesVisibility.Hidden -> analytics.trackDialogHideSystemMessagesClicked(conversationId.pageId)
    }
    // Re-emits the menu so the open sheet reflects the toggle at once. If no conversation is
    // loaded, openMenu returns and the sheet keeps its old state.
    openMenu()
  }

  fun onShareThreadClick() {
    val conversation = conversation.value ?: return
    analytics.trackDialogMenuShareThreadClicked(conversationId.pageId)
    // The click is already logged by this point, so it counts even when the page is missing and
    // nothing is shared.
    val page = page.value ?: return
    closeMenu()
    // The same link serves as both the share text and the subject.
    val link = conversation.toShareLink(page.name, channelId)
    dispatchNavigation(GlobalNavigationAction.Share(text = link, subject = link))
  }

  /**
   * On success a snackbar confirms and the screen goes back; on failure the error is shown.
   */
  fun onMarkThreadAsUnreadClick() {
    // The sheet closes at once. The snackbar and the back step wait for content data from the use
    // case.
    closeMenu()
    analytics.trackQuickActionsMarkThreadAsUnreadClicked(conversationId.pageId)
    markConversationAsUnreadUC(conversationId)
      .onContentData {
        dispatchNavigation(
          GlobalNavigationAction.Snackbar(R.string.livechat_mark_thread_as_unread_success.toTextValueResource())
        )
        // Dispatched after the success snackbar, so the confirmation is queued before the screen
        // leaves.
        dispatchNavigation(GlobalNavigationAction.Back)
      }
      .onContentError {
        // Only error content reaches here, and it is shown as a snackbar without navigating back.
        dispatchNavigation(GlobalNavigationAction.Snackbar(it.toStringForSnack()))
      }
      .launchIn(viewModelScope)
  }

  /**
   * Asks first: the confirmation dialog calls back onUnsubscribeConfirmed.
   */
  fun onUnsubscribeClick() {
    closeMenu()
    analytics.trackActionSheetUnsubscribe(conversationId.pageId, channelId.name, ScreenName.QuickActions)
    // The bound channel is stored inside the dialog state, so the confirm step reads the channel
    // from the dialog it answers.
    _dialog.value = ConversationDialogVs.ConfirmUnsubscribe(channelId)
  }

  fun onUnsubscribeConfirmed() {
    // Uses the channel of the open ConfirmUnsubscribe. If the dialog is already null, for example
    // on a second confirm, it falls back to the bound channelId.
    val channel = (_dialog.value as? ConversationDialogVs.ConfirmUnsubscribe)?.channel ?: channelId
    // Cleared before the request starts, so the dialog closes whatever the result.
    _dialog.value = null
    analytics.trackSubParentUnsubscribe(pageId = conversationId.pageId, userId = conversationId.userId)
    // Only failures are surfaced. On success nothing is dispatched here.
    unsubscribeUC(conversationId.pageId, conversationId.userId, channel)
      .onContentError {
        dispatchNavigation(GlobalNavigationAction.Snackbar(it.toStringForSnack()))
      }
      .launchIn(viewModelScope)
  }

  /*
   * Private
   */

  private fun systemMessagesVisibility(): SystemMessagesVisibility =
    if (prefs.liveChatSystemMessagesVisible) SystemMessagesVisibility.Visible else SystemMessagesVisibility.Hidden

  /**
   * Called first by each handler that leaves the menu, before its analytics and navigation.
   */
  private fun closeMenu() {
    // Null is the value that closes the sheet.
    _bottomSheet.tryEmit(null)
  }

  /**
   * The live chat graph's assign_to_manager dialog destination (no action leads to it).
   */
  private class AssignToManagerDirections(private val args: Bundle) : NavDirections {
    /**
     * A destination id rather than an action id; NavController's navigate accepts either as the
     * target.
     */
    override val actionId: Int get() = R.id.assign_to_manager
    /**
     * The Bundle from AssignToManagerDialogFragmentArgs is passed on as the destination's
     * arguments unchanged.
     */
    override val arguments: Bundle get() = args
  }

  /*
   * Assisted Injection
   */

  @AssistedFactory
  interface Factory {
    /**
     * Only the two ids come from the caller. Every other constructor parameter is filled by
     * injection.
     */
    fun create(conversationId: Conversation.Id, channelId: ChannelId): QuickActionsMenuViewModel
  }
}
