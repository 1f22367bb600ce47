/*
 * Function object that turns a ToolbarContext into the one returned by searchVisible with the
 * stored flag.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.ui.profile.tags.base.ToolbarContext

private class ToolbarSearchVisibility(private val visible: Boolean) : (ToolbarContext) -> ToolbarContext {
    override fun invoke(tbCtx: ToolbarContext): ToolbarContext {
        return tbCtx.searchVisible(visible)
    }
}
