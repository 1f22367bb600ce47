/*
 * Holds one page's saved conversation filter: the assignee as a nullable manager id, a thread
 * count, a status and its conditions.
 */
package app.filter3

import com.evrilin.ui.filter.data.dbo.FilterConditionDbo

internal data class ConversationFilterDbo(
    @JvmField val pageId: String,
    @JvmField val managerId: String?,
    @JvmField val openThreadCount: Int,
    @JvmField val status: FilterStatus,
    @JvmField val conditions: List<FilterConditionDbo>,
)
