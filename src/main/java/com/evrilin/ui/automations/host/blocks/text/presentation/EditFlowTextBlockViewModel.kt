package com.evrilin.ui.automations.host.blocks.text.presentation

import analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.host.base.domain.FlowTextBlockBo
import commands.Command
import commands.NavigateBack
import dialogs.confirmExitCommand
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import button.BlockMapper
import viewmodel.BaseViewModel

/**
 * State for one text block; the fragment sets the lateinit fields from its navigation args.
 */
class EditFlowTextBlockViewModel(
    val analytics: Analytics
) : BaseViewModel() {

    private val _commands = MutableLiveData<Command>()
    val commands: LiveData<Command> = _commands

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
    val blockMapper = BlockMapper(4)

    init {
        // Every value, including the initial null, is mirrored into results for as long as the
        // view model lives.
        pendingEvents.onEach { _results.value = it }.launchIn(viewModelScope)
    }

    /**
     * Asks for exit confirmation when the edited block differs from the original by equality,
     * otherwise navigates back.
     */
    override fun handleBackPressed(): Boolean {
        dispatchCommand(
            if (block != pendingEvents.value)
                confirmExitCommand()
            else
                NavigateBack
        )
        return false
    }
}
