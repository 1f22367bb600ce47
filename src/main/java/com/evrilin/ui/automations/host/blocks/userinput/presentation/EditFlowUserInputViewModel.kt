/*
 * Holds the state of the user-input block editor and turns screen taps and dialog and menu replies
 * into edits, analytics events and navigation. initNavigation must run first: it fills the
 * lateinit fields and seeds editedPayloadState, the edited block that every change goes through. A
 * collector started in init maps each non-null edited block into payloadState, the view state the
 * screen draws, while save errors are written into payloadState directly. Leaving happens by
 * dispatching navigation: a plain Back, a discard prompt, or BackWithResult carrying an
 * EditFlowUserInputResult under RESULT_KEY_USER_INPUT.
 */
package com.evrilin.ui.automations.host.blocks.userinput.presentation

import com.mobile.analytics.Analytics
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.host.base.domain.FlowBlockContext
import com.mobile.analytics.generated.UserInputSettings
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.delegate.dispatchchanges.discardChangesDialog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.evrilin.ui.automations.host.blocks.userinput.domain.NEW_USER_INPUT_TEMPLATE
import viewmodel.BaseViewModel
import android.os.Bundle
import androidx.core.os.BundleCompat
import app.automation.flow.SaveMode
import com.evrilin.R
import com.evrilin.common.navigation.action.asNavigationAction
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.automation.AnswerTimeoutBo
import com.evrilin.domain.entity.automation.AnswerTypeBo
import com.evrilin.domain.entity.automation.toDefaultAdapters
import com.evrilin.ui.automations.common.domain.ValidationResult
import com.evrilin.ui.automations.host.blocks.userinput.domain.UserInputValidationError
import com.evrilin.ui.automations.host.blocks.userinput.domain.validate
import com.evrilin.ui.automations.host.blocks.userinput.trackUserInputSettingsAnswerTimeoutClicked
import com.evrilin.ui.automations.host.blocks.userinput.trackUserInputSettingsAnswerTimeoutOptionClicked
import com.evrilin.ui.automations.host.blocks.userinput.trackUserInputSettingsAnswerTypeClicked
import com.evrilin.ui.automations.host.blocks.userinput.trackUserInputSettingsAnswerTypeOptionClicked
import com.evrilin.ui.automations.host.blocks.userinput.trackUserInputSettingsApplyClicked
import com.evrilin.ui.automations.host.blocks.userinput.trackUserInputSettingsConfirmDeleteClicked
import com.evrilin.ui.automations.host.blocks.userinput.trackUserInputSettingsDeleteClicked
import com.evrilin.ui.automations.host.blocks.userinput.trackUserInputSettingsEmptyTextError
import com.evrilin.ui.menu.CustomMenuArgs
import kotlinx.coroutines.flow.update
import com.evrilin.ui.action.DiscardChangesAction

class EditFlowUserInputViewModel @Inject constructor(
    internal val analytics: Analytics
) : BaseViewModel() {

    /**
     * The block as opened, either the params payload or the template; back presses compare against
     * it and delete sends it back. Like the three fields below, it throws if read before
     * initNavigation.
     */
    internal lateinit var initialBlock: FlowEntity.Message.UserInput
    internal lateinit var blockContext: FlowBlockContext
    internal lateinit var editMode: EditMode
    internal lateinit var pageId: Page.Id

    /**
     * Starts from the template's view state so the screen has a value to draw before the first
     * edited block is mapped in.
     */
    internal val payloadState = MutableStateFlow(
        NEW_USER_INPUT_TEMPLATE.toScreenVs()
    )
    /**
     * The same MutableStateFlow as payloadState; the fragment collects it for the screen.
     */
    val payloadFlow = payloadState
    /**
     * Null only until initNavigation; the ?.copy updates below leave a null value null, and the
     * init collector skips it.
     */
    internal val editedPayloadState = MutableStateFlow<FlowEntity.Message.UserInput?>(null)

    /**
     * The collector lives as long as viewModelScope, so every change to the edited block replaces
     * the whole view state.
     */
    init {
        editedPayloadState.filterNotNull()
            .onEach { payloadState.value = it.toScreenVs() }
            .launchIn(viewModelScope)
    }

    // Asks to discard unsaved changes before leaving, otherwise leaves directly.
    fun handleBackPress(): Boolean {
        // Structural equality of the blocks: typing a letter and erasing it makes them equal
        // again, so Back then leaves without a prompt.
        val action = if (initialBlock != editedPayloadState.value) {
            GlobalNavigationAction.ShowAlertDialog.discardChangesDialog()
        } else {
            GlobalNavigationAction.Back
        }
        dispatchNavigation(action)
        // Always false, after this method has dispatched its own navigation.
        return false
    }

    /** The discard-changes dialog's answer: accepting leaves the screen, declining keeps the edits. */
    fun onDiscardChangesResult(action: DiscardChangesAction) {
        when (action) {
            DiscardChangesAction.Accept -> dispatchNavigation(GlobalNavigationAction.Back)
            DiscardChangesAction.Decline -> Unit
        }
    }

    fun initNavigation(params: EditFlowUserInputParams) {
        // A null payload means a new block, so editing starts from NEW_USER_INPUT_TEMPLATE.
        initialBlock = params.payload ?: NEW_USER_INPUT_TEMPLATE
        // Seeding the edited copy from the same value makes a freshly opened screen count as
        // unchanged for handleBackPress.
        editedPayloadState.value = initialBlock
        this.blockContext = params.blockContext
        this.editMode = params.editMode
        this.pageId = params.pageId
        analytics.track(UserInputSettings.OpenedEvent(pageId.toAccountIdParam()))
    }

    // Text edits change the edited block's content; the view state follows it (errors cleared until the next save).
    fun onTextChange(text: String) {
        editedPayloadState.update { it?.copy(content = text) }
    }

    /** Answer-timeout row (R8 AutomationActionHandler case 23): the timeout menu under "answer_timeout", current one ticked. */
    fun onAnswerTimeoutClick() {
        analytics.trackUserInputSettingsAnswerTimeoutClicked(pageId)
        // The chosen option comes back through the fragment's listener for this key to
        // onFragmentResult.
        val items = getAnswerTimeoutBoCustomMenuItems(editedPayloadState.value?.answerTimeout)
        dispatchNavigation(
            EditFlowUserInputFragmentDirections.navigateToCustomMenu(
                CustomMenuArgs(RESULT_KEY_USER_INPUT_ANSWER_TIMEOUT, items = items)
            ).asNavigationAction()
        )
    }

    /** Answer-type row (R8 AutomationActionHandler case 24): the answer-type menu under "answer_type", current one ticked. */
    fun onAnswerTypeClick() {
        analytics.trackUserInputSettingsAnswerTypeClicked(pageId)
        // Reads the edited block, so a type picked earlier on this screen is the one offered as
        // current.
        val items = getConditionCustomMenuItems(editedPayloadState.value?.answerType)
        dispatchNavigation(
            EditFlowUserInputFragmentDirections.navigateToCustomMenu(
                CustomMenuArgs(RESULT_KEY_USER_INPUT_ANSWER_TYPE, items = items)
            ).asNavigationAction()
        )
    }

    /** Delete tap (R8 AutomationActionHandler case 25): the delete confirmation under "delete_user_input". */
    fun onDeleteClick() {
        analytics.trackUserInputSettingsDeleteClicked(pageId)
        // Only the accept button leads on, through the fragment's listener for this key, to
        // onAction.
        dispatchNavigation(
            GlobalNavigationAction.ShowAlertDialog(
                RESULT_KEY_DELETE_USER_INPUT,
                AlertDialogParams(
                    title = R.string.edit_flow_user_input_delete_dialog_title.toTextValueResource(),
                    message = R.string.edit_flow_user_input_delete_dialog_message.toTextValueResource(),
                    acceptText = R.string.title_delete.toTextValueResource(),
                    declineText = R.string.btn_cancel.toTextValueResource(),
                    acceptAction = EditFlowUserInputBlockAction.AcceptDelete,
                ),
            )
        )
    }

    /**
     * Save tap (R8 AutomationActionHandler case 26): a valid block goes back under "user_input" (CREATION -> Create,
     * EDIT -> Update); an invalid one shows its errors, an empty text is tracked.
     */
    fun onActionClick() {
        // Tracked on every tap, before validation and even when there is no edited block yet.
        analytics.trackUserInputSettingsApplyClicked(pageId)
        val payload = editedPayloadState.value ?: return
        when (val result = payload.validate()) {
            ValidationResult.Valid -> {
                // Exhaustive over both edit modes, so adding a mode fails to compile here until it
                // is mapped to a save mode.
                val operation = when (editMode) {
                    EditMode.CREATION -> SaveMode.Create
                    EditMode.EDIT -> SaveMode.Update
                }
                dispatchNavigation(
                    GlobalNavigationAction.BackWithResult(
                        RESULT_KEY_USER_INPUT,
                        EditFlowUserInputResult(payload, blockContext, operation),
                    )
                )
            }
            is ValidationResult.Invalid -> {
                // Errors go into the view state only, not into the edited block, so they do not
                // affect the comparison in handleBackPress.
                payloadState.value = payloadState.value.copy(errors = result.errors)
                if (UserInputValidationError.CONTENT_EMPTY in result.errors) {
                    analytics.trackUserInputSettingsEmptyTextError(pageId)
                }
            }
        }
    }

    /**
     * The menus' answers (R8 UserInputFragmentHandler cases 1 and 2): the chosen timeout or answer type (with that
     * type's default adapters) goes into the edited block; anything else under the key is ignored.
     */
    fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (requestKey) {
            RESULT_KEY_USER_INPUT_ANSWER_TIMEOUT -> {
                // A bundle without the value returns early, before tracking or editing.
                val timeout = BundleCompat.getParcelable(bundle, requestKey, AnswerTimeoutBo::class.java) ?: return
                analytics.trackUserInputSettingsAnswerTimeoutOptionClicked(pageId, timeout)
                editedPayloadState.update { it?.copy(answerTimeout = timeout) }
            }
            RESULT_KEY_USER_INPUT_ANSWER_TYPE -> {
                val answerType = BundleCompat.getParcelable(bundle, requestKey, AnswerTypeBo::class.java) ?: return
                analytics.trackUserInputSettingsAnswerTypeOptionClicked(pageId, answerType)
                editedPayloadState.update {
                    // Switching the answer type replaces the adapters with that type's defaults,
                    // dropping any adapters the block had before.
                    it?.copy(answerType = answerType, adapters = answerType.toDefaultAdapters())
                }
            }
        }
    }

    /** The delete confirmation (R8 UserInputFragmentHandler case 0): the initial block goes back under "user_input" as Delete. */
    fun onAction(action: EditFlowUserInputBlockAction) {
        when (action) {
            EditFlowUserInputBlockAction.AcceptDelete -> {
                analytics.trackUserInputSettingsConfirmDeleteClicked(pageId)
                dispatchNavigation(
                    GlobalNavigationAction.BackWithResult(
                        RESULT_KEY_USER_INPUT,
                        EditFlowUserInputResult(initialBlock, blockContext, SaveMode.Delete),
                    )
                )
            }
        }
    }

    /**
     * Pairs with the opened event sent from initNavigation; pageId must have been set by then.
     */
    override fun onCleared() {
        analytics.track(UserInputSettings.ClosedEvent(pageId.toAccountIdParam()))
    }
}
