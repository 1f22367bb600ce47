/*
 * A ToolbarContext transformation that applies its stored SortField through sortBy, for use with
 * ApplyToolbarContextFunction.
 */
package com.evrilin.ui.profile.tags.select.presentation

import com.evrilin.common.domain.sort.SortField
import com.evrilin.ui.profile.tags.base.ToolbarContext

internal class SetToolbarSortBy(private val sortBy: SortField) :
    (ToolbarContext) -> ToolbarContext {
    override fun invoke(toolbarContext: ToolbarContext) = toolbarContext.sortBy(sortBy)
}
