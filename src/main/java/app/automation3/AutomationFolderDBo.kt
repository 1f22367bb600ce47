/*
 * Folder record for a page path; updateFolderItemsCount overwrites itemsCount.
 */
package app.automation3

import com.evrilin.domain.entity.Page

internal data class AutomationFolderDBo(
    val pageId: Page.Id,
    val path: String,
    val title: String,
    val itemsCount: Long
)
