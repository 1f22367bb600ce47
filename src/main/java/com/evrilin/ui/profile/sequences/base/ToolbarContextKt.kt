/*
 * Maps a ToolbarContext to a ToolbarVs with a fixed title and the search flag. A null sortByField
 * yields an empty overflow menu; otherwise each SORT_GROUP option becomes a menu item built
 * against the current field.
 */
@file:JvmName("ToolbarContextKt")

package com.evrilin.ui.profile.sequences.base

import com.evrilin.R
import com.evrilin.common.domain.sort.toMenuItemVs
import com.evrilin.common.presentation.toolbar.ToolbarVs
import com.evrilin.design.value.toTextValueResource

fun ToolbarContext.toVs(): ToolbarVs {
    return ToolbarVs(
        title = R.string.edit_sequences_toolbar_title.toTextValueResource(),
        searchVisible = searchVisible,
        overflowMenuItems = sortByField
            ?.let { sortBy ->
                ToolbarContext.SORT_GROUP.map { it.toMenuItemVs(sortBy) }
            }
            ?: emptyList()
    )
}
