/*
 * Drives the snippet picker for one page: it shows snippets, lets the user pick one, and handles
 * creating, editing and deleting snippets. The screen state combines three flows: the cached
 * snippet list, the status of a reload and whether canned responses are enabled for the page. The
 * mapper turns these into item view states. Deletion runs through its own intent flow, and its
 * loading and finished states switch a modal progress indicator through the actions LiveData.
 * Picking a snippet goes back to the caller with a result, and every other screen change goes
 * through dispatchNavigation.
 */
package com.evrilin.ui.livechat.snippet.base.presentation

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
import com.evrilin.common.presentation.vs.mapToVs2
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.SnippetBo
import com.evrilin.domain.entity.isEnabled
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.usecase.LoadSnippetsUC
import com.evrilin.domain.usecase.getCachedSnippets
import com.evrilin.domain.usecase.observe.ObservePageFlowUC
import com.evrilin.ex.toStringForSnack
import com.evrilin.ex.whileSubscribedWithDelay
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.tryEmit
import com.evrilin.timber.Timber
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.livechat.snippet.trackSnippetsListCancel
import com.evrilin.ui.livechat.snippet.trackSnippetsListSelectSnippetFromList
import com.evrilin.ui.livechat.snippet.trackSnippetsListSnippetDeleted
import com.evrilin.ui.livechat.snippet.base.domain.DeleteSnippetUC
import com.evrilin.ui.livechat.snippet.base.domain.SelectSnippetContextOperation
import com.evrilin.ui.livechat.snippet.base.domain.SnippetOperation
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetParams
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 * The params come from the caller at runtime through Factory, while the mapper, use cases and
 * analytics are injected.
 */
class SelectSnippetViewModel @AssistedInject constructor(
    @Assisted val params: SelectSnippetParams,
    private val mapper: SelectSnippetMapper,
    private val loadSnippetsUC: LoadSnippetsUC,
    private val deleteSnippetUC: DeleteSnippetUC,
    private val observePageFlowUC: ObservePageFlowUC,
    private val analytics: Analytics,
) : BaseViewModel(), BackPressedViewModelDelegate {

    /**
     * Lets the screen build this view model with its own SelectSnippetParams, while Dagger
     * supplies the other dependencies.
     */
    @AssistedFactory
    interface Factory {
        fun create(params: SelectSnippetParams): SelectSnippetViewModel
    }

    companion object {
        /**
         * Both the create and the edit screens get this result key, so their results come back
         * under one name.
         */
        const val KEY_EDIT_SNIPPET = "edit_snippet"
        /**
         * The alert dialog for deleting is shown under this key, and its accept action carries the
         * snippet id.
         */
        const val KEY_DIALOG_DELETE_SNIPPET = "dialog_delete_snippet"

        val SCREEN_NAME = ScreenName.SelectSnippet
    }

    /**
     * Each action is wrapped in an Event so an observer handles it once. Here it only carries show
     * and hide of the modal progress.
     */
    private val _actions = MutableLiveData<Event<Action>>()
    val actions: LiveData<Event<Action>> = _actions

    /**
     * Each emission restarts the snippet load, because loadStatus uses transformLatest. It is
     * emitted from init and from the retry buttons in the empty view.
     */
    private val loadSnippetListIntent = ConflatedSharedFlow(Unit)
    /**
     * Carries the id of the snippet whose deletion the user confirmed.
     */
    private val deleteSnippetIntent = ConflatedSharedFlow<Long>()
    /**
     * Because this is a StateFlow, setting the same value again emits nothing, so only real
     * changes show or hide the progress.
     */
    private val modalProgressVisibleIntent = MutableStateFlow(false)

    /**
     * distinctUntilChanged recombines the state only when the ability really flips, not on every
     * page update.
     */
    private val isCannedResponsesEnabled: Flow<Boolean> = observePageFlowUC(params.pageId)
        .map { it.abilities.cannedResponses.isEnabled() }
        .distinctUntilChanged()

    // Only the loading status matters here; the snippet list itself comes from the cache
    private val loadStatus: Flow<ContentVs2<Unit>> = loadSnippetListIntent
        .transformLatest { loadSnippetsUC.loadSnippets(params.pageId).let { emitAll(it) } }
        .map { it.mapToVs2 { } }

    /**
     * combine emits only after all three sources have emitted once. Until then, and while nothing
     * subscribes, the state stays at Loading.
     */
    val state: StateFlow<ContentVs2<List<SnippetItemVs>>> = combine(
        loadSnippetsUC.getCachedSnippets(),
        loadStatus,
        isCannedResponsesEnabled,
        mapper::map,
    )
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.whileSubscribedWithDelay,
            initialValue = ContentVs2.Loading,
        )

    init {
        // With transformLatest, a second confirmed delete cancels collection of the first one's
        // result. On loading the progress shows. On error it hides and a snackbar shows the
        // message. On data it hides and the deletion is tracked.
        deleteSnippetIntent
            .transformLatest { emitAll(deleteSnippetUC(DeleteSnippetUC.Params(params.pageId, it))) }
            .onContentLoading { modalProgressVisibleIntent.value = true }
            .onContentError {
                modalProgressVisibleIntent.value = false
                dispatchNavigation(GlobalNavigationAction.Snackbar(it.toStringForSnack()))
            }
            .onContentData {
                modalProgressVisibleIntent.value = false
                analytics.trackSnippetsListSnippetDeleted(params.pageId)
            }
            .launchIn(viewModelScope)

        // The initial false value posts HideModalProgress as soon as this collector starts.
        modalProgressVisibleIntent
            .onEach {
                _actions.value = if (it) GlobalAction.ShowModalProgress.asEvent()
                else GlobalAction.HideModalProgress.asEvent()
            }
            .launchIn(viewModelScope)

        // Starts the first load when the view model is created.
        loadSnippetListIntent.tryEmit()
    }

    /**
     * Tracks the cancel and dispatches Back itself before returning false.
     */
    override fun onBackPressed(): Boolean {
        analytics.trackSnippetsListCancel(params.pageId)

        dispatchNavigation(GlobalNavigationAction.Back)

        return false
    }

    /**
     * Picks the button action from the empty-view reason. A null or unexpected reason is only
     * logged as an error, so the button does nothing.
     */
    fun onEmptyViewButtonClick(reason: EmptyVsReason2?) {
        when (reason) {
            EmptyVsReason.NoSnippets -> navigateToCreateSnippet()
            EmptyVsReason.UpgradeRequired -> openUpgradePage()
            EmptyVsReason.NoConnection, EmptyVsReason.Oops -> loadSnippetListIntent.tryEmit()
            else -> Timber.e(RuntimeException("Unprocessed cause onEmptyViewButtonClick on snippet selection screen: $reason "))
        }
    }

    /**
     * Only the Oops state has a second button, which opens the support link in a custom tab. Every
     * other reason is ignored.
     */
    fun onEmptyViewSecondButtonClick(reason: EmptyVsReason2?) = when (reason) {
        EmptyVsReason.Oops -> {
            dispatchNavigation(GlobalNavigationAction.CustomTab(R.string.href_evrilin_support.toTextValueResource()))
        }
        else -> Unit
    }

    /**
     * The position is used only for analytics. The result pairs the snippet's payload with the
     * caller's channelId and goes back under params.resultKey.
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
        // Menu items whose payload is not a SelectSnippetContextOperation are ignored silently.
        val payload = vs.payload as? SelectSnippetContextOperation ?: return

        when (payload.op) {
            SnippetOperation.Edit -> {
                navigateToEditSnippet(payload.snippet)
            }
            SnippetOperation.Delete -> {
                onDeleteMenuItemClicked(payload.snippet)
            }
        }
    }

    /**
     * Called after the user accepts the delete dialog. The id feeds the deletion flow started in
     * init.
     */
    fun onDeleteSnippetConfirmed(snippetId: Long) {
        deleteSnippetIntent.tryEmit(snippetId)
    }

    /**
     * Opens the shared snippet edit deeplink in create mode, passing the page, the channel and
     * this screen as the source.
     */
    private fun navigateToCreateSnippet() {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.cannedResponsesEdit,
                params = EditSnippetParams.Create(
                    pageId = params.pageId,
                    channelId = params.channelId,
                    resultKey = KEY_EDIT_SNIPPET,
                    sourceScreen = SCREEN_NAME,
                ),
            ),
        )
    }

    /**
     * Uses the same deeplink and result key as create, but the Edit params also carry the snippet
     * being edited.
     */
    private fun navigateToEditSnippet(snippet: SnippetBo) {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.cannedResponsesEdit,
                params = EditSnippetParams.Edit(
                    pageId = params.pageId,
                    channelId = params.channelId,
                    resultKey = KEY_EDIT_SNIPPET,
                    sourceScreen = SCREEN_NAME,
                    snippet = snippet,
                ),
            ),
        )
    }

    /**
     * Deletion does not start here. A confirmation dialog shows the snippet title, and its accept
     * action holds DeleteConfirm with the snippet id.
     */
    private fun onDeleteMenuItemClicked(snippet: SnippetBo) {
        dispatchNavigation(
            GlobalNavigationAction.ShowAlertDialog(
                key = KEY_DIALOG_DELETE_SNIPPET,
                params = AlertDialogParams(
                    title = R.string.edit_snippet_delete_dialog_title.toTextValueResource(),
                    message = R.string.edit_snippet_delete_dialog_message.toTextValueResource(snippet.title.toTextValueChars()),
                    acceptText = R.string.automation_list_dialog_delete_flow_accept_action.toTextValueResource(),
                    declineText = R.string.automation_list_dialog_delete_flow_decline_action.toTextValueResource(),
                    acceptAction = SelectSnippetAction.DeleteConfirm(snippet.id),
                ),
            ),
        )
    }

    /**
     * Reached from the UpgradeRequired empty state. It sends the user to billing for this page.
     */
    private fun openUpgradePage() {
        dispatchNavigation(GlobalNavigationAction.Billing(params.pageId))
    }
}
