/*
 * Transform holding a visibility flag; it returns the ToolbarContext that searchVisible produces
 * for that flag.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.ui.profile.fields.edit.presentation.vo.ToolbarContext

private class ToolbarSearchVisible(private val visible: Boolean): (ToolbarContext) -> ToolbarContext {
    override fun invoke(tbCtx: ToolbarContext): ToolbarContext =
        tbCtx.searchVisible(visible)

}
