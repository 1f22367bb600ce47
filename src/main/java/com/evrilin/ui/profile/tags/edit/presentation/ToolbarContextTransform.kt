/*
 * Applies a caller-supplied extension function to the given ToolbarContext and returns the context
 * it produces.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.ui.profile.tags.base.ToolbarContext

private class ToolbarContextTransform {

    suspend operator fun invoke(
        context: ToolbarContext,
        function: ToolbarContext.() -> ToolbarContext
    ): ToolbarContext {
        return context.function()
    }
}
