/*
 * Immutable UI state for the live chat host: lists result, tab visibility, conversations status,
 * applied filter count and an optional bottom sheet result.
 */
package app.chat.compose

import app.ui.result.AutomationListResult
import bottomsheet.ResultHolder
import conversations.ConversationsStatus

public data class LiveChatHostState(
    val lists: AutomationListResult,
    val showTabs: Boolean,
    val conversationsStatus: ConversationsStatus,
    val appliedFiltersCount: Int,
    val bottomSheet: ResultHolder?
) {
    /**
     * Prints every field under the label LiveChatHostVs, so logged output shows that label and not
     * the class name.
     */
    override fun toString(): String =
        "LiveChatHostVs(lists=" + lists + ", showTabs=" + showTabs + ", conversationsStatus=" + conversationsStatus +
            ", appliedFiltersCount=" + appliedFiltersCount + ", bottomSheet=" + bottomSheet + ")"
}
