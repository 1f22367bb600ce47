package com.evrilin.ui.automations.host.blocks.text.presentation

import com.mobile.analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.host.base.domain.FlowTextBlockBo
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.ui.action.DiscardChangesAction
import com.evrilin.common.presentation.delegate.backpressed.BackPressedViewModelDelegate
import com.evrilin.common.presentation.delegate.dispatchchanges.discardChangesDialog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import viewmodel.BaseViewModel
import android.os.Bundle
import androidx.core.os.BundleCompat
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toCountParam
import com.evrilin.analytics.toIndexParam
import com.evrilin.analytics.toTypeParam
import com.evrilin.common.navigation.action.asNavigationAction
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.design.value.toTextValueResource
import com.evrilin.ui.automations.host.base.domain.FlowBlockOperation
import com.evrilin.ui.automations.host.base.presentation.updateKeyboard
import com.evrilin.ui.automations.host.blocks.button.domain.ButtonSettingsOperation
import com.evrilin.ui.automations.host.blocks.button.domain.ButtonSettingsResult
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsParams
import com.evrilin.ui.automations.host.blocks.button.presentation.RESULT_BUTTON_SETTINGS
import com.mobile.analytics.generated.SendMessageNode
import kotlinx.coroutines.flow.update

/**
 * State for one text block; the fragment sets the lateinit fields from its navigation args.
 */
class EditFlowTextBlockViewModel(
    val analytics: Analytics
) : BaseViewModel(), BackPressedViewModelDelegate {

    private val _results = MutableLiveData<Any>()
    val results: LiveData<Any> = _results

    private val _dialogs = MutableLiveData<Any>()
    val dialogs: LiveData<Any> = _dialogs

    lateinit var block: FlowTextBlockBo
    lateinit var pageId: Page.Id
    lateinit var editMode: EditMode
    var keyboardEnabled: Boolean = false

    // Holds the block as currently edited; compared with the original on back press.
    val pendingEvents = MutableStateFlow<FlowTextBlockBo?>(null)

    init {
        // Every value, including the initial null, is mirrored into results for as long as the
        // view model lives.
        pendingEvents.onEach { _results.value = it }.launchIn(viewModelScope)
    }

    /**
     * Asks for exit confirmation when the edited block differs from the original by equality,
     * otherwise navigates back.
     */
    override fun onBackPressed(): Boolean {
        dispatchNavigation(
            if (block != pendingEvents.value)
                GlobalNavigationAction.ShowAlertDialog.discardChangesDialog()
            else
                GlobalNavigationAction.Back
        )
        return false
    }

    // Text edits change the edited block's value (R8 SwitchedFunctionReference case 19).
    fun onTextChange(text: String) {
        pendingEvents.update { it?.copy(value = text) }
    }

    /** Add-button tap (R8 ActionInvoker case 25): tracked with the current button count, then button settings for a new button. */
    fun onAddButtonClick() {
        val current = pendingEvents.value ?: return
        analytics.track(
            SendMessageNode.AddButton.ClickedEvent(
                pageId.toAccountIdParam(),
                current.channelId.toChannelParam(),
                current.keyboard.size.toIndexParam(),
            )
        )
        openButtonSettings(current, null)
    }

    /** Button tap (R8 SwitchedFunctionReference case 20): the button at the payload's index (else by oid) opens its settings. */
    fun onButtonClick(payload: TextBlockButtonVs.Payload) {
        val current = pendingEvents.value ?: return
        val keyboard = current.keyboard
        val button = keyboard.getOrNull(payload.index)?.takeIf { it.oid == payload.oid }
            ?: keyboard.firstOrNull { it.oid == payload.oid }
            ?: return
        analytics.track(
            SendMessageNode.Button.ClickedEvent(
                pageId.toAccountIdParam(),
                button.type.type.toTypeParam(),
                current.channelId.toChannelParam(),
                (payload.index + 1).toIndexParam(),
                keyboard.size.toCountParam(),
            )
        )
        openButtonSettings(current, button)
    }

    private fun openButtonSettings(current: FlowTextBlockBo, button: com.evrilin.domain.entity.automation.KeyboardBo?) {
        val params = ButtonSettingsParams(
            pageId,
            current.oid,
            current.contentId,
            current.dataId,
            button,
            ScreenName.AutomationTextNode,
            current.channelId,
        )
        dispatchNavigation(EditFlowTextBlockFragmentDirections.navigateToButtonSettings(params).asNavigationAction())
    }

    /**
     * Delete tap (R8 ActionInvoker case 26): tracked, then a confirmation under "delete_text_block" whose accept carries
     * the original block (EditFlowTextBlockAction.ShowDeleteConfirmDialog).
     */
    fun onDeleteClick() {
        analytics.track(SendMessageNode.DeleteMessage.ClickedEvent(pageId.toAccountIdParam()))
        // The dialog's texts are shown nowhere: the delete action's own label and the app's delete text. No decline
        // button, since the fragment takes any result under this key as the confirmation; back or outside tap cancels.
        dispatchNavigation(
            GlobalNavigationAction.ShowAlertDialog(
                KEY_DIALOG_DELETE_TEXT_BLOCK,
                AlertDialogParams(
                    title = R.string.edit_flow_delete_text_title.toTextValueResource(),
                    acceptText = R.string.title_delete.toTextValueResource(),
                    acceptAction = EditFlowTextBlockAction.ShowDeleteConfirmDialog(block),
                ),
            )
        )
    }

    // The delete confirmation: the original block goes back under "text_block" as Delete (plainest reading of the names).
    fun onDeleteTextBlock() {
        analytics.track(SendMessageNode.ConfirmDelete.ClickedEvent(pageId.toAccountIdParam()))
        dispatchNavigation(
            GlobalNavigationAction.BackWithResult(RESULT_TEXT_BLOCK, EditFlowTextBlockResult(block, FlowBlockOperation.Delete))
        )
    }

    /**
     * A button settings result (R8 DispatchLambda case 4: keyboard.updateKeyboard(result.button, result.operation)) applied to
     * the edited block's keyboard.
     */
    fun onEditTextButtonSettings(bundle: Bundle) {
        val result = BundleCompat.getParcelable(bundle, RESULT_BUTTON_SETTINGS, ButtonSettingsResult::class.java) ?: return
        val operation = ButtonSettingsOperation.valueOf(result.operation.name)
        pendingEvents.update { it?.copy(keyboard = it.keyboard.updateKeyboard(result.button, operation)) }
    }

    /** Save tap (R8 ActionInvoker case 27): the edited block goes back under "text_block" (CREATION -> Create, EDIT -> Update). */
    fun onSaveClick() {
        analytics.track(SendMessageNode.Save.ClickedEvent(pageId.toAccountIdParam()))
        val current = pendingEvents.value ?: return
        val operation = when (editMode) {
            EditMode.CREATION -> FlowBlockOperation.Create
            EditMode.EDIT -> FlowBlockOperation.Update
        }
        dispatchNavigation(GlobalNavigationAction.BackWithResult(RESULT_TEXT_BLOCK, EditFlowTextBlockResult(current, operation)))
    }

    /** The discard-changes dialog's answer: accepting leaves the screen, declining keeps the edits. */
    fun onDiscardChangesResult(action: DiscardChangesAction) {
        when (action) {
            DiscardChangesAction.Accept -> dispatchNavigation(GlobalNavigationAction.Back)
            DiscardChangesAction.Decline -> Unit
        }
    }
}

// The result key the host reads the edited text block under (R8 ActionInvoker case 27) and the delete dialog's key
// (the fragment's "delete_text_block" listener).
private const val RESULT_TEXT_BLOCK = "text_block"
private const val KEY_DIALOG_DELETE_TEXT_BLOCK = "delete_text_block"
