/*
 * Drives the live chat AI rewrite screen. A chosen instruction is emitted as use case params into
 * an intent flow. A collector started in init runs the use case for each request and turns its
 * loading, data and error states into the step of the exposed screen state. Retries read back the
 * last params, and replacing navigates back with the AI answer under the caller's result key. Back
 * asks for confirmation only while a result is shown.
 */
package com.evrilin.ui.livechat.conversation.ai.presentation

import androidx.lifecycle.viewModelScope

import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.dispatchchanges.discardChangesDialog
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.design.value.toTextValueResource as toTextValueResourceV1
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.tryRepeatLast
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.DiscardChangesAction
import com.evrilin.ui.livechat.conversation.ai.trackLcAiAssistantAiVariantBubbleClicked
import com.evrilin.ui.livechat.conversation.ai.trackLcAiAssistantActionClicked
import com.evrilin.ui.livechat.conversation.ai.trackLcAiAssistantDiscardClicked
import com.evrilin.ui.livechat.conversation.ai.trackLcAiAssistantError
import com.evrilin.ui.livechat.conversation.ai.trackLcAiAssistantOpened
import com.evrilin.ui.livechat.conversation.ai.trackLcAiAssistantReplaceClicked
import com.evrilin.ui.livechat.conversation.ai.trackLcAiAssistantTryAgainClicked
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

    companion object {
        /**
         * Messages of at least 50 characters may be shortened and those of at most 500 may be
         * lengthened. A 30-character message gets only the longer option, a 600-character one gets
         * only the shorter option, and anything from 50 to 500 gets both.
         */
        private const val MAKE_SHORTER_LENGTH_THRESHOLD = 50
        private const val MAKE_LONGER_LENGTH_THRESHOLD = 500
    }

    /**
     * The Initial step and its option flags are computed once here from the message length. Later
     * updates only replace the step with Loading, Result or Error.
     */
    private val _state = MutableStateFlow(
        LivechatAiAssistantScreenVs(
            originalMessage = params.originalMessage,
            step = LivechatAiAssistantScreenVs.Step.Initial(
                allowMakeShorter = params.originalMessage.length >= MAKE_SHORTER_LENGTH_THRESHOLD,
                allowMakeLonger = params.originalMessage.length <= MAKE_LONGER_LENGTH_THRESHOLD,
            )
        )
    )

    val state: StateFlow<LivechatAiAssistantScreenVs> = _state

    /**
     * Carries edit requests from onActionClick. Its replay cache also records the last requested
     * instruction for analytics and retries.
     */
    private val editTextIntent = ConflatedSharedFlow<AiAssistantEditTextUC.Params>()

    init {
        // flatMapConcat runs one use case flow at a time, so a request emitted while another is
        // running is handled only after the earlier one completes.
        editTextIntent
            .flatMapConcat { aiAssistantEditTextUC(it) }
            .onContentLoading {
                _state.value = _state.value.copy(
                    step = LivechatAiAssistantScreenVs.Step.Loading
                )
            }
            .onContentData {
                _state.value = _state.value.copy(
                    step = LivechatAiAssistantScreenVs.Step.Result(
                        instruction = it.instruction,
                        aiMessage = it.answer,
                    )
                )
            }
            .onContentError {
                // Errors are tracked only when a request is cached, so that its instruction can be
                // attached.
                editTextIntent.getInstruction()?.let {
                    analytics.trackLcAiAssistantError(params.pageId, it)
                }

                _state.value = _state.value.copy(
                    step = LivechatAiAssistantScreenVs.Step.Error(
                        cause = it
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Returns the instruction of the most recent request, or null if none has been emitted yet.
     */
    private fun MutableSharedFlow<AiAssistantEditTextUC.Params>.getInstruction(): EditTextInstructionBo? {
        return replayCache.firstOrNull()?.instruction
    }

    /**
     * Returns null whenever the screen is not showing a result, such as while loading or after an
     * error.
     */
    private fun getResult(): LivechatAiAssistantScreenVs.Step.Result? {
        return _state.value.step as? LivechatAiAssistantScreenVs.Step.Result
    }

    fun onCreate() {
        analytics.trackLcAiAssistantOpened(params.pageId)
    }

    /**
     * Always edits the original message rather than a previous AI answer, so instructions do not
     * build on each other.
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

    fun onResultActionClick(action: LivechatAiAssistantResultAction) {
        when (action) {
            LivechatAiAssistantResultAction.TRY_AGAIN -> {
                editTextIntent.getInstruction()?.let {
                    analytics.trackLcAiAssistantTryAgainClicked(params.pageId, it)
                }

                // Retries through tryRepeatLast on the intent flow, whose cache holds the params
                // of the last request.
                editTextIntent.tryRepeatLast()
            }

            // isFromToast false marks the replace button, as distinct from the snackbar path in
            // onSnackbarActionClick.
            LivechatAiAssistantResultAction.REPLACE -> returnResult(isFromToast = false)
            LivechatAiAssistantResultAction.DISCARD -> {
                editTextIntent.getInstruction()?.let {
                    analytics.trackLcAiAssistantDiscardClicked(params.pageId, it)
                }

                // The screen is left only if the dialog is accepted; see onDiscardChangesResult.
                dispatchNavigation(GlobalNavigationAction.ShowAlertDialog.discardChangesDialog())
            }
        }
    }

    fun onTextClick() {
        editTextIntent.getInstruction()?.let {
            analytics.trackLcAiAssistantAiVariantBubbleClicked(params.pageId, it)
        }

        // The snackbar carries REPLACE as its action, and that action comes back through
        // onSnackbarActionClick.
        dispatchNavigation(
            GlobalNavigationAction.SnackbarWithAction(
                text = R.string.livechat_ai_text_click_snackbar_text.toTextValueResource(),
                actionText = R.string.livechat_ai_text_click_snackbar_action.toTextValueResource(),
                action = LivechatAiAssistantResultAction.REPLACE,
            )
        )
    }

    fun onBackPressed() {
        // Only a shown AI result needs confirmation. In Initial, Loading or Error the screen
        // closes at once.
        if (_state.value.step is LivechatAiAssistantScreenVs.Step.Result) {
            dispatchNavigation(GlobalNavigationAction.ShowAlertDialog.discardChangesDialog())
        } else {
            dispatchNavigation(GlobalNavigationAction.Back)
        }
    }

    fun onErrorActionClick(reason: EmptyVsReason2?) {
        // Both NoConnection and Oops retry the last request, while other reasons and null do
        // nothing.
        when (reason) {
            EmptyVsReason.NoConnection,
            EmptyVsReason.Oops,
            -> editTextIntent.tryRepeatLast()

            else -> {}
        }
    }

    fun onErrorSecondaryActionClick(reason: EmptyVsReason2?) {
        when (reason) {
            // Only Oops has a secondary action, which opens the support page in a custom tab.
            EmptyVsReason.Oops -> {
                dispatchNavigation(GlobalNavigationAction.CustomTab(R.string.href_evrilin_support.toTextValueResourceV1()))
            }

            else -> {}
        }
    }

    fun onDiscardChangesResult(action: DiscardChangesAction) {
        when (action) {
            // Any answer other than Accept keeps the screen open with its result.
            DiscardChangesAction.Accept -> dispatchNavigation(GlobalNavigationAction.Back)
            else -> {}
        }
    }

    fun onSnackbarActionClick(action: Action) {
        when (action) {
            LivechatAiAssistantResultAction.REPLACE -> returnResult(isFromToast = true)
            else -> {}
        }
    }

    /**
     * Does nothing unless a Result step is shown. Otherwise it tracks the replace and returns the
     * AI message to the caller under params.resultKey while leaving the screen.
     */
    private fun returnResult(isFromToast: Boolean) {
        getResult()?.let {
            editTextIntent.getInstruction()?.let { instruction ->
                analytics.trackLcAiAssistantReplaceClicked(
                    pageId = params.pageId,
                    instruction = instruction,
                    isFromToast = isFromToast,
                )
            }

            dispatchNavigation(
                GlobalNavigationAction.BackWithResult(
                    key = params.resultKey,
                    result = AskAiAssistantResult(answer = it.aiMessage),
                )
            )
        }
    }

    /**
     * Lets the caller supply params at creation, while the use case and analytics come from
     * injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(params: LivechatAiAssistantParams): LivechatAiAssistantViewModel
    }
}
