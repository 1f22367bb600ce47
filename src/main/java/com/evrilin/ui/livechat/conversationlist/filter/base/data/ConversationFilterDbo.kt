/*
 * Room row holding one saved conversation-list filter per page, keyed by the page's string id. The
 * manager id is stored as text in three states: null means no manager filter,
 * MANAGER_ID_UNASSIGNED means unassigned, and anything else is a manager id.
 */
package com.evrilin.ui.livechat.conversationlist.filter.base.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.evrilin.domain.entity.Page

@Entity(tableName = "conversation_filters")
data class ConversationFilterDbo(
    @PrimaryKey val pageId: String,
    val managerId: String?,
    val openThreadCount: Int,
    val status: Status,
) {
    constructor(pageId: Page.Id, managerId: Long?, openThreadCount: Int, status: Status) : this(
        pageId.asStringId(),
        createManagerIdValue(managerId),
        openThreadCount,
        status,
    )

    companion object {
        const val MANAGER_ID_UNASSIGNED_LONG = 0L
        const val MANAGER_ID_UNASSIGNED = ""
        const val FOLDER_UNASSIGNED = "unassigned"

        // Maps the Long manager id to its stored text: null stays null, 0 becomes
        // MANAGER_ID_UNASSIGNED, and 42 becomes "42".
        private fun createManagerIdValue(managerId: Long?) = when (managerId) {
            null -> null
            MANAGER_ID_UNASSIGNED_LONG -> MANAGER_ID_UNASSIGNED
            else -> "$managerId"
        }
    }

    enum class Status {
        ALL,
        OPEN,
        CLOSED
    }
}
