/*
 * Runs a caller-supplied update function on a toolbar context and returns whatever context it
 * produces.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.ui.profile.sequences.base.ToolbarContext

class ApplyToolbarFunction {
    suspend operator fun invoke(context: ToolbarContext, fn: (context: ToolbarContext) -> ToolbarContext): ToolbarContext {
        return fn(context)
    }
}
