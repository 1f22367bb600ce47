/*
 * Turns a Boolean flow into ToolbarContext update functions, one per value, matching the
 * CufsContext Boolean adapter in shape.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.ui.profile.fields.edit.presentation.vo.ToolbarContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class `EditCufsViewModel$special$$inlined$map$6` constructor(
    private val flow: Flow<Boolean>
) : Flow<(ToolbarContext) -> ToolbarContext> {
    override suspend fun collect(collector: FlowCollector<(ToolbarContext) -> ToolbarContext>) {
        // Runs in the caller's coroutine, with no buffering or dispatcher switch.
        flow.collect(`EditCufsViewModel$special$$inlined$map$6$2`<Any?>(collector))
    }
}
