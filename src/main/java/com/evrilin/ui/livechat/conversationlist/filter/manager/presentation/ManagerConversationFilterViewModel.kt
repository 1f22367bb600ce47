/*
 * Drives the assignee filter menu of a page's conversation list. It loads the page's managers and
 * the saved filter, passes both to a mapper whose state is exposed as content, and saves the
 * user's choice back to the filter repository. Three flows started in init do this work: loading
 * managers, observing the saved filter, and saving new filters. Click handlers only emit into
 * intent flows, and the saved filter returns through the repository observation, which refreshes
 * currentFilter and the shown selection.
 */
package com.evrilin.ui.livechat.conversationlist.filter.manager.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.data.api.dto.ManagerDto
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.domain.entity.Page
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.spread
import com.evrilin.kotlin.ex.tryRepeatLast
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterBo
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterBo.Assignee
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterBo.Status
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterRepositoryFactory
import com.evrilin.ui.livechat.conversationlist.filter.manager.domain.ManagersRepositoryFactory
import com.evrilin.ui.livechat.conversationlist.filter.manager.domain.assignedManager
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.ManagerConversationFilterMenuVs.Selection
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Interval in milliseconds passed to spread on the loaded managers flow in init.
 */
private const val CONTENT_SPREAD_INTERVAL_MS = 500L

class ManagerConversationFilterViewModel @AssistedInject constructor(
    @Assisted private val params: ManagerConversationFilterParams,
    private val analytics: Analytics,
    managersRepositoryFactory: ManagersRepositoryFactory,
    conversationFilterRepositoryFactory: ConversationFilterRepositoryFactory,
    userPrefs: UserPrefs,
) : BaseViewModel() {

    private val conversationFilterRepository =
        conversationFilterRepositoryFactory.create(params.pageId)
    private val managersRepository = managersRepositoryFactory.create(params.pageId)
    /**
     * The mapper combines managers and selection into the menu state, scoped to the view model.
     * The "me" entry is built from user prefs, with missing id, name or avatar turned into empty
     * strings.
     */
    private val mapper = ManagerConversationFilterMapper(
        showConversationsCount = params.showConversationsCount,
        me = ManagerDto(
            userPrefs.myId.orEmpty(),
            userPrefs.myName.orEmpty(),
            userPrefs.myAvatarUrl.orEmpty(),
            0,
            false,
            userPrefs.lastActiveManagerRole.roleName
        ),
        unassignedConversationsCount = params.unassignedConversationsCount,
        scope = viewModelScope
    )

    val content: Flow<ManagerConversationFilterMenuVs> = mapper.state

    /**
     * Intent flows decouple clicks from the work done in init. onTryAgainClick replays the last
     * page id through tryRepeatLast.
     */
    private val loadManagersIntent = ConflatedSharedFlow<Page.Id>()
    private val setConversationFilterIntent = ConflatedSharedFlow<ConversationFilterBo>()

    /**
     * Used until the repository emits its first filter. A click before then copies this Open,
     * no-filter value.
     */
    private var currentFilter = ConversationFilterBo(
        status = Status.Open,
        assignee = Assignee.NoFilter()
    )

    init {
        // flatMapConcat runs loads one after another, so a retry starts only once the previous
        // load flow completes.
        loadManagersIntent
            .flatMapConcat { pageId -> managersRepository.loadManagers() }
            .spread(CONTENT_SPREAD_INTERVAL_MS)
            .onEach { mapper.managers.tryEmit(it) }
            .launchIn(viewModelScope)

        // Keeps currentFilter equal to the stored filter, so the click handlers below always
        // compare against what was last saved.
        conversationFilterRepository.observe()
            .onEach { filter ->
                currentFilter = filter
                mapper.selection.tryEmit(filter.assignee.toSelection())
            }.launchIn(viewModelScope)

        setConversationFilterIntent
            .onEach { filter ->
                conversationFilterRepository.save(params.pageId, filter)
            }.launchIn(viewModelScope)

        // Triggers the first load for the page given in params.
        loadManagersIntent.tryEmit(params.pageId)
    }

    fun onTryAgainClick() {
        loadManagersIntent.tryRepeatLast()
    }

    fun onSelectionClick(selection: Selection) {
        when (selection) {
            is Selection.Manager -> onManagerClick(selection.id)
            Selection.Unassigned -> onUnassignedClick()
            Selection.NoFilter -> onClearFilterClick()
        }

        // Runs after every branch, including when onManagerClick returns early for an unknown id,
        // so the menu closes in every case.
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    private fun onManagerClick(id: String) {
        // This is null when the current assignee is not a manager, so the comparison below fails
        // and the manager branch is taken.
        val callback = currentFilter.assignee as? Assignee.Manager

        // Selecting the already selected manager again clears the filter
        val assignee = if (callback?.assignedManager == id) {
            analytics.trackActionSheetSelectedChatAgentSelectedAgain(
                params.pageId,
                params.sourceScreenName
            )

            // Falls back to 0 when params has no total count.
            Assignee.NoFilter(
                params.totalConversationsCount ?: 0,
            )
        } else {
            analytics.trackActionSheetChatAgentSelected(
                params.pageId,
                params.sourceScreenName
            )

            // For an unknown id the handler returns here without saving a filter. The selection
            // event above has already been tracked.
            val manger = managersRepository.getMangerById(id) ?: return
            Assignee.Manager(manger)
        }
        analytics.trackFilterAssigneeSelected(params.pageId, assignee)
        setConversationFilterIntent.tryEmit(currentFilter.copy(assignee = assignee))
    }

    private fun onUnassignedClick() {
        // This mirrors the manager case. Tapping Unassigned while Unassigned is active switches to
        // NoFilter, otherwise the Unassigned count from params is used, or 0 if it is absent.
        val assignee = if ((currentFilter.assignee is Assignee.Unassigned)) {
            analytics.trackActionSheetSelectedChatAgentSelectedAgain(
                params.pageId,
                params.sourceScreenName
            )
            Assignee.NoFilter(params.totalConversationsCount ?: 0)
        } else {
            analytics.trackActionSheetChatAgentUnassignedSelected(
                params.pageId,
                params.sourceScreenName
            )
            Assignee.Unassigned(params.unassignedConversationsCount ?: 0)
        }
        analytics.trackFilterAssigneeSelected(params.pageId, assignee)
        setConversationFilterIntent.tryEmit(currentFilter.copy(assignee = assignee))
    }

    /**
     * This always emits NoFilter, even if no filter is active, and emits before tracking, unlike
     * the other handlers.
     */
    private fun onClearFilterClick() {
        val assignee = Assignee.NoFilter(params.totalConversationsCount ?: 0)
        setConversationFilterIntent.tryEmit(currentFilter.copy(assignee = assignee))
        analytics.trackFilterAssigneeSelected(
            params.pageId,
            assignee
        )
        analytics.trackActionSheetClearFilter(
            params.pageId,
            params.sourceScreenName
        )
    }

    /**
     * Maps the stored assignee onto the menu's selection. A manager keeps only its id.
     */
    private fun Assignee.toSelection(): Selection = when (this) {
        is Assignee.Manager -> Selection.Manager(value.id)
        is Assignee.Unassigned -> Selection.Unassigned
        is Assignee.NoFilter -> Selection.NoFilter
    }

    /**
     * Dagger builds the view model here from the runtime params and its injected dependencies.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            params: ManagerConversationFilterParams,
        ): ManagerConversationFilterViewModel
    }
}
