package app.filter3

import com.evrilin.ui.filter.data.dbo.FilterConditionDbo

/**
 * A null managerId means no filter, and an empty one means unassigned.
 */
internal data class ConversationFilterDbo(
    val pageId: String,
    val managerId: String?,
    val openThreadCount: Int,
    val status: FilterStatus,
    val conditions: List<FilterConditionDbo>,
)
