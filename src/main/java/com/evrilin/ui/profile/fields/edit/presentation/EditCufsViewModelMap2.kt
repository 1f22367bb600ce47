/*
 * Turns a Boolean flow into CufsContext update functions, one per upstream value, emitted in
 * arrival order.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.ui.profile.fields.edit.presentation.vo.CufsContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class `EditCufsViewModel$special$$inlined$map$2` constructor(
    private val flow: Flow<Boolean>
) : Flow<(CufsContext) -> CufsContext> {
    override suspend fun collect(collector: FlowCollector<(CufsContext) -> CufsContext>) {
        // Each collect call starts its own pass over the upstream flow and wraps every value
        // through the paired collector.
        flow.collect(`EditCufsViewModel$special$$inlined$map$2$2`<Any?>(collector))
    }
}
