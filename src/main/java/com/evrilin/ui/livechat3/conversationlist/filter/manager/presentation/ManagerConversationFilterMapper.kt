/*
 * Turns loads of the manager list and the user's chosen filter into view states for the manager
 * filter menu. Callers push results into managers and set selection. The init block combines the
 * two and emits a Loading, Data or Error state on the private flow, which callers read through
 * state. Loading and Error show only the current manager's item, while Data lists every manager
 * with the current one moved to the end.
 */
package com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation

import androidx.annotation.VisibleForTesting
import com.evrilin.data.api.dto.ManagerDto
import com.evrilin.design.compose.asImmutable
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.onData
import com.evrilin.domain.entity.onError
import com.evrilin.domain.entity.onLoading
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation.ManagerConversationFilterMenuVs.Selection
import com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation.items.assignedmanager.AssignedManagerVs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

internal class ManagerConversationFilterMapper(
    private val showConversationsCount: Boolean,
    private val me: ManagerDto,
    private val unassignedConversationsCount: Int?,
    scope: CoroutineScope,
) {

    /**
     * Starts at NoFilter, so only the first managers emission is needed before combine produces a
     * state.
     */
    val selection = MutableStateFlow<Selection>(Selection.NoFilter)
    val managers = ConflatedSharedFlow<ContentBo<List<ManagerDto>>>()
    private val _state = ConflatedSharedFlow<ManagerConversationFilterMenuVs>()
    val state = _state as Flow<ManagerConversationFilterMenuVs>

    /**
     * Built once on first use, then reused by every Loading and Error state.
     */
    private val myItem by fastLazy { mapManager(me) }

    init {
        // Runs while scope is active; a change to either input maps the latest managers result
        // again with the latest selection.
        combine(managers, selection) { managersBo, selection ->
            managersBo
                .onLoading { _state.tryEmit(mapLoadingState(selection)) }
                .onData { _state.tryEmit(mapDataState(it, selection)) }
                .onError { _state.tryEmit(mapErrorState(selection)) }
        }.launchIn(scope)
    }

    @VisibleForTesting
    internal fun mapLoadingState(selection: Selection): ManagerConversationFilterMenuVs {
        return ManagerConversationFilterMenuVs.Loading(myItem, selection)
    }

    @VisibleForTesting
    internal fun mapErrorState(selection: Selection): ManagerConversationFilterMenuVs {
        return ManagerConversationFilterMenuVs.Error(myItem, selection)
    }

    @VisibleForTesting
    internal fun mapDataState(
        managers: List<ManagerDto>,
        selection: Selection,
    ): ManagerConversationFilterMenuVs.Data {
        // The current manager goes last
        val sortedManagers = managers.sortedBy { it.id == me.id }
        val vs = sortedManagers.map { mapManager(it) }.asImmutable()
        return ManagerConversationFilterMenuVs.Data(vs, me.id, unassignedConversationsCount, selection)
    }

    private fun mapManager(manager: ManagerDto): AssignedManagerVs {
        return AssignedManagerVs(
            manager.id,
            manager.name,
            manager.avatarUrl,
            if (showConversationsCount) manager.assignedThreadCount else null,
        )
    }
}
