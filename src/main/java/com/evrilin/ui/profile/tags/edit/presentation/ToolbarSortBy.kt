/*
 * Function object that turns a ToolbarContext into the one returned by sortBy with the SortField
 * given at construction.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.common.domain.sort.SortField
import com.evrilin.ui.profile.tags.base.ToolbarContext

private class ToolbarSortBy(private val sortBy: SortField) : (ToolbarContext) -> ToolbarContext {
    override fun invoke(tbCtx: ToolbarContext): ToolbarContext {
        return tbCtx.sortBy(sortBy)
    }
}
