/*
 * Maps toolbar state to its view state: the title comes from the open folder or falls back to a
 * default resource, plus the overflow sort entries.
 */
package com.evrilin.ui.profile.fields.edit.presentation.vo

import com.evrilin.R
import com.evrilin.common.domain.sort.SortBy
import com.evrilin.common.domain.sort.toMenuItemVs
import com.evrilin.common.presentation.menu.PopupListMenuItemVs
import com.evrilin.common.presentation.toolbar.ToolbarVs
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource

internal fun ToolbarContext.toVs(): ToolbarVs = ToolbarVs(
    title = currentFolder?.title?.toTextValueChars() ?: R.string.edit_user_custom_fields_toolbar_title.toTextValueResource(),
    searchVisible = searchVisible,
    overflowMenuItems = toMenuItemsVs()
)

internal fun ToolbarContext.toMenuItemsVs(): List<PopupListMenuItemVs> {
    // With no sort chosen yet there is no overflow menu at all.
    if (sortByField == null) {
        return emptyList()
    }

    val sortGroup = if (currentFolder?.id == null) {
        // outside a folder sorting by kind is offered too
        ToolbarContext.ALL_SORT_GROUP
    } else {
        ToolbarContext.FOLDER_SORT_GROUP
    }

    // Kind is absent from the folder group, so inside a folder a Kind selection is shown as Name;
    // e.g. Kind while folder X is open marks Name.
    val selectedSortBy = if (currentFolder == null || sortByField.by != SortBy.KIND) {
        sortByField
    } else {
        // replace 'Kind' to 'Name' when sorting inside folder
        sortByField.copy(by = SortBy.NAME)
    }

    // One menu item per group entry, each built against the selected sort.
    return sortGroup.map { it.toMenuItemVs(selectedSortBy) }
}
