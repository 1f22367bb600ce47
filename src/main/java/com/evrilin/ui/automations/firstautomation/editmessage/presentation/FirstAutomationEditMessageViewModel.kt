/*
 * Keeps an editable working copy of a first-automation message template, seeded from the params.
 * Text and toggle callbacks update a StateFlow, and every value it emits is copied into two
 * LiveData fields that the screen observes. Saving sends the edited message and business type back
 * as a navigation result. Back compares the working copy with the original and either leaves or
 * asks whether to discard changes.
 */
package com.evrilin.ui.automations.firstautomation.editmessage.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.backpressed.BackPressedViewModelDelegate
import com.evrilin.common.presentation.delegate.dispatchchanges.discardChangesDialog
import com.evrilin.ui.action.DiscardChangesAction
import com.evrilin.ui.automations.firstautomation.trackFirstAutomationEditMessageOpened
import com.evrilin.ui.automations.firstautomation.trackFirstAutomationEditMessageSaveClicked
import com.evrilin.ui.automations.firstautomation.domain.FirstAutomationEditMessageResult
import com.evrilin.ui.automations.firstautomation.domain.FirstAutomationMessageTemplateBo
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class FirstAutomationEditMessageViewModel @AssistedInject constructor(
    @Assisted private val params: FirstAutomationEditMessageParams,
    private val analytics: Analytics
) : BaseViewModel(), BackPressedViewModelDelegate {

    /**
     * Both LiveData fields start with the param values, so observers have a value before the flow
     * collector first runs.
     */
    private val _isEnabled = MutableLiveData(params.message.isEnabled)
    val isEnabled: LiveData<Boolean> = _isEnabled

    private val _text = MutableLiveData(params.message.text)
    val text: LiveData<String> = _text

    /**
     * The single source of edits. params.message stays untouched as the baseline for change
     * detection.
     */
    private val message = MutableStateFlow(params.message)

    init {
        // Mirror the edited message state into the exposed LiveData
        message.onEach { message ->
            _isEnabled.value = message.isEnabled
            _text.value = message.text
        }.launchIn(viewModelScope)
    }

    fun onCreate() {
        analytics.trackFirstAutomationEditMessageOpened(
            params.pageId,
            params.message.id
        )
    }

    fun onTextChange(text: String) {
        // update applies the copy atomically against the latest value.
        message.update { it.copy(text = text) }
    }

    fun onIsEnabledChange(isEnabled: Boolean) {
        message.update { it.copy(isEnabled = isEnabled) }
    }

    fun onSaveClick() {
        // Blank text falls back to the original message text
        val editedMessage = message.value
            .let { if (it.text.isBlank()) it.copy(text = params.message.text) else it }

        // The last argument is computed after the blank fallback and uses data-class equality. For
        // example, clearing the text without changing the toggle reports false.
        analytics.trackFirstAutomationEditMessageSaveClicked(
            params.pageId,
            editedMessage.id,
            editedMessage.isEnabled,
            editedMessage != params.message
        )

        dispatchNavigation(
            action = GlobalNavigationAction.BackWithResult(
                key = "first_automation_edit_message",
                result = FirstAutomationEditMessageResult(
                    businessTypeId = params.businessTypeId,
                    message = editedMessage
                )
            )
        )
    }

    /**
     * Any action other than Accept keeps the screen open with its edits.
     */
    fun onDiscardChangesResult(action: DiscardChangesAction) {
        if (action == DiscardChangesAction.Accept) {
            dispatchNavigation(GlobalNavigationAction.Back)
        }
    }

    /**
     * Unlike save, this does not apply the blank-text fallback, so blank text counts as a change
     * and shows the dialog. Retyping the original text counts as no change.
     */
    override fun onBackPressed(): Boolean {
        dispatchNavigation(
            action = when (message.value == params.message) {
                true -> GlobalNavigationAction.Back
                false -> GlobalNavigationAction.ShowAlertDialog.discardChangesDialog()
            }
        )

        return false
    }

    @AssistedFactory
    interface Factory {
        /**
         * Params are supplied at creation time, while Analytics comes from injection.
         */
        fun create(params: FirstAutomationEditMessageParams): FirstAutomationEditMessageViewModel
    }
}
