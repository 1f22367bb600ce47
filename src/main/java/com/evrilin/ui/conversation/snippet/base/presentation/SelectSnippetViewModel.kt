/*
 * ViewModel for a screen that lists a page's snippets and lets the user pick one to hand back to
 * the caller, create a new one, edit one, or delete one after confirming in a dialog. The init
 * block connects the pieces: intent flows feed the load and delete use cases, and results flow
 * into a single content state or into a progress flag. The list state can be written both from the
 * use case's cached snippets and from explicit loads, so whichever emits last is shown. The
 * progress flag is turned into show/hide actions on the LiveData, and all navigation goes through
 * dispatchNavigation.
 */
package com.evrilin.ui.conversation.snippet.base.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.backpressed.BackPressedViewModelDelegate
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.emptyview.toEmptyVs2
import com.evrilin.common.presentation.vs2.flatMapToVs
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SnippetBo
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.usecase.LoadSnippetsUC
import com.evrilin.ex.toStringForSnack
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.timber.Timber
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.conversation.snippet.trackSnippetsListCancel
import com.evrilin.ui.conversation.snippet.trackSnippetsListSelectSnippetFromList
import com.evrilin.ui.conversation.snippet.trackSnippetsListSnippetDeleted
import com.evrilin.ui.conversation.snippet.base.domain.DeleteSnippetUC
import com.evrilin.ui.conversation.snippet.base.domain.SelectSnippetContextOperation
import com.evrilin.ui.conversation.snippet.base.domain.SnippetOperation
import com.evrilin.ui.conversation.snippet.edit.presentation.EditSnippetParams
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

/**
 * Only params is supplied per screen, through Factory; the use cases and analytics come from
 * injection.
 */
class SelectSnippetViewModel @AssistedInject constructor(
    @Assisted private val params: SelectSnippetParams,
    private val loadSnippetsUC: LoadSnippetsUC,
    private val deleteSnippetUC: DeleteSnippetUC,
    private val analytics: Analytics,
) : BaseViewModel(), BackPressedViewModelDelegate {

    @AssistedFactory
    interface Factory {
        fun create(params: SelectSnippetParams): SelectSnippetViewModel
    }

    companion object {
        private val SCREEN_NAME = ScreenName.SelectSnippet

        /**
         * Key under which the delete confirmation dialog is shown in onDeleteMenuItemClicked.
         */
        const val KEY_DIALOG_DELETE_SNIPPET = "dialog_delete_snippet"
        /**
         * Passed into both the create and edit EditSnippetParams, so the two edit flows share this
         * key.
         */
        const val KEY_EDIT_SNIPPET = "edit_snippet"
    }

    /**
     * Each emitted page id starts a load. Because flatMapConcat handles them one at a time, a
     * retry waits until the current load finishes.
     */
    private val loadSnippetListIntent = ConflatedSharedFlow<Page.Id>()
    private val deleteSnippetIntent = ConflatedSharedFlow<DeleteSnippetUC.Params>()
    /**
     * Starts as Loading until the cache or a load writes a value.
     */
    private val _state = MutableStateFlow<ContentVs2<List<SnippetItemVs>>>(ContentVs2.Loading)
    val state: StateFlow<ContentVs2<List<SnippetItemVs>>>
        get() = _state

    /**
     * Because this is a StateFlow, repeating the same value emits nothing. Its initial false
     * reaches the collector below at once, so HideModalProgress is posted as soon as the
     * collectors start.
     */
    private val modalProgressVisibleIntent = MutableStateFlow(false)

    private val _actions = MutableLiveData<Event<Action>>()
    val actions: LiveData<Event<Action>>
        get() = _actions

    init {
        loadSnippetsUC.cachedSnippets
            .onEach { snippets ->
                _state.value = snippets.toContentVs()
            }
            .launchIn(viewModelScope)

        loadSnippetListIntent
            .flatMapConcat { pageId -> loadSnippetsUC.loadSnippets(pageId) }
            .map {
                // Only the error branch is mapped here: the cause becomes an empty-view reason
                // through toEmptyVs2, which the empty-view buttons below react to.
                it.flatMapToVs(onError = { cause -> ContentVs2.Error(cause.toEmptyVs2()) }) { snippets ->
                    snippets.toContentVs()
                }
            }
            .onEach { state -> _state.value = state }
            .launchIn(viewModelScope)

        // Each delete request runs in turn. Loading shows modal progress; an error or success
        // hides it again, and an error is also reported in a snackbar.
        deleteSnippetIntent
            .flatMapConcat { params -> deleteSnippetUC(params) }
            .onContentLoading {
                modalProgressVisibleIntent.value = true
            }
            .onContentError {
                modalProgressVisibleIntent.value = false
                dispatchNavigation(GlobalNavigationAction.Snackbar(it.toStringForSnack()))
            }
            .onContentData {
                modalProgressVisibleIntent.value = false
                analytics.trackSnippetsListSnippetDeleted(params.pageId)
            }
            .launchIn(viewModelScope)

        // Setting LiveData.value needs the main thread. This works because viewModelScope runs on
        // the main dispatcher.
        modalProgressVisibleIntent
            .onEach { visible ->
                _actions.value = when {
                    visible -> GlobalAction.ShowModalProgress.asEvent()
                    else -> GlobalAction.HideModalProgress.asEvent()
                }
            }
            .launchIn(viewModelScope)

        // Starts the first load for the screen's page, after all the collectors above have been
        // launched.
        loadSnippetListIntent.tryEmit(params.pageId)
    }

    /**
     * Records the cancel in analytics and navigates back itself before returning false.
     */
    override fun onBackPressed(): Boolean {
        analytics.trackSnippetsListCancel(params.pageId)

        dispatchNavigation(GlobalNavigationAction.Back)
        return false
    }

    /**
     * NoSnippets opens snippet creation, and NoConnection or Oops reload the same page. Any other
     * reason is only logged and leaves the screen as it is.
     */
    fun onEmptyViewButtonClick(reason: EmptyVsReason2) {
        when (reason) {
            EmptyVsReason.NoSnippets -> navigateToCreateSnippet()
            EmptyVsReason.NoConnection, EmptyVsReason.Oops -> {
                loadSnippetListIntent.tryEmit(params.pageId)
            }
            else -> {
                val exception = RuntimeException("Unprocessed cause onEmptyViewButtonClick on snippet selection screen: $reason ")
                Timber.e(exception)
            }
        }
    }

    /**
     * Only Oops has a second-button action, which opens the support link in a custom tab. Every
     * other reason is ignored.
     */
    fun onEmptyViewSecondButtonClick(reason: EmptyVsReason2) {
        if (reason == EmptyVsReason.Oops) {
            dispatchNavigation(GlobalNavigationAction.CustomTab(R.string.href_evrilin_support.toTextValueResource()))
        }
    }

    /**
     * position is used only for analytics. The caller receives the item's payload and the channel
     * id under params.resultKey.
     */
    fun onSnippetItemClick(position: Int, snippetItemVs: SnippetItemVs) {
        analytics.trackSnippetsListSelectSnippetFromList(params.pageId, position)

        val result = SelectSnippetResult(snippetItemVs.payload, params.channelId)
        dispatchNavigation(GlobalNavigationAction.BackWithResult(params.resultKey, result))
    }

    fun onCreateNewSnippetClick() {
        navigateToCreateSnippet()
    }

    fun onContextMenuItemClick(vs: ContextMenuItemVs) {
        // Menu items whose payload is not a SelectSnippetContextOperation are ignored without
        // feedback.
        val payload = vs.payload as? SelectSnippetContextOperation ?: return

        when (payload.op) {
            SnippetOperation.Edit -> navigateToEditSnippet(payload.snippet)
            SnippetOperation.Delete -> onDeleteMenuItemClicked(payload.snippet)
        }
    }

    /**
     * The page id comes from this screen's params and the snippet id from the caller. The dialog
     * built in onDeleteMenuItemClicked carries that id as DeleteConfirm in its arguments.
     */
    fun onDeleteSnippetConfirmed(snippetId: Long) {
        deleteSnippetIntent.tryEmit(DeleteSnippetUC.Params(params.pageId, snippetId))
    }

    private fun navigateToCreateSnippet() {
        // Create and Edit use the same deeplink. Only Edit also carries the snippet to prefill.
        val createParams = EditSnippetParams.Create(params.pageId, params.channelId, KEY_EDIT_SNIPPET, SCREEN_NAME)
        dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.cannedResponsesEdit, createParams))
    }

    private fun navigateToEditSnippet(snippet: SnippetBo) {
        val editParams = EditSnippetParams.Edit(params.pageId, params.channelId, KEY_EDIT_SNIPPET, SCREEN_NAME, snippet)
        dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.cannedResponsesEdit, editParams))
    }

    private fun onDeleteMenuItemClicked(snippet: SnippetBo) {
        // This local params hides the class property inside this function, so params.pageId here
        // would not compile. Use this.params to reach the screen parameters.
        val params = AlertDialogParams(
            title = R.string.edit_snippet_delete_dialog_title.toTextValueResource(),
            description = R.string.edit_snippet_delete_dialog_message.toTextValueResource(snippet.title.toTextValueChars()),
            confirmLabel = R.string.automation_list_dialog_delete_flow_accept_action.toTextValueResource(),
            declineLabel = R.string.automation_list_dialog_delete_flow_decline_action.toTextValueResource(),
            arguments = SelectSnippetAction.DeleteConfirm(snippet.id)
        )
        dispatchNavigation(GlobalNavigationAction.ShowAlertDialog(KEY_DIALOG_DELETE_SNIPPET, params))
    }
}
