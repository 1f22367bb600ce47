/*
 * Drives the screen for creating or editing a snippet and turns user input into a save or delete
 * request. Field edits update one form state, which is combined with a saving flag and the page's
 * canned-responses ability into the single screen state. Save and delete requests pass through
 * intent flows, and each one is mapped to a use case call whose loading, error and data results
 * update the UI or navigate away. The form as first built is kept unchanged so that a back press
 * can ask whether to discard changes.
 */
package com.evrilin.ui.livechat.snippet.edit.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.backpressed.BackPressedViewModelDelegate
import com.evrilin.common.presentation.delegate.dispatchchanges.discardChangesDialog
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.design.base.ViewState
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.button.VariantDefaults
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.component.switcher.EvroLin
import com.evrilin.design.component.switcher.toggle
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.SnippetBo
import com.evrilin.domain.entity.isEnabled
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.usecase.observe.ObservePageFlowUC
import com.evrilin.ex.WhileSubscribedWithDelay
import com.evrilin.ex.toStringForSnack
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.DiscardChangesAction
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.livechat.snippet.trackEditSnippetApplied
import com.evrilin.ui.livechat.snippet.trackEditSnippetApplyClicked
import com.evrilin.ui.livechat.snippet.trackEditSnippetDeleted
import com.evrilin.ui.livechat.snippet.trackEditSnippetScreenOpened
import com.evrilin.ui.livechat.snippet.base.domain.CreateOrUpdateSnippetUC
import com.evrilin.ui.livechat.snippet.base.domain.DeleteSnippetUC
import com.evrilin.ui.livechat.snippet.edit.createInitialSnippetState
import com.evrilin.ui.livechat.snippet.edit.snippetId
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * The screen params come from the assisted factory when the screen is created. The use cases and
 * analytics are injected.
 */
class EditSnippetViewModel @AssistedInject constructor(
    @Assisted private val params: EditSnippetParams,
    private val createOrUpdateSnippetUC: CreateOrUpdateSnippetUC,
    private val deleteSnippetUC: DeleteSnippetUC,
    private val observePageFlowUC: ObservePageFlowUC,
    private val analytics: Analytics,
) : BaseViewModel(),
    BackPressedViewModelDelegate {

    /**
     * Carries only the modal progress show and hide events of the delete flow. The save flow
     * reports progress through the action button state instead.
     */
    private val _actions = MutableLiveData<Event<Action>>()
    val actions: LiveData<Event<Action>> get() = _actions

    /**
     * Intent flows feed the pipelines started in init. flatMapLatest cancels an unfinished request
     * when a new one arrives.
     */
    private val updateSnippetIntent = ConflatedSharedFlow<EditSnippetScreenVs.Content.Form>()
    private val deleteSnippetIntent = ConflatedSharedFlow<Long>()

    /**
     * Whether the screen is in create or edit mode, along with its title and action title, is
     * fixed here from the params and read throughout.
     */
    private val initialState = createInitialSnippetState(params)
    /**
     * A fixed baseline for onBackPressed. Only formState changes as the user edits.
     */
    private val initialFormState = initialState.content
    private val formState = MutableStateFlow(initialState.content)

    private val isSaving = MutableStateFlow(false)
    /**
     * Emits only when the ability flag really changes, so the combined state is not rebuilt for
     * unrelated page updates.
     */
    private val isAbilityEnabled = observePageFlowUC(params.pageId)
        .map { it.abilities.cannedResponses.isEnabled }
        .distinctUntilChanged()

    /**
     * The initial value assumes the ability is enabled, so the editable form and an active button
     * show until the page flow first emits.
     */
    val state: StateFlow<EditSnippetScreenVs> = combine(
        formState,
        isSaving,
        isAbilityEnabled,
        ::buildState,
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribedWithDelay,
        initialValue = buildState(initialFormState, false, true),
    )

    init {
        // The save pipeline runs one request per validated form from onActionClicked. Analytics is
        // recorded on each attempt, before the use case runs.
        updateSnippetIntent
            .flatMapLatest { form ->
                val snippetParams = createSnippetParams(params.snippetId, form)
                analytics.trackEditSnippetApplyClicked(
                    pageId = params.pageId,
                    isEdit = initialState.isEdit,
                    source = params.sourceScreen,
                    type = snippetParams.type,
                    title = snippetParams.title,
                    content = snippetParams.content,
                )

                createOrUpdateSnippetUC(snippetParams)
            }
            .onContentLoading { isSaving.value = true }
            .onContentError {
                // Resets the flag so the button becomes usable again for a retry, then shows the
                // error as a snackbar.
                isSaving.value = false
                dispatchNavigation(GlobalNavigationAction.Snackbar(it.toStringForSnack()))
            }
            .onContentData {
                // On success, records the applied event and leaves the screen.
                isSaving.value = false
                analytics.trackEditSnippetApplied(params.pageId, initialState.isEdit, params.sourceScreen)
                dispatchNavigation(GlobalNavigationAction.Back)
            }
            .launchIn(viewModelScope)

        // The delete pipeline runs only after the user confirms in the dialog built by
        // onDeleteButtonClick.
        deleteSnippetIntent
            .flatMapLatest { id ->
                deleteSnippetUC(
                    DeleteSnippetUC.Params(
                        pageId = params.pageId,
                        snippetId = id,
                    )
                )
            }
            .onEach { contentBo ->
                when (contentBo) {
                    is ContentBo.Data -> {
                        analytics.trackEditSnippetDeleted(params.pageId)
                        dispatchNavigation(GlobalNavigationAction.Back)
                    }
                    is ContentBo.Error -> {
                        // Hides the progress shown on Loading before reporting the error, so the
                        // user can try again.
                        _actions.value = GlobalAction.HideModalProgress.asEvent()
                        dispatchNavigation(GlobalNavigationAction.Snackbar(contentBo.throwable.toStringForSnack()))
                    }
                    // A modal progress blocks the screen while the delete request runs.
                    ContentBo.Loading -> _actions.value = GlobalAction.ShowModalProgress.asEvent()
                }
            }
            .launchIn(viewModelScope)
    }

    override fun onBackPressed(): Boolean {
        // Compares only the message, the shortcut and the EvroLin checked flag. For example,
        // typing "a" and then deleting it counts as unchanged, so back navigates at once.
        if (formState.value.isChangedComparedTo(initialFormState)) {
            dispatchNavigation(GlobalNavigationAction.ShowAlertDialog.discardChangesDialog())
        } else {
            dispatchNavigation(GlobalNavigationAction.Back)
        }
        // Returns false on both paths, after navigation has been dispatched.
        return false
    }

    fun onCreate() {
        analytics.trackEditSnippetScreenOpened(params.pageId, initialState.isEdit, params.sourceScreen)
    }

    fun onActionClicked() {
        val form = formState.value
        // Blank covers whitespace only, so a message of "   " is rejected.
        val fullMessageError = form.fullMessage.isBlank()

        if (fullMessageError) {
            // Shows the error on the form and sends no save request.
            formState.value = form.copy(
                fullMessageError = R.string.edit_snippet_full_message_error.toTextValueResource()
            )
            return
        }

        // The form sent is the current snapshot, so edits made after this point do not change the
        // request in flight.
        updateSnippetIntent.tryEmit(form)
    }

    fun onShortcutChanges(value: String) {
        formState.value = formState.value.copy(shortcut = value)
    }

    /**
     * Any typing clears the blank-message error right away, before the next submit.
     */
    fun onFullMassageChanges(value: String) {
        formState.value = formState.value.copy(fullMessage = value, fullMessageError = null)
    }

    fun onViewStateChanged(viewState: ViewState) {
        // Only EvroLin view states change the form. Any other view state is ignored.
        when (viewState) {
            is EvroLin -> formState.value = formState.value.copy(evroLin = viewState.toggle())
        }
    }

    fun onEmptyButtonClick(reason: EmptyVsReason2?) {
        // Only the upgrade reason leads anywhere, to billing. Other or null reasons do nothing.
        if (reason == EmptyVsReason.UpgradeRequired) {
            openUpgradePage()
        }
    }

    fun onDeleteButtonClick() {
        // Copied into a local value so that the smart cast to Edit can work. In create mode there
        // is nothing to delete.
        when (val localParams = params) {
            is EditSnippetParams.Create -> return
            is EditSnippetParams.Edit -> {
                val snippet = localParams.snippet

                // The message includes the snippet title. The accept action carries the snippet id
                // so the confirmation knows which snippet to delete.
                val dialogParams = AlertDialogParams(
                    title = R.string.edit_snippet_delete_dialog_title.toTextValueResource(),
                    message = R.string.edit_snippet_delete_dialog_message
                        .toTextValueResource(snippet.title.toTextValueChars()),
                    acceptText = R.string.automation_list_dialog_delete_flow_accept_action
                        .toTextValueResource(),
                    declineText = R.string.automation_list_dialog_delete_flow_decline_action
                        .toTextValueResource(),
                    acceptAction = EditSnippetAction.DeleteConfirm(snippet.id),
                )

                // The key lets the dialog result be matched to this delete request.
                dispatchNavigation(
                    GlobalNavigationAction.ShowAlertDialog(
                        key = KEY_DIALOG_DELETE_SNIPPET,
                        params = dialogParams,
                    )
                )
            }
        }
    }

    fun onDiscardChangesResult(action: DiscardChangesAction) {
        when (action) {
            DiscardChangesAction.Accept -> dispatchNavigation(GlobalNavigationAction.Back)
            // Declining keeps the user on the screen with their edits intact.
            DiscardChangesAction.Decline -> return
        }
    }

    fun onDeleteSnippetConfirmed(snippetId: Long) {
        deleteSnippetIntent.tryEmit(snippetId)
    }

    private fun buildState(
        form: EditSnippetScreenVs.Content.Form,
        isLoading: Boolean,
        isAbilityEnabled: Boolean,
    ): EditSnippetScreenVs {
        // When the ability is off, the action button is removed and the form is swapped for a
        // blocked empty view. The user's form state is kept, so it shows again if the ability
        // returns.
        val action = if (isAbilityEnabled) {
            EditSnippetScreenVs.Action(
                title = initialState.actionTitle,
                enabled = !isLoading,
                isLoading = isLoading,
            )
        } else {
            null
        }

        val content = if (isAbilityEnabled) {
            form
        } else {
            EditSnippetScreenVs.Content.Blocked(buildBlockedState())
        }

        return EditSnippetScreenVs(
            title = initialState.title,
            action = action,
            content = content,
        )
    }

    /**
     * Its payload is the reason that onEmptyButtonClick checks to open billing.
     */
    private fun buildBlockedState(): EmptyVs2 {
        return EmptyVs2(
            payload = EmptyVsReason.UpgradeRequired,
            title = R.string.canned_responses_blocked_title.toTextValueResource(),
            subtitle = R.string.canned_responses_blocked_subtitle.toTextValueResource(),
            button = TextButtonVs(
                text = R.string.canned_responses_blocked_button_title.toTextValueResource(),
                variant = VariantDefaults.Primary.blue,
            ),
        )
    }

    private fun EditSnippetScreenVs.Content.Form.isChangedComparedTo(
        other: EditSnippetScreenVs.Content.Form
    ): Boolean {
        // The error field is left out on purpose, so a shown validation error alone does not count
        // as a change.
        return this.fullMessage != other.fullMessage
            || this.shortcut != other.shortcut
            || this.evroLin.isChecked != other.evroLin.isChecked
    }

    private fun createSnippetParams(
        snippetId: Long?,
        form: EditSnippetScreenVs.Content.Form
    ): CreateOrUpdateSnippetUC.Params {
        // A checked EvroLin means a shared snippet, and an unchecked one means a private snippet.
        val type = if (form.evroLin.isChecked) {
            SnippetBo.Type.Shared
        } else {
            SnippetBo.Type.Private
        }

        // The shortcut field becomes the snippet title and the message becomes its content. A null
        // snippetId comes from create mode.
        return CreateOrUpdateSnippetUC.Params(
            pageId = params.pageId,
            snippetId = snippetId,
            title = form.shortcut,
            content = form.fullMessage,
            type = type,
        )
    }

    private fun openUpgradePage() {
        // Opens billing for the current page.
        dispatchNavigation(GlobalNavigationAction.Billing(params.pageId))
    }

    @AssistedFactory
    interface Factory {
        fun create(params: EditSnippetParams): EditSnippetViewModel
    }

    companion object {
        /**
         * The dialog key used in onDeleteButtonClick.
         */
        const val KEY_DIALOG_DELETE_SNIPPET = "dialog_delete_snippet"
    }
}
