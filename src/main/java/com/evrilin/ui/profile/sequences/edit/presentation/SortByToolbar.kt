/*
 * Toolbar context update that applies the stored sort field through sortBy; it matches the
 * function type ApplyToolbarFunction accepts.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.common.domain.sort.SortField
import com.evrilin.ui.profile.sequences.base.ToolbarContext

class SortByToolbar(
    private val sortBy: SortField
) : (ToolbarContext) -> ToolbarContext {

    override fun invoke(ctx: ToolbarContext): ToolbarContext {
        return ctx.sortBy(sortBy)
    }
}
