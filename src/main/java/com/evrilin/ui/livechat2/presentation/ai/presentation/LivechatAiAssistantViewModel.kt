/*
 * Drives an AI rewrite screen that turns the original chat message into a variant chosen by an
 * edit instruction, moving the screen state through the Initial, Loading, Result and Error steps.
 * Each action click emits a request into editTextIntent; the init pipeline runs the use case for
 * it and maps its loading, data and error events onto the state. The instruction of the latest
 * request is read back from that flow's replay cache for analytics. Replace, retry, discard, back
 * and snackbar clicks all end in navigation dispatches, and only a Result step can be sent back to
 * the caller.
 */
package com.evrilin.ui.livechat2.presentation.ai.presentation

import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantScreenVs
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.v2.value.toTextValueResource as toTextValue2Resource
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.tryRepeatLast
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.DiscardChangesAction
import com.evrilin.ui.livechat2.presentation.ai.trackLcAiAssistantAiVariantBubbleClicked
import com.evrilin.ui.livechat2.presentation.ai.trackLcAiAssistantActionClicked
import com.evrilin.ui.livechat2.presentation.ai.trackLcAiAssistantDiscardClicked
import com.evrilin.ui.livechat2.presentation.ai.trackLcAiAssistantError
import com.evrilin.ui.livechat2.presentation.ai.trackLcAiAssistantOpened
import com.evrilin.ui.livechat2.presentation.ai.trackLcAiAssistantReplaceClicked
import com.evrilin.ui.livechat2.presentation.ai.trackLcAiAssistantTryAgainClicked
import com.evrilin.ui.livechat.conversation.ai.domain.AiAssistantEditTextUC
import com.evrilin.ui.livechat.conversation.ai.domain.EditTextInstructionBo
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn

class LivechatAiAssistantViewModel @AssistedInject constructor(
    @Assisted private val params: LivechatAiAssistantParams,
    private val aiAssistantEditTextUC: AiAssistantEditTextUC,
    private val analytics: Analytics,
) : BaseViewModel() {

    /**
     * Inclusive length bounds used once, when the initial step is built. For example, a
     * 120-character message allows both actions, a 30-character one only lengthening, and a
     * 600-character one only shortening.
     */
    companion object {
        private const val MAKE_LONGER_LENGTH_THRESHOLD = 500
        private const val MAKE_SHORTER_LENGTH_THRESHOLD = 50
    }

    /**
     * Lets the screen params be passed in at creation while the use case and analytics come from
     * injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(params: LivechatAiAssistantParams): LivechatAiAssistantViewModel
    }

    // Shortening needs a long enough text, lengthening a short enough one.
    private val _state = MutableStateFlow(
        LivechatAiAssistantScreenVs(
            originalMessage = params.originalMessage,
            step = LivechatAiAssistantScreenVs.Step.Initial(
                allowMakeShorter = MAKE_SHORTER_LENGTH_THRESHOLD <= params.originalMessage.length,
                allowMakeLonger = MAKE_LONGER_LENGTH_THRESHOLD >= params.originalMessage.length,
            ),
        )
    )
    val state: StateFlow<LivechatAiAssistantScreenVs> = _state

    /**
     * Holds the pending edit request. Its replay cache is the only record of which instruction the
     * current result or error belongs to.
     */
    private val editTextIntent = ConflatedSharedFlow<AiAssistantEditTextUC.Params>()

    /**
     * Takes the first entry of the flow's replay cache, so it returns null before any action has
     * been emitted. Every analytics call that needs an instruction is skipped in that case.
     */
    private fun getInstruction(flow: MutableSharedFlow<AiAssistantEditTextUC.Params>) = flow.replayCache
        .firstOrNull()
        ?.instruction

    /**
     * Null unless the screen is showing a generated answer. This is what stops a replace from
     * returning anything while the screen is loading, in error, or still in its initial step.
     */
    private fun getResult() = _state.value.step as? LivechatAiAssistantScreenVs.Step.Result

    init {
        // flatMapConcat handles requests one at a time, so a request emitted while another is
        // still running waits for the first use-case flow to finish instead of cancelling it.
        editTextIntent
            .flatMapConcat { params ->
                aiAssistantEditTextUC.invoke(params)
            }
            .onContentLoading {
                // Each step update copies the state, keeping originalMessage and replacing only
                // the step. The Initial step and its allow flags are therefore gone once the first
                // request starts.
                _state.value = _state.value.copy(step = LivechatAiAssistantScreenVs.Step.Loading)
            }
            .onContentData {
                // The result stores the instruction returned with the answer, so the screen shows
                // the instruction the answer was produced for.
                _state.value = _state.value.copy(
                    step = LivechatAiAssistantScreenVs.Step.Result(
                        instruction = it.instruction,
                        aiMessage = it.answer
                    )
                )
            }
            .onContentError { error ->
                getInstruction(editTextIntent)?.let {
                    // This params is the constructor's, not the request lambda's, so the page id
                    // sent to analytics always comes from the screen params.
                    analytics.trackLcAiAssistantError(params.pageId, it)
                }
                _state.value = _state.value.copy(step = LivechatAiAssistantScreenVs.Step.Error(error))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Only records that the screen opened. The screen has to call it itself, because nothing in
     * this class invokes it.
     */
    fun onCreate() {
        analytics.trackLcAiAssistantOpened(params.pageId)
    }

    /**
     * Always rewrites params.originalMessage, never an earlier answer. A later instruction
     * therefore starts again from the user's own text.
     */
    fun onActionClick(action: EditTextInstructionBo) {
        analytics.trackLcAiAssistantActionClicked(params.pageId, action)
        editTextIntent.tryEmit(
            AiAssistantEditTextUC.Params(
                pageId = params.pageId,
                text = params.originalMessage,
                instruction = action,
            )
        )
    }

    /**
     * Actions other than REPLACE, TRY_AGAIN and DISCARD are ignored.
     */
    fun onResultActionClick(action: LivechatAiAssistantResultAction) {
        when (action) {
            LivechatAiAssistantResultAction.REPLACE -> returnResult(false)
            LivechatAiAssistantResultAction.TRY_AGAIN -> {
                getInstruction(editTextIntent)?.let { instruction ->
                    analytics.trackLcAiAssistantTryAgainClicked(params.pageId, instruction)
                }
                // The retry reuses what the intent flow already holds rather than building new
                // params from the current state.
                editTextIntent.tryRepeatLast()
            }

            LivechatAiAssistantResultAction.DISCARD -> {
                getInstruction(editTextIntent)?.let { instruction ->
                    analytics.trackLcAiAssistantDiscardClicked(params.pageId, instruction)
                }
                // Uses the same dialog key and actions as back-press. The user's choice comes back
                // through onDiscardChangesResult.
                dispatchNavigation(
                    action = GlobalNavigationAction.ShowAlertDialog(
                        key = "discard_changes",
                        params = AlertDialogParams(
                            title = R.string.discard_changes_confirmation_title.toTextValueResource(),
                            message = null,
                            acceptText = R.string.discard_changes_confirmation_accept.toTextValueResource(),
                            declineText = R.string.discard_changes_confirmation_decline.toTextValueResource(),
                            acceptAction = DiscardChangesAction.Accept,
                            declineAction = DiscardChangesAction.Decline
                        )
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * Does not replace the text directly. It offers a snackbar whose REPLACE action comes back
     * through onSnackbarActionClick, and from there to returnResult(true).
     */
    fun onTextClick() {
        getInstruction(editTextIntent)?.let { instruction ->
            analytics.trackLcAiAssistantAiVariantBubbleClicked(params.pageId, instruction)
        }
        dispatchNavigation(
            action = GlobalNavigationAction.SnackbarWithAction(
                text = R.string.livechat_ai_text_click_snackbar_text.toTextValue2Resource(),
                actionText = R.string.livechat_ai_text_click_snackbar_action.toTextValue2Resource(),
                action = LivechatAiAssistantResultAction.REPLACE
            )
        )
    }

    /**
     * Only a generated answer needs a confirmation, because leaving from any other step loses
     * nothing the user could still keep.
     */
    fun onBackPressed() {
        if (_state.value.step is LivechatAiAssistantScreenVs.Step.Result) {
            dispatchNavigation(
                action = GlobalNavigationAction.ShowAlertDialog(
                    key = "discard_changes",
                    params = AlertDialogParams(
                        title = R.string.discard_changes_confirmation_title.toTextValueResource(),
                        message = null,
                        acceptText = R.string.discard_changes_confirmation_accept.toTextValueResource(),
                        declineText = R.string.discard_changes_confirmation_decline.toTextValueResource(),
                        acceptAction = DiscardChangesAction.Accept,
                        declineAction = DiscardChangesAction.Decline
                    )
                )
            )
        } else {
            dispatchNavigation(
                action = GlobalNavigationAction.Back
            )
        }
    }

    /**
     * The reason is typed as EmptyVsReason2 but matched against EmptyVsReason values. Both
     * NoConnection and Oops retry the last request, and any other reason, including null, does
     * nothing.
     */
    fun onErrorActionClick(reason: EmptyVsReason2?) {
        when (reason) {
            EmptyVsReason.NoConnection -> editTextIntent.tryRepeatLast()

            EmptyVsReason.Oops -> editTextIntent.tryRepeatLast()

            else -> {}
        }
    }

    /**
     * Only the Oops error offers a secondary action, which opens the support page in a custom tab.
     */
    fun onErrorSecondaryActionClick(reason: EmptyVsReason2?) {
        when (reason) {
            EmptyVsReason.Oops -> dispatchNavigation(
                action = GlobalNavigationAction.CustomTab(
                    url = R.string.href_evrilin_support.toTextValueResource()
                )
            )

            else -> {}
        }
    }

    /**
     * Decline, or any other action, leaves the screen open with its current step.
     */
    fun onDiscardChangesResult(action: DiscardChangesAction) {
        when (action) {
            DiscardChangesAction.Accept -> dispatchNavigation(
                action = GlobalNavigationAction.Back
            )

            else -> {}
        }
    }

    /**
     * REPLACE is the only snackbar action handled here, matching the one that onTextClick
     * attaches.
     */
    fun onSnackbarActionClick(action: Action) {
        when (action) {
            LivechatAiAssistantResultAction.REPLACE -> returnResult(true)
            else -> {}
        }
    }

    /**
     * Does nothing unless the step is Result. isFromToast is true for the snackbar path and false
     * for the result button. The answer goes back under params.resultKey, which the caller is
     * expected to listen for.
     */
    private fun returnResult(isFromToast: Boolean) {
        getResult()?.let { result ->
            getInstruction(editTextIntent)?.let { instruction ->
                analytics.trackLcAiAssistantReplaceClicked(params.pageId, instruction, isFromToast)
            }
            dispatchNavigation(
                action = GlobalNavigationAction.BackWithResult(
                    key = params.resultKey,
                    result = AskAiAssistantResult(answer = result.aiMessage)
                )
            )
        }
    }
}
