/*
 * Builds the content of a menu that filters a page's conversation list by assigned manager, and
 * turns taps in that menu into a new stored filter. The page's managers are loaded through
 * loadManagersIntent, paced by spread and pushed into the mapper, whose state is exposed as
 * content. The repository's observed filter is copied into currentFilter and into the mapper's
 * selection. Clicks read currentFilter to choose the new assignee and send the updated filter
 * through setConversationFilterIntent to the repository. The menu's selection changes only when
 * the repository's observe flow emits again, never directly from a click.
 */
package com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.data.api.dto.ManagerDto
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.domain.entity.Page
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.spread
import com.evrilin.kotlin.ex.tryRepeatLast
import com.evrilin.ui.livechat3.conversationlist.filter.base.domain.ConversationFilterBo
import com.evrilin.ui.livechat3.conversationlist.filter.base.domain.ConversationFilterRepository
import com.evrilin.ui.livechat3.conversationlist.filter.base.domain.ConversationFilterRepositoryFactory
import com.evrilin.ui.livechat3.conversationlist.filter.manager.domain.ManagersRepository
import com.evrilin.ui.livechat3.conversationlist.filter.manager.domain.ManagersRepositoryFactory
import com.evrilin.ui.livechat3.conversationlist.filter.manager.domain.getAssignedManager
import com.evrilin.ui.page.conversations.filter.presentation.ConversationFilterActions
import com.evrilin.util.Event
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

private const val CONTENT_SPREAD_INTERVAL_MS = 500L

class ManagerConversationFilterViewModel @AssistedInject constructor(
    @Assisted
    private val params: ManagerConversationFilterParams,
    private val analytics: Analytics,
    managersRepositoryFactory: ManagersRepositoryFactory,
    conversationFilterRepositoryFactory: ConversationFilterRepositoryFactory,
    userPrefs: UserPrefs,
) : BaseViewModel() {

    private val conversationFilterRepository = conversationFilterRepositoryFactory.create(params.pageId)
    private val managersRepository = managersRepositoryFactory.create(params.pageId)

    /**
     * The current user is built from user prefs, with any missing id, name or avatar URL turned
     * into an empty string; the literal 0 and false fill the remaining ManagerDto fields.
     */
    private val mapper = ManagerConversationFilterMapper(
        showConversationsCount = params.showConversationsCount,
        me = ManagerDto(
            userPrefs.myId.orEmpty(),
            userPrefs.myName.orEmpty(),
            userPrefs.myAvatarUrl.orEmpty(),
            0,
            false,
            userPrefs.lastActiveManagerRole.roleName,
        ),
        unassignedConversationsCount = params.unassignedConversationsCount,
        scope = viewModelScope,
    )

    val content: Flow<ManagerConversationFilterMenuVs> = mapper.state

    private val _actions = MutableLiveData<Event<ConversationFilterActions>>()
    val actions: LiveData<Event<ConversationFilterActions>> = _actions

    private val loadManagersIntent = ConflatedSharedFlow<Page.Id>()
    private val setConversationFilterIntent = ConflatedSharedFlow<ConversationFilterBo>()

    /**
     * Starts as NoFilter for this page, so a click made before the repository's first emission is
     * compared against NoFilter.
     */
    private var currentFilter: ConversationFilterBo = ConversationFilterBo(
        pageId = params.pageId,
        assignee = ConversationFilterBo.Assignee.NoFilter(),
    )

    init {
        // flatMapConcat starts a new load only after the previous load flow completes, so repeated
        // page ids queue up rather than run side by side.
        loadManagersIntent
            .flatMapConcat { managersRepository.loadManagers() }
            .spread(intervalMillis = CONTENT_SPREAD_INTERVAL_MS)
            .onEach(mapper.managers::tryEmit)
            .launchIn(viewModelScope)

        conversationFilterRepository.observe()
            .onEach {
                // currentFilter is updated before the selection is emitted, so click handlers
                // compare against the latest stored filter.
                currentFilter = it
                mapper.selection.tryEmit(it.assignee.toSelection())
            }
            .launchIn(viewModelScope)

        // The filter is only written here; the new selection reaches the menu later, when observe
        // above emits it.
        setConversationFilterIntent
            .onEach { conversationFilterRepository.setFilter(it) }
            .launchIn(viewModelScope)

        // The first load is requested after all three collectors are launched, so its result is
        // collected; onTryAgainClick relies on this page id being the value that is repeated.
        loadManagersIntent.tryEmit(params.pageId)
    }

    fun onTryAgainClick() {
        loadManagersIntent.tryRepeatLast()
    }

    fun onSelectionClick(selection: ManagerConversationFilterMenuVs.Selection) {
        when (selection) {
            is ManagerConversationFilterMenuVs.Selection.Manager -> onManagerClick(selection.id)
            ManagerConversationFilterMenuVs.Selection.Unassigned -> onUnassignedClick()
            ManagerConversationFilterMenuVs.Selection.NoFilter -> onClearFilterClick()
        }
        // Back is dispatched after every selection, including when onManagerClick returned early
        // because the manager could not be found.
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    private fun onManagerClick(managerId: String) {
        // Tapping the manager that is already assigned toggles the filter off: with Manager
        // assigned to id "a", a tap on "a" gives NoFilter whose count is totalConversationsCount,
        // or 0 when that is null.
        val isSelectingAlreadySelected = (currentFilter.assignee as? ConversationFilterBo.Assignee.Manager)
            ?.getAssignedManager() == managerId
        val newAssignee = if (isSelectingAlreadySelected) {
            analytics.trackActionSheetSelectedChatAgentSelectedAgain(params.pageId, params.sourceScreenName)
            ConversationFilterBo.Assignee.NoFilter(openThreadCount = params.totalConversationsCount ?: 0)
        } else {
            analytics.trackActionSheetChatAgentSelected(params.pageId, params.sourceScreenName)
            // When getMangerById returns null the function returns without changing the filter,
            // though the selection event has already been tracked above.
            ConversationFilterBo.Assignee.Manager(
                managersRepository.getMangerById(managerId) ?: return,
            )
        }
        setConversationFilterIntent.tryEmit(currentFilter.copy(assignee = newAssignee))
    }

    private fun onUnassignedClick() {
        // Same toggle as for managers: a second tap on Unassigned clears the filter, otherwise
        // Unassigned carries unassignedConversationsCount, or 0 when null.
        val isSelectingAlreadySelected = currentFilter.assignee is ConversationFilterBo.Assignee.Unassigned
        val newAssignee = if (isSelectingAlreadySelected) {
            analytics.trackActionSheetSelectedChatAgentSelectedAgain(params.pageId, params.sourceScreenName)
            ConversationFilterBo.Assignee.NoFilter(openThreadCount = params.totalConversationsCount ?: 0)
        } else {
            analytics.trackActionSheetChatAgentUnassignedSelected(params.pageId, params.sourceScreenName)
            ConversationFilterBo.Assignee.Unassigned(openThreadCount = params.unassignedConversationsCount ?: 0)
        }
        setConversationFilterIntent.tryEmit(currentFilter.copy(assignee = newAssignee))
    }

    private fun onClearFilterClick() {
        val newAssignee = ConversationFilterBo.Assignee.NoFilter(openThreadCount = params.totalConversationsCount ?: 0)
        setConversationFilterIntent.tryEmit(currentFilter.copy(assignee = newAssignee))
        // Unlike the other handlers, analytics is tracked here after the filter change is emitted.
        analytics.trackActionSheetClearFilter(params.pageId, params.sourceScreenName)
    }

    /**
     * Maps the stored assignee to the menu's selection; a Manager keeps only its manager's id.
     */
    private fun ConversationFilterBo.Assignee.toSelection(): ManagerConversationFilterMenuVs.Selection = when (this) {
        is ConversationFilterBo.Assignee.Manager -> ManagerConversationFilterMenuVs.Selection.Manager(value.id)
        is ConversationFilterBo.Assignee.Unassigned -> ManagerConversationFilterMenuVs.Selection.Unassigned
        is ConversationFilterBo.Assignee.NoFilter -> ManagerConversationFilterMenuVs.Selection.NoFilter
    }

    /**
     * Dagger supplies every constructor argument except params, which the caller passes to create.
     */
    @AssistedFactory
    interface Factory {
        fun create(params: ManagerConversationFilterParams): ManagerConversationFilterViewModel
    }
}
