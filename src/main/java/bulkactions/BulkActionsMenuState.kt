/*
 * Two subscriber counts, optional subtitle and rows that BulkMenuBinder draws into the sheet.
 */
package bulkactions

import com.evrilin.design.value.TextValue

data class BulkActionsMenuState(
    val selectedSubscribers: TextValue,
    val allSubscribers: TextValue.Chars,
    val subtitle: TextValue?,
    val items: List<Any?>,
)
