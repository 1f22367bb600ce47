/*
 * A ToolbarContext transformation that passes its stored visibility flag to searchVisible, for use
 * with ApplyToolbarContextFunction.
 */
package com.evrilin.ui.profile.tags.select.presentation

import com.evrilin.ui.profile.tags.base.ToolbarContext

internal class SetToolbarSearchVisible(private val visible: Boolean) :
    (ToolbarContext) -> ToolbarContext {
    override fun invoke(ctx: ToolbarContext) = ctx.searchVisible(visible)
}
