package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.common.domain.sort.SortField
import com.evrilin.ui.profile.fields.edit.presentation.vo.ToolbarContext
import kotlinx.coroutines.flow.FlowCollector

class `EditCufsViewModel$special$$inlined$map$7$2`<T> constructor(
    private val collector: FlowCollector<(ToolbarContext) -> ToolbarContext>
) : FlowCollector<Any?> {
    // Wraps each upstream value in a toolbar update and passes it downstream.
    override suspend fun emit(value: Any?) {
        // Each SortField becomes one toolbar update; repeated equal values are still forwarded,
        // not filtered out.
        return collector.emit(`EditCufsViewModel$22$1`(value as SortField))
    }
}
