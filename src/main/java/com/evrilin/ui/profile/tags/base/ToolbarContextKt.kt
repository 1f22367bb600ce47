/*
 * Maps a ToolbarContext to a ToolbarVs with a fixed title string resource.
 */
package com.evrilin.ui.profile.tags.base

import com.evrilin.R
import com.evrilin.common.domain.sort.toMenuItemVs
import com.evrilin.common.presentation.toolbar.ToolbarVs
import com.evrilin.design.value.toTextValueResource

fun ToolbarContext.toVs(): ToolbarVs {
    // A null sort field gives an empty overflow menu. Otherwise each SORT_GROUP entry becomes a
    // menu item built with the current field.
    return ToolbarVs(
        title = R.string.edit_tags_toolbar_title.toTextValueResource(),
        searchVisible = searchVisible,
        overflowMenuItems = if (sortByField == null) emptyList() else ToolbarContext.SORT_GROUP.map { it.toMenuItemVs(sortByField) },
    )
}
