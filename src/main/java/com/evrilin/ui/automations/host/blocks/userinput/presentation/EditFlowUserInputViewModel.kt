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
import com.evrilin.ui.action.DiscardChangesAction

class EditFlowUserInputViewModel @Inject constructor(
    internal val analytics: Analytics
) : BaseViewModel() {

    internal lateinit var initialBlock: FlowEntity.Message.UserInput
    internal lateinit var blockContext: FlowBlockContext
    internal lateinit var editMode: EditMode
    internal lateinit var pageId: Page.Id

    /**
     * Starts from the placeholder so the screen has a value before initNavigation. It is replaced
     * once an edited block arrives.
     */
    internal val payloadState = MutableStateFlow(
        NEW_USER_INPUT_TEMPLATE.toScreenVs()
    )
    val payloadFlow = payloadState
    internal val editedPayloadState = MutableStateFlow<FlowEntity.Message.UserInput?>(null)

    init {
        // filterNotNull skips the initial null, so view state is built only after initNavigation
        // sets a block.
        editedPayloadState.filterNotNull()
            .onEach { payloadState.value = it.toScreenVs() }
            .launchIn(viewModelScope)
    }

    // Asks to discard unsaved changes before leaving, otherwise leaves directly.
    fun handleBackPress(): Boolean {
        // initialBlock is lateinit, so this throws if initNavigation has not run.
        val action = if (initialBlock != editedPayloadState.value) {
            GlobalNavigationAction.ShowAlertDialog.discardChangesDialog()
        } else {
            GlobalNavigationAction.Back
        }
        dispatchNavigation(action)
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
        // The placeholder also becomes the initial block, so an untouched new block counts as
        // unchanged on back press.
        initialBlock = params.payload ?: NEW_USER_INPUT_TEMPLATE
        editedPayloadState.value = initialBlock
        this.blockContext = params.blockContext
        this.editMode = params.editMode
        this.pageId = params.pageId
        analytics.track(UserInputSettings.OpenedEvent(pageId.toAccountIdParam()))
    }

    override fun onCleared() {
        // pageId is lateinit and is set only in initNavigation. This event fires once, when the
        // view model is cleared.
        analytics.track(UserInputSettings.ClosedEvent(pageId.toAccountIdParam()))
    }
}
