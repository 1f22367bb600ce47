/*
 * Applies a given ToolbarContext transformation from a suspending call and returns exactly what
 * that transformation produces.
 */
package com.evrilin.ui.profile.tags.select.presentation

import com.evrilin.ui.profile.tags.base.ToolbarContext

internal class ApplyToolbarContextFunction {
    suspend operator fun invoke(context: ToolbarContext, fn: (ToolbarContext) -> ToolbarContext): ToolbarContext {
        return fn(context)
    }
}
