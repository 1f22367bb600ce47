/*
 * Backs a snippet editor screen by seeding a form once from the params, which hold either an
 * existing snippet to edit or a chat message to turn into a new one. The UI state is rebuilt
 * whenever the form content, the loading flag or a per-page permission flow changes, and a blocked
 * empty state replaces the form when that permission is false. The init block starts two pipelines
 * in viewModelScope from titleState and blockedState. onBackPressed compares the current content
 * with the seeded content to choose between leaving and a discard prompt.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat.snippet.edit.presentation

import actions.StartAction
import androidx.lifecycle.j0_2
import androidx.lifecycle.viewModelScope
import buttons.ButtonUimo
import buttons.primaryButtonStyle
import com.bumptech.glide.e_2
import com.evrilin.R
import com.evrilin.design.value.res
import com.evrilin.domain.entity.SnippetBo
import dialogs.discardChangesCommand
import dispatch.AppDispatchers
import emptystate.EmptyStateUimo
import errors.ErrorAction
import events.MutableEventFlow
import flowext.withResultAction
import flowext.withStartAction
import flowops.TransformedFlow
import flows.MappedFlow
import illustrations.Illustration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import navigation.Back
import repository.SnippetRepository
import repository.UserRepository
import app.dispatch4.BlockedAction
import snippetedit.BlockedBody
import snippetedit.EditSnippetBody
import snippetedit.EditSnippetUiState
import snippetedit.RequestTransform
import snippetedit.ResultCollector
import snippetedit.ShareToggleUimo
import snippetedit.SnippetFormContent
import snippetform.SnippetForm
import snippetform.createSnippetForm
import viewmodel.BaseViewModel
import viewmodel.catchErrors

class SnippetEditViewModel(
    val params: EditSnippetParams,
    private val snippetRepository: SnippetRepository,
    private val userRepository: UserRepository,
    mutableEvents: MutableEventFlow,
    private val dispatchers: AppDispatchers,
) : BaseViewModel(null, 7) {

    /**
     * events exposes this same instance, so anything posted to liveEvents reaches observers of
     * events.
     */
    private val liveEvents = j0_2<Any>()
    val events = liveEvents

    private val titleState = e_2.d()
    private val blockedState = e_2.d()

    /**
     * Built once at construction and read later by buildState and onBackPressed, so the screen
     * title, the share label and the baseline for change detection never follow later edits. An
     * Edit whose snippet type is Shared starts with the scope control on, while a Create starts
     * with the message as text, an empty title and both controls off.
     */
    private val initialForm: SnippetForm = when (val params = params) {
        is EditSnippetParams.Edit -> {
            createSnippetForm(
                text = params.snippet.content,
                title = params.snippet.title,
                editControlValue = true,
                scopeControlValue = params.snippet.type == SnippetBo.Type.Shared,
            )
        }
        is EditSnippetParams.Create -> {
            createSnippetForm(
                text = params.message,
                title = "",
                editControlValue = false,
                scopeControlValue = false,
            )
        }
    }

    private val initialContent = initialForm.content
    private val contentFlow = MutableStateFlow(initialContent)
    private val loadingFlow = MutableStateFlow(false)

    /**
     * The permission source is deduplicated, so repeated equal values don't rebuild the state.
     * Until the sources emit, the state is built as not loading and permitted, so the form shows
     * first. WhileSubscribed(5000) keeps the upstream running for five seconds after the last
     * collector leaves, so a quick resubscribe does not restart it.
     */
    val state = combine(
        contentFlow,
        loadingFlow,
        MappedFlow(mutableEvents.eventsFor(params.pageId), 21).distinctUntilChanged(),
    ) { content,
        loading,
        canPersonalSnippet,
        ->
        buildState(content, loading, canPersonalSnippet)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = buildState(initialContent, false, true),
    )

    init {
        // Both pipelines are bound to viewModelScope and are cancelled when the view model is
        // cleared, and flatMapLatest drops the previous inner flow whenever its source emits
        // again.
        withResultAction(
            ResultCollector(this, null),
            catchErrors(
                titleState.flatMapLatest(RequestTransform(null, this, 0))
                    .withStartAction(StartAction(12, this, null)),
                ErrorAction(4, this, null),
            ),
        ).launchIn(viewModelScope)

        val blockedRequests = blockedState.flatMapLatest(RequestTransform(null, this, 1))
        val blockedAction = BlockedAction(this, null)
        TransformedFlow(blockedRequests, blockedAction, 17).launchIn(viewModelScope)
    }

    fun buildState(
        content: SnippetFormContent,
        loading: Boolean,
        canPersonalSnippet: Boolean,
    ): EditSnippetUiState {
        val form = initialForm
        // The share toggle exists only when personal snippets are allowed, and it is given both
        // the negated and the plain loading flag, so the two flip together while a request runs.
        val formState = if (canPersonalSnippet) {
            ShareToggleUimo(form.shareLabel, !loading, loading)
        } else {
            null
        }

        // For example, canPersonalSnippet false gives a null toggle and a BlockedBody whose empty
        // state has the blocked illustration, the three blocked strings and one primary button,
        // whatever content holds.
        val body: EditSnippetBody = if (canPersonalSnippet) {
            content
        } else {
            val title = R.string.canned_responses_blocked_title.res()
            val subtitle = R.string.canned_responses_blocked_subtitle.res()
            val buttonTitle = R.string.canned_responses_blocked_button_title.res()
            val buttonStyle = primaryButtonStyle
            val button = ButtonUimo(null, buttonTitle, false, false, buttonStyle, null, 493)
            val illustration = Illustration.Blocked
            val emptyState = EmptyStateUimo(illustration, null, title, subtitle, button, null, null, 454)
            BlockedBody(emptyState)
        }

        return EditSnippetUiState(form.screenTitle, formState, body)
    }

    // Closes the editor when nothing changed, otherwise asks to discard the changes.
    fun onBackPressed(): Boolean {
        // Only text, title and the share switch count as changes. For example, an empty seeded
        // title that the user then fills in sends the discard command instead of Back, and both
        // branches return false.
        val content = contentFlow.value
        val initialContent = this.initialContent
        val sameText = content.text == initialContent.text
        val navigation = this.navigation
        if (sameText && content.title == initialContent.title &&
            content.shareSwitch.checked == initialContent.shareSwitch.checked
        ) {
            navigation.navigate(Back)
        } else {
            navigation.navigate(discardChangesCommand(null, null, 15))
        }
        return false
    }
}
