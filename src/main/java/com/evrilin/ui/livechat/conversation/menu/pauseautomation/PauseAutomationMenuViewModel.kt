/*
 * Handles the pause-automation menu of one conversation: each click hides the menu through
 * bottomSheet, logs an analytics event, then starts the pause or resume use case. Results of those
 * use cases are read only from their flows, collected in init for the ViewModel's lifetime, and a
 * failure turns into a snackbar navigation action while success does nothing here.
 */
package com.evrilin.ui.livechat.conversation.menu.pauseautomation

import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toParam
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.usecase.PauseAutomationUC
import com.evrilin.domain.usecase.ResumeAutomationUC
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.conversation.quickactions.trackActionSheetResumeAutomation
import com.evrilin.ui.conversation.quickactions.trackActionSheetTimePeriod
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationBottomSheetVs
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PauseAutomationMenuViewModel @AssistedInject constructor(
  @Assisted private val conversationId: Conversation.Id,
  private val analytics: Analytics,
  private val pauseAutomationUC: PauseAutomationUC,
  private val resumeAutomationUC: ResumeAutomationUC,
) : BaseViewModel(), PauseAutomationMenuCallbacks {

  /**
   * Emitting null here means no bottom sheet is shown; closeMenu is the only emitter in this
   * class.
   */
  private val _bottomSheet = ConflatedSharedFlow<ConversationBottomSheetVs?>()
  val bottomSheet: SharedFlow<ConversationBottomSheetVs?> = _bottomSheet

  init {
    // Collected in viewModelScope, so it stops when the ViewModel is cleared; only failed results
    // are handled.
    pauseAutomationUC.flow
      .onEach { result ->
        if (result.isFailure) dispatchNavigation(
          GlobalNavigationAction.Snackbar(R.string.pause_automation_failed.toTextValueResource())
        )
      }
      .launchIn(viewModelScope)

    resumeAutomationUC.flow
      .onEach { result ->
        if (result.isFailure) dispatchNavigation(
          GlobalNavigationAction.Snackbar(R.string.resume_automation_failed.toTextValueResource())
        )
      }
      .launchIn(viewModelScope)
  }

  /**
   * seconds goes to the use case, while text is used only for analytics.
   */
  override fun onPauseIntervalClick(seconds: Long, text: String) {
    closeMenu()
    analytics.trackActionSheetTimePeriod(
      conversationId.pageId, text, ScreenName.QuickActions.toParam()
    )
    pauseAutomationUC(PauseAutomationUC.Params(conversationId, seconds))
  }

  override fun onResumeAutomationClick() {
    closeMenu()
    // Unlike the pause event, this one is tagged with the Dialog screen name.
    analytics.trackActionSheetResumeAutomation(
      conversationId.pageId, ScreenName.Dialog.toParam()
    )
    resumeAutomationUC(ResumeAutomationUC.Params(conversationId))
  }

  /*
   * Private
   */

  private fun closeMenu() {
    _bottomSheet.tryEmit(null)
  }

  /*
   * Assisted Injection
   */

  @AssistedFactory
  interface Factory {
    /**
     * conversationId comes from the caller at creation time; Dagger supplies the other constructor
     * arguments.
     */
    fun create(conversationId: Conversation.Id): PauseAutomationMenuViewModel
  }
}
