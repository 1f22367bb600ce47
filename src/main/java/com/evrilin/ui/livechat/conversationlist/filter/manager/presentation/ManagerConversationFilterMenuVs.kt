/*
 * Models the manager filter menu's view state as loaded managers, an error or loading. All three
 * expose the selection and the user's own id. Error and loading take that id from me.managerId and
 * leave unassignedItemCount null.
 */
package com.evrilin.ui.livechat.conversationlist.filter.manager.presentation

import com.evrilin.design.compose.ImmutableList
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.items.assignedmanager.AssignedManagerVs

sealed class ManagerConversationFilterMenuVs(
    open val selection: Selection?,
    open val myId: String,
    open val unassignedItemCount: Int? = null,
) {

    data class Data(
        val managers: ImmutableList<AssignedManagerVs>,
        override val myId: String,
        override val unassignedItemCount: Int? = null,
        override val selection: Selection?,
    ) : ManagerConversationFilterMenuVs(selection, myId, unassignedItemCount)

    data class Error(
        val me: AssignedManagerVs,
        override val selection: Selection?,
    ) : ManagerConversationFilterMenuVs(selection, me.managerId)

    data class Loading(
        val me: AssignedManagerVs,
        override val selection: Selection?,
    ) : ManagerConversationFilterMenuVs(selection, me.managerId)

    /**
     * Manager is a data class, so two selections with the same id are equal, while the two
     * singletons stand for the unassigned and unfiltered choices.
     */
    sealed class Selection {
        object Unassigned : Selection()
        object NoFilter : Selection()
        data class Manager(val id: String) : Selection()
    }
}
