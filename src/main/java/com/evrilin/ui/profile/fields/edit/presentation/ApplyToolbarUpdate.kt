/*
 * Runs the given transform on a ToolbarContext and returns its result, keeping nothing between
 * calls.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.ui.profile.fields.edit.presentation.vo.ToolbarContext

private class ApplyToolbarUpdate {
    suspend operator fun invoke(context: ToolbarContext, fn: (ToolbarContext) -> ToolbarContext): ToolbarContext {
        return fn(context)
    }
}
