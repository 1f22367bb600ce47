/*
 * Turns a flow of lists into CufsContext update functions, one per emitted list; element types
 * stay unchecked, since only List<*> is cast.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.ui.profile.fields.edit.presentation.vo.CufsContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class `EditCufsViewModel$special$$inlined$map$4` constructor(
    private val flow: Flow<List<*>>
) : Flow<(CufsContext) -> CufsContext> {
    override suspend fun collect(collector: FlowCollector<(CufsContext) -> CufsContext>) {
        // Exceptions from upstream or downstream are not caught here.
        flow.collect(`EditCufsViewModel$special$$inlined$map$4$2`<Any?>(collector))
    }
}
