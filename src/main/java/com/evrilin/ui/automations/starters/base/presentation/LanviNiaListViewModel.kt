/*
 * Drives the conversation-starter list screen. setParams must run first: it fills the lateinit
 * pageId and params, which every other handler reads, and it emits the first load request. User
 * actions become requests on three intent flows. Their collectors in init run the load, delete and
 * switch use cases one after another through flatMapConcat and write the outcomes to LiveData. The
 * loaded starters and the enabled flag live in two indexed state flows that are combined into the
 * rendered items and into whether the create action is available. listChanged records deletes and
 * edits so that onBackPressed can hand them back to the caller as a result.
 */
package com.evrilin.ui.automations.starters.base.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.navigation.dispatchNavigation
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.ViewState
import com.evrilin.design.component.switcher.EvroLin
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.innerValue
import com.evrilin.kotlin.ex.map
import com.evrilin.kotlin.ex.tryRepeatLast
import com.evrilin.kotlin.ex.value
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.automations.common.domain.BuilderType
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsParams
import com.evrilin.ui.automations.starters.trackLanviNiaListClosed
import com.evrilin.ui.automations.starters.trackLanviNiaListDeleteSwipeStarted
import com.evrilin.ui.automations.starters.trackLanviNiaListDeleteSwiped
import com.evrilin.ui.automations.starters.trackLanviNiaListDeleteUnknownError
import com.evrilin.ui.automations.starters.trackLanviNiaListEmptyViewNew
import com.evrilin.ui.automations.starters.trackLanviNiaListNewClicked
import com.evrilin.ui.automations.starters.trackLanviNiaListOpened
import com.evrilin.ui.automations.starters.trackLanviNiaListRefreshSwiped
import com.evrilin.ui.automations.starters.trackLanviNiaListStarterClicked
import com.evrilin.ui.automations.starters.base.domain.ConversationStarterBo
import com.evrilin.ui.automations.starters.base.domain.LanviNiaError
import com.evrilin.ui.automations.starters.base.domain.DeleteConversationStarterUC
import com.evrilin.ui.automations.starters.base.domain.LoadLanviNiaUC
import com.evrilin.ui.automations.starters.base.domain.SwitchLanviNiaUC
import com.evrilin.ui.automations.starters.base.presentation.vs.ConversationStarterItemVs
import com.evrilin.ui.automations.starters.edit.presentation.EditConversationStarterArgs
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * This is the same text that onBackPressed passes as the result key when it returns listChanged.
 */
const val RESULT_CS_LIST_CHANGED = "cs_list_changed"

class LanviNiaListViewModel @Inject constructor(
    private val loadLanviNiaUC: LoadLanviNiaUC,
    private val deleteConversationStarterUC: DeleteConversationStarterUC,
    private val switchLanviNiaUC: SwitchLanviNiaUC,
    private val analytics: Analytics
) : BaseViewModel() {

    companion object {
        /**
         * Creating is allowed only below this count. With 3 starters actionState is true, and with
         * 4 it is false.
         */
        private const val MAX_STARTERS_COUNT = 4
    }

    private lateinit var pageId: Page.Id
    private lateinit var params: LanviNiaParams

    private val _items = MutableLiveData<ContentVs<List<ItemVs>>>()
    val items: LiveData<ContentVs<List<ItemVs>>> = _items
    private val _actions = MutableLiveData<Event<Action>>()
    val actions: LiveData<Event<Action>> = _actions
    private val _refreshAvailability = MutableLiveData<Boolean>()
    val refreshAvailability: LiveData<Boolean> = _refreshAvailability
    private val _actionState = MutableLiveData<Boolean>()
    val actionState: LiveData<Boolean> = _actionState
    /**
     * This is only ever set to true, by a swipe-delete, a successful delete or an edit result.
     */
    private var listChanged = false

    /**
     * Refresh, retry and edit results call tryRepeatLast on this flow rather than building new
     * load params.
     */
    private val loadLanviNiaIntent = ConflatedSharedFlow<LoadLanviNiaUC.Params>()
    private val deleteConversationStarterIntent = ConflatedSharedFlow<DeleteConversationStarterUC.Params>()
    private val switchLanviNiaIntent = ConflatedSharedFlow<SwitchLanviNiaUC.Params>()

    /**
     * Both flows hold an IndexedValue so that the combine in init can drop the initial placeholder
     * with index 0. No items are rendered from them until each flow has produced a value with an
     * index above 0.
     */
    private val starters = MutableStateFlow(IndexedValue(0, emptyList<ConversationStarterBo>()))
    private val enabled = MutableStateFlow(IndexedValue(0, false))

    init {
        // Index 0 marks the initial placeholder value, so it is skipped
        starters
            .filter { it.index > 0 }
            .map { it.value }
            .combine(enabled.filter { it.index > 0 }.map { it.value }) { starters, enabled ->
                _actionState.value = starters.size < MAX_STARTERS_COUNT
                // An empty list shows NO_STARTERS_VS as an error state, not an empty data list.
                // This happens, for example, after the last starter is deleted.
                _items.value = if (starters.isNotEmpty()) {
                    ContentVs.Data(starters.toVs(enabled))
                } else {
                    ContentVs.Error(NO_STARTERS_VS)
                }
            }
            .launchIn(viewModelScope)

        // flatMapConcat handles load requests in order, and each one waits for the previous
        // use-case flow to complete.
        loadLanviNiaIntent
            .flatMapConcat { loadLanviNiaUC(it) }
            .onEach { _refreshAvailability.value = it !is ContentBo.Loading }
            .onContentLoading {
                _items.value = ContentVs.Loading
            }
            .onContentData {
                // The first value of the pair is the starter list and the second is the enabled
                // flag. Together they feed the combine above.
                starters.innerValue = it.first
                enabled.innerValue = it.second
            }
            .onContentError {
                _items.value = ContentVs.Error(it.toVs())
                // The create action stays available only when the error is NoStarters. Any other
                // load failure turns it off.
                _actionState.value = it is LanviNiaError.NoStarters
            }
            .launchIn(viewModelScope)

        // The request is captured in the lambda, so each delete result is matched to the starter
        // it was sent for.
        deleteConversationStarterIntent
            .flatMapConcat { request ->
                deleteConversationStarterUC(request)
                    .onContentData {
                        // The starter id is read from the delete request that produced this result.
                        onDeleteStarterSuccess(request.starterId)
                    }
                    .onContentError {
                        onDeleteStarterError(request.starterId)
                    }
            }
            .launchIn(viewModelScope)

        switchLanviNiaIntent
            .flatMapConcat { switchLanviNiaUC.invoke(it) }
            .onContentLoading {
                _actions.value = GlobalAction.ShowModalProgress.asEvent()
            }
            .onContentData {
                _actions.value = GlobalAction.HideModalProgress.asEvent()
                // On success the flag is flipped from its current value, not taken from the
                // requested state in the params.
                enabled.innerValue = !enabled.innerValue
            }
            .onContentError {
                _actions.value = GlobalAction.HideModalProgress.asEvent()
                enabled.innerValue = enabled.innerValue
                showError(it)
            }
            .launchIn(viewModelScope)
    }

    fun onBackPressed(): Boolean {
        analytics.trackLanviNiaListClosed(pageId)
        // Example: when sourceId is R.id.automation_promo and nothing changed, the result goes
        // back there. If the list changed, sourceId is null or it is any other id, the result goes
        // to R.id.live_chat.
        val sourceId = params.sourceId?.takeIf { !listChanged && it == R.id.automation_promo } ?: R.id.live_chat
        dispatchNavigation(GlobalNavigationAction.BackWithResult("cs_list_changed", listChanged, sourceId))
        return false
    }

    fun onCreateNewClicked() {
        analytics.trackLanviNiaListNewClicked(pageId)
        goToCreateNewStarter()
    }

    fun onRefreshSwiped() {
        analytics.trackLanviNiaListRefreshSwiped(pageId)
        loadLanviNiaIntent.tryRepeatLast()
    }

    fun onConversationStarterSwipeStateChanged(isSwiping: Boolean) {
        if (isSwiping) analytics.trackLanviNiaListDeleteSwipeStarted(pageId)
        // Pull-to-refresh is turned off while a row is being swiped and turned back on when the
        // swipe ends.
        _refreshAvailability.value = !isSwiping
    }

    fun onConversationStarterSwiped(itemVs: ItemVs) {
        // This is set before the payload check, so it stays true even if the item is not a starter
        // and the method returns early.
        listChanged = true
        analytics.trackLanviNiaListDeleteSwiped(pageId)
        val starter = (itemVs as? ViewState)?.payload as? ConversationStarterBo ?: return
        // Marking the starter as pending deletion hides it in the mapper right away, before the
        // delete call finishes. The indexes of the visible rows are renumbered.
        starters.innerValue = starters.innerValue.map({ it.id == starter.id }) { it.copy(isPendingDeletion = true) }
        deleteConversationStarterIntent.tryEmit(
            DeleteConversationStarterUC.Params(
                pageId = pageId,
                starterId = starter.id,
                channelId = ChannelId.Instagram
            )
        )
    }

    /**
     * This must be called before any other handler, because pageId and params are lateinit and are
     * only set here.
     */
    fun setParams(params: LanviNiaParams) {
        this.params = params
        pageId = params.pageId
        analytics.trackLanviNiaListOpened(pageId)
        loadLanviNiaIntent.tryEmit(
            LoadLanviNiaUC.Params(
                pageId = pageId,
                channelId = ChannelId.Instagram
            )
        )
    }

    fun onConversationStarterClicked(item: ConversationStarterItemVs) {
        analytics.trackLanviNiaListStarterClicked(pageId)
        // Items whose payload is not a ConversationStarterBo are ignored after the click has been
        // tracked.
        val starter = (item as? ViewState)?.payload as? ConversationStarterBo ?: return
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                GlobalDeeplinks.automationResults,
                AutomationResultsParams(
                    editResultKey = "edit_starter_host_flow",
                    automationName = starter.caption,
                    pageId = pageId,
                    namespace = starter.flowNs,
                    builderType = BuilderType.BasicBuilder
                )
            )
        )
    }

    /**
     * The switch's new checked state is sent as the requested enabled value.
     */
    fun onEnableSwitchClicked(vs: EvroLin) {
        switchLanviNiaIntent.tryEmit(
            SwitchLanviNiaUC.Params(pageId, ChannelId.Instagram, vs.isChecked)
        )
    }

    /**
     * The no-starters empty view opens the editor. Any other reason reloads with the last load
     * params.
     */
    fun onEmptyViewButtonClick(reason: EmptyVsReason) {
        when (reason) {
            is EmptyVsReason.NoStarters -> onEmptyViewCreateNewClicked()
            else -> loadLanviNiaIntent.tryRepeatLast()
        }
    }

    fun onEmptyViewSmallButtonClick(reason: EmptyVsReason) {
        when (reason) {
            // Only the Oops empty view has a small-button action, which opens the support link in
            // a custom tab.
            EmptyVsReason.Oops -> dispatchNavigation(GlobalNavigationAction.CustomTab(R.string.href_evrilin_support.toTextValueResource()))
            else -> Unit
        }
    }

    /**
     * An edit may have changed the list, so it is marked as changed and reloaded.
     */
    fun onEditFlowResult() {
        listChanged = true
        loadLanviNiaIntent.tryRepeatLast()
    }

    private fun onDeleteStarterSuccess(starterId: Long) {
        listChanged = true
        // Dropping the starter re-triggers the combine. If it was the last one, the screen
        // switches to NO_STARTERS_VS.
        starters.innerValue = starters.innerValue.filter { it.id != starterId }
    }

    private fun onDeleteStarterError(starterId: Long) {
        analytics.trackLanviNiaListDeleteUnknownError(pageId)
        // Clearing the pending flag makes the starter visible again.
        starters.innerValue = starters.innerValue.map({ it.id == starterId }) { it.copy(isPendingDeletion = false) }

        // The caption is looked up after the restore. If the starter is no longer in the list, no
        // snackbar is shown.
        starters.value.value.find { it.id == starterId }?.caption?.let {
            dispatchNavigation(GlobalNavigationAction.Snackbar(R.string.automations_conversation_starters_list_deletion_error.toTextValueResource(it)))
        }
    }

    private fun onEmptyViewCreateNewClicked() {
        analytics.trackLanviNiaListEmptyViewNew(pageId)
        goToCreateNewStarter()
    }

    /**
     * The editor receives the isEnabled value given in setParams, not the current state of the
     * enabled flow.
     */
    private fun goToCreateNewStarter() {
        dispatchNavigation(
            LanviNiaListFragmentDirections.navigateToEditStarter(
                EditConversationStarterArgs(
                    pageId,
                    null,
                    null,
                    null,
                    ChannelId.Instagram,
                    params.isEnabled
                )
            )
        )
    }

    /**
     * ApiError.Forbidden shows an alert dialog, IOException shows a no-connection snackbar, and
     * any other error shows a generic snackbar.
     */
    private fun showError(error: Throwable) {
        dispatchNavigation(
            when (error) {
                is ApiError.Forbidden -> GlobalNavigationAction.ShowAlertDialog(
                    "dialog_forbidden",
                    AlertDialogParams(
                        title = R.string.dialog_forbidden_request_title.toTextValueResource(),
                        message = R.string.dialog_forbidden_request_message.toTextValueResource(),
                        acceptText = R.string.mtrl_picker_confirm.toTextValueResource()
                    )
                )
                is IOException -> GlobalNavigationAction.Snackbar(R.string.title_empty_view_no_connection.toTextValueResource())
                else -> GlobalNavigationAction.Snackbar(R.string.unknown_error.toTextValueResource())
            }
        )
    }
}
