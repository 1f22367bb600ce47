/*
 * Turns a stream of manager-list results and the current filter selection into a stream of menu
 * view states. Whenever managers or selection changes, the collection launched in the given scope
 * maps the latest pair to a Loading, Data or Error state and emits it on state. The manager passed
 * as me is in every state, as a single item in Loading and Error and inside the sorted list in
 * Data.
 */
package com.evrilin.ui.livechat.conversationlist.filter.manager.presentation

import com.evrilin.data.api.dto.ManagerDto
import com.evrilin.design.compose.asImmutable
import com.evrilin.domain.entity.ContentBo
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.items.assignedmanager.AssignedManagerVs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

class ManagerConversationFilterMapper(
    private val showConversationsCount: Boolean,
    private val me: ManagerDto,
    private val unassignedConversationsCount: Int?,
    scope: CoroutineScope
) {
    /**
     * Starts at NoFilter, so combine only waits for a first managers value before it produces a
     * state.
     */
    val selection = MutableStateFlow<ManagerConversationFilterMenuVs.Selection>(ManagerConversationFilterMenuVs.Selection.NoFilter)

    val managers: MutableSharedFlow<ContentBo<List<ManagerDto>>> = ConflatedSharedFlow<ContentBo<List<ManagerDto>>>()

    private val _state = ConflatedSharedFlow<ManagerConversationFilterMenuVs>()
    val state: Flow<ManagerConversationFilterMenuVs> = _state

    private val myItem by fastLazy { me.mapManager() }

    init {
        // The lambda's return value is not used. Each pair only triggers one tryEmit to _state,
        // and the result of that call is ignored.
        combine(managers, selection) { bo, selection ->
            if (bo is ContentBo.Loading) _state.tryEmit(mapLoadingState(selection))
            if (bo is ContentBo.Data) _state.tryEmit(mapDataState(bo.value, selection))
            if (bo is ContentBo.Error) {
                bo.throwable
                _state.tryEmit(mapErrorState(selection))
            }
            bo
        }.launchIn(scope)
    }

    private fun mapLoadingState(selection: ManagerConversationFilterMenuVs.Selection) = ManagerConversationFilterMenuVs.Loading(
        me = myItem,
        selection = selection
    )

    private fun mapErrorState(selection: ManagerConversationFilterMenuVs.Selection) = ManagerConversationFilterMenuVs.Error(
        me = myItem,
        selection = selection
    )

    private fun mapDataState(managers: List<ManagerDto>, selection: ManagerConversationFilterMenuVs.Selection): ManagerConversationFilterMenuVs.Data {
        // The current manager is sorted to the end of the list
        val conversationVs = managers.sortedBy { manager -> manager.id == me.id }
            .map { it.mapManager() }
            .asImmutable()
        return ManagerConversationFilterMenuVs.Data(
            managers = conversationVs,
            myId = me.id,
            selection = selection,
            unassignedItemCount = unassignedConversationsCount
        )
    }

    private fun ManagerDto.mapManager(): AssignedManagerVs {
        return AssignedManagerVs(
            managerId = id,
            name = name,
            avatarUrl = avatarUrl,
            conversationCount = assignedThreadCount.takeIf { showConversationsCount }
        )
    }
}
