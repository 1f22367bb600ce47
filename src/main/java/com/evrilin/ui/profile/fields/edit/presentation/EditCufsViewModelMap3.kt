/*
 * Turns a String flow into CufsContext update functions; the paired collector casts each value to
 * String before building its update.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.ui.profile.fields.edit.presentation.vo.CufsContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class `EditCufsViewModel$special$$inlined$map$3` constructor(
    private val flow: Flow<String>
) : Flow<(CufsContext) -> CufsContext> {
    override suspend fun collect(collector: FlowCollector<(CufsContext) -> CufsContext>) {
        // Suspends until the upstream flow completes or throws.
        flow.collect(`EditCufsViewModel$special$$inlined$map$3$2`<Any?>(collector))
    }
}
