/*
 * Transform bound to one SortField; applying it to a ToolbarContext returns that context's sortBy
 * result for the stored field.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.common.domain.sort.SortField
import com.evrilin.ui.profile.fields.edit.presentation.vo.ToolbarContext

private class ToolbarSortBy(private val sortBy: SortField) : (ToolbarContext) -> ToolbarContext {
    override fun invoke(tbCtx: ToolbarContext): ToolbarContext =
        tbCtx.sortBy(sortBy)

}
