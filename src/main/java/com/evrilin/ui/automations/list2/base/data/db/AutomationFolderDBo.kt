/*
 * Immutable folder record per page and path; item count defaults to zero.
 */
package com.evrilin.ui.automations.list2.base.data.db

import com.evrilin.domain.entity.Page

data class AutomationFolderDBo(
    val pageId: Page.Id,
    val path: String,
    val title: String,
    val itemsCount: Long = 0,
)
