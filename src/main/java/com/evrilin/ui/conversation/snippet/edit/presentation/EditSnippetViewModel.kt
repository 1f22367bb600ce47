/*
 * Holds the edit-snippet screen state in a StateFlow seeded from the params, and each input
 * handler replaces it with a modified copy. Applying checks that the full message is not blank,
 * builds create-or-update params and emits them into an intent flow. The init block collects that
 * flow through the use case, sets the action's loading flag, and then either navigates back on
 * data or shows a snackbar on error. Deleting first shows a confirmation dialog whose accept
 * action carries the snippet id, and onDeleteSnippetConfirmed then emits into a second intent flow
 * that drives modal progress. Back press compares the initial state with the current one to choose
 * between a discard dialog and leaving at once.
 */
package com.evrilin.ui.conversation.snippet.edit.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.backpressed.BackPressedViewModelDelegate
import com.evrilin.design.base.ViewState
import com.evrilin.design.component.switcher.EvroLin
import com.evrilin.design.component.switcher.toggle
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.SnippetBo
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.ex.toStringForSnack
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.DiscardChangesAction
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.conversation.snippet.base.domain.CreateOrUpdateSnippetUC
import com.evrilin.ui.conversation.snippet.base.domain.DeleteSnippetUC
import com.evrilin.ui.conversation.snippet.edit.createInitialVsFromParams
import com.evrilin.ui.conversation.snippet.edit.getSnippetId
import com.evrilin.ui.conversation.snippet.trackEditSnippetApplied
import com.evrilin.ui.conversation.snippet.trackEditSnippetApplyClicked
import com.evrilin.ui.conversation.snippet.trackEditSnippetDeleted
import com.evrilin.ui.conversation.snippet.trackEditSnippetScreenOpened
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EditSnippetViewModel @AssistedInject constructor(
    @Assisted private val params: EditSnippetParams,
    private val createOrUpdateSnippetUC: CreateOrUpdateSnippetUC,
    private val deleteSnippetUC: DeleteSnippetUC,
    private val analytics: Analytics,
) : BaseViewModel(), BackPressedViewModelDelegate {

    /**
     * Baseline for the unsaved-changes check in onBackPressed; it is computed once from params and
     * never reassigned, so edits are always measured against the screen's opening values.
     */
    private val initialState = EditSnippetScreenVs.createInitialVsFromParams(params)

    private val _state: MutableStateFlow<EditSnippetScreenVs> = MutableStateFlow(initialState)
    val state: StateFlow<EditSnippetScreenVs> = _state.asStateFlow()

    private val _actions: MutableLiveData<Event<Action>> = MutableLiveData()
    val actions: LiveData<Event<Action>> = _actions

    /**
     * Intent stream collected in init; because of flatMapLatest, a newer emission cancels the
     * use-case flow still running for the previous one.
     */
    private val updateSnippetIntent: MutableSharedFlow<CreateOrUpdateSnippetUC.Params> =
        ConflatedSharedFlow()

    private val deleteSnippetIntent: MutableSharedFlow<DeleteSnippetUC.Params> =
        ConflatedSharedFlow()

    init {
        // Runs for the view model's lifetime in viewModelScope; the loading flag is cleared only
        // on error, since on data the screen navigates back and no longer needs it.
        updateSnippetIntent
            .flatMapLatest { createOrUpdateSnippetUC(it) }
            .onContentLoading { setActionLoading(true) }
            .onContentError {
                setActionLoading(false)
                dispatchNavigation(GlobalNavigationAction.Snackbar(it.toStringForSnack()))
            }
            .onContentData {
                analytics.trackEditSnippetApplied(
                    pageId = params.pageId,
                    isEdit = params is EditSnippetParams.Edit,
                    sourceScreen = params.sourceScreen
                )
                dispatchNavigation(GlobalNavigationAction.Back)
            }.launchIn(viewModelScope)

        // Unlike the update path, delete progress is shown as a modal overlay through actions
        // rather than as state; Loading shows it, Error hides it, and Data leaves the screen
        // instead of hiding it.
        deleteSnippetIntent
            .flatMapLatest { deleteSnippetUC(it) }
            .onEach { result ->
                when (result) {
                    is ContentBo.Data -> {
                        analytics.trackEditSnippetDeleted(params.pageId)
                        dispatchNavigation(GlobalNavigationAction.Back)
                    }
                    is ContentBo.Error -> {
                        _actions.value = GlobalAction.HideModalProgress.asEvent()
                        dispatchNavigation(GlobalNavigationAction.Snackbar(result.throwable.toStringForSnack()))
                    }
                    ContentBo.Loading -> {
                        _actions.value = GlobalAction.ShowModalProgress.asEvent()
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    override fun onBackPressed(): Boolean {
        // Decides whether any edit was made since the screen opened; for example, typing a
        // character and deleting it again may compare equal, depending on isChanged.
        val isChanged = initialState.isChanged(state.value)
        if (isChanged) {
            dispatchNavigation(
                GlobalNavigationAction.ShowAlertDialog(
                    key = "discard_changes",
                    params = AlertDialogParams(
                        title = R.string.discard_changes_confirmation_title.toTextValueResource(),
                        message = null,
                        acceptTitle = R.string.discard_changes_confirmation_accept.toTextValueResource(),
                        declineTitle = R.string.discard_changes_confirmation_decline.toTextValueResource(),
                        acceptAction = DiscardChangesAction.Accept,
                        declineAction = DiscardChangesAction.Decline,
                    )
                )
            )
        } else {
            dispatchNavigation(GlobalNavigationAction.Back)
        }
        // False in both branches; the exit, or the prompt before exiting, is dispatched here as
        // navigation.
        return false
    }

    fun onCreate() {
        analytics.trackEditSnippetScreenOpened(
            pageId = params.pageId,
            isEdit = params is EditSnippetParams.Edit,
            sourceScreen = params.sourceScreen
        )
    }

    fun onActionClicked() {
        val state = this.state.value

        // Blank includes whitespace-only input, so a message of "   " sets the field error and
        // nothing is emitted or tracked.
        if (state.fullMessage.isBlank()) {
            _state.value = _state.value.copy(
                fullMessageError = R.string.edit_snippet_full_message_error.toTextValueResource()
            )
            return
        }

        // This local params shadows the constructor field, which is why the screen params below
        // are reached through this.params; the snippet id comes from the screen params.
        val params = createSnippetParams(
            snippetId = this.params.getSnippetId(),
            state = state
        )
        analytics.trackEditSnippetApplyClicked(
            pageId = params.pageId,
            isEdit = this.params is EditSnippetParams.Edit,
            sourceScreen = this.params.sourceScreen,
            type = params.type,
            title = params.title,
            content = params.content,
        )
        // Hands the request to the collector started in init, which runs the use case and reports
        // the result.
        updateSnippetIntent.tryEmit(params)
    }

    fun onShortcutChanges(value: String) {
        _state.value = _state.value.copy(shortcut = value)
    }

    /**
     * Clearing fullMessageError here removes the validation error as soon as the user types again.
     */
    fun onFullMassageChanges(value: String) {
        _state.value = _state.value.copy(fullMessage = value, fullMessageError = null)
    }

    /**
     * Only EvroLin views are handled; their toggled copy becomes the state that
     * createSnippetParams later reads to pick the snippet type.
     */
    fun onViewStateChanged(viewState: ViewState) {
        if (viewState is EvroLin) {
            _state.value = _state.value.copy(evroLin = viewState.toggle())
        }
    }

    fun onDeleteButtonClick() {
        // Deletion applies only to an existing snippet; in create mode the click does nothing.
        when (params) {
            is EditSnippetParams.Create -> return
            is EditSnippetParams.Edit -> {
                // The dialog message is formatted with the snippet title, and the accept action
                // carries the snippet id, which comes back into onDeleteSnippetConfirmed.
                dispatchNavigation(
                    GlobalNavigationAction.ShowAlertDialog(
                        key = KEY_DIALOG_DELETE_SNIPPET,
                        params = AlertDialogParams(
                            title = R.string.edit_snippet_delete_dialog_title.toTextValueResource(),
                            message = R.string.edit_snippet_delete_dialog_message
                                .toTextValueResource(params.snippet.title.toTextValueChars()),
                            acceptTitle = R.string.automation_list_dialog_delete_flow_accept_action.toTextValueResource(),
                            declineTitle = R.string.automation_list_dialog_delete_flow_decline_action.toTextValueResource(),
                            acceptAction = EditSnippetAction.DeleteConfirm(params.snippet.id),
                        )
                    )
                )
            }
        }
    }

    /**
     * Receives the result of the discard dialog opened in onBackPressed; declining keeps the user
     * on the screen with their edits intact.
     */
    fun onDiscardChangesResult(action: DiscardChangesAction) {
        when (action) {
            DiscardChangesAction.Accept -> dispatchNavigation(GlobalNavigationAction.Back)
            DiscardChangesAction.Decline -> Unit
        }
    }

    /**
     * The id comes from the confirmed dialog action; the page id comes from the screen params.
     */
    fun onDeleteSnippetConfirmed(snippetId: Long) {
        deleteSnippetIntent.tryEmit(DeleteSnippetUC.Params(pageId = params.pageId, snippetId = snippetId))
    }

    /**
     * The action is itself a copied value, so the flag needs a nested copy to produce a new screen
     * state.
     */
    private fun setActionLoading(isLoading: Boolean) {
        _state.value = _state.value.copy(
            action = _state.value.action.copy(isLoading = isLoading)
        )
    }

    private fun createSnippetParams(snippetId: Long?, state: EditSnippetScreenVs): CreateOrUpdateSnippetUC.Params {
        // A checked EvroLin maps to a shared snippet and an unchecked one to a private snippet;
        // the shortcut text becomes the title and the full message becomes the content.
        val type = if (state.evroLin.isChecked) SnippetBo.Type.Shared else SnippetBo.Type.Private
        return CreateOrUpdateSnippetUC.Params(
            pageId = params.pageId,
            snippetId = snippetId,
            title = state.shortcut,
            content = state.fullMessage,
            type = type
        )
    }

    companion object {
        /**
         * Dialog key used to route the delete confirmation result back to this screen.
         */
        const val KEY_DIALOG_DELETE_SNIPPET = "dialog_delete_snippet"
    }

    /**
     * Assisted factory that builds the view model with the screen params supplied at runtime and
     * the other dependencies injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(params: EditSnippetParams): EditSnippetViewModel
    }
}
