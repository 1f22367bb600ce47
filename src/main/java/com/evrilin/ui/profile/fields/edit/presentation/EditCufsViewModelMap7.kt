/*
 * Turns a flow of SortField values into ToolbarContext update functions, producing one update per
 * emitted sort choice, in arrival order.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.common.domain.sort.SortField
import com.evrilin.ui.profile.fields.edit.presentation.vo.ToolbarContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class `EditCufsViewModel$special$$inlined$map$7` constructor(
    private val flow: Flow<SortField>
) : Flow<(ToolbarContext) -> ToolbarContext> {
    override suspend fun collect(collector: FlowCollector<(ToolbarContext) -> ToolbarContext>) {
        // No deduplication happens here: repeated SortField values each produce their own update.
        flow.collect(`EditCufsViewModel$special$$inlined$map$7$2`<Any?>(collector))
    }
}
