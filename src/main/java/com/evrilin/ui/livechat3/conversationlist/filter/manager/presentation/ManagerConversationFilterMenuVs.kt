/*
 * Models the manager filter menu as Loading, Error or Data states. Each state carries the current
 * selection and the current manager's id, and the file also defines the filter choices a user can
 * pick.
 */
package com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation

import com.evrilin.design.compose.ImmutableList
import com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation.items.assignedmanager.AssignedManagerVs

sealed class ManagerConversationFilterMenuVs(
    open val selection: Selection?,
    open val myId: String,
    open val unassignedItemCount: Int? = null,
) {

    /**
     * Loading and Error take myId from me.managerId and never carry an unassigned count.
     */
    data class Loading(
        val me: AssignedManagerVs,
        override val selection: Selection?,
    ) : ManagerConversationFilterMenuVs(selection, me.managerId, null)

    data class Error(
        val me: AssignedManagerVs,
        override val selection: Selection?,
    ) : ManagerConversationFilterMenuVs(selection, me.managerId, null)

    data class Data(
        val managers: ImmutableList<AssignedManagerVs>,
        override val myId: String,
        override val unassignedItemCount: Int? = null,
        override val selection: Selection?,
    ) : ManagerConversationFilterMenuVs(selection, myId, unassignedItemCount)

    /**
     * Manager carries the chosen manager's id, while NoFilter and Unassigned are single shared
     * objects.
     */
    sealed class Selection {
        object NoFilter : Selection()
        object Unassigned : Selection()
        data class Manager(val id: String) : Selection()
    }
}
