/*
 * Toolbar context update that sets search visibility to the stored flag and returns the context
 * from searchVisible.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.ui.profile.sequences.base.ToolbarContext

class SearchVisibleToolbar(
    private val visible: Boolean
) : (ToolbarContext) -> ToolbarContext {

    override fun invoke(ctx: ToolbarContext): ToolbarContext {
        return ctx.searchVisible(visible)
    }
}
